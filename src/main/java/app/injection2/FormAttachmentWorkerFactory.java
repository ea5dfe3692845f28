/*
 * Builds a FormAttachmentWorker when WorkManager requests one. The context and parameters come
 * from the request, and the form DAO, forms API and notifications manager come from the app
 * component.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.forms.work.FormAttachmentWorker;

public final class FormAttachmentWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final AppComponent.ProviderFactory component;

    public FormAttachmentWorkerFactory(AppComponent.ProviderFactory component) {
        this.component = component;
    }

    @Override
    public final ListenableWorker create(
            Context appContext, WorkerParameters workerParameters) {
        // Arguments are positional and must follow the worker's constructor order.
        return new FormAttachmentWorker(
                appContext,
                workerParameters,
                component.appComponent.getRoomDatabase().getFormDao2(),
                component.appComponent.formsApiProvider.get(),
                component.appComponent.notificationsManager());
    }
}
