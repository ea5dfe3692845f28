/*
 * Builds a FormSetupDataWorker from the request's context and parameters. It adds the form DAO, V1
 * forms API and notifications manager, read from the app component when create runs.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.forms.work.FormSetupDataWorker;

public final class FormSetupDataWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final AppComponent.ProviderFactory component;

    public FormSetupDataWorkerFactory(AppComponent.ProviderFactory component) {
        this.component = component;
    }

    @Override
    public final ListenableWorker create(
            Context appContext, WorkerParameters workerParameters) {
        // This factory uses formsApiV1Provider, while the attachment factory uses
        // formsApiProvider.
        return new FormSetupDataWorker(
                appContext,
                workerParameters,
                component.appComponent.getRoomDatabase().getFormDao2(),
                component.appComponent.formsApiV1Provider.get(),
                component.appComponent.notificationsManager());
    }
}
