/*
 * Builds a JhaPdfUrlWorker from the request's context and parameters. It adds the meetings
 * repository from its provider, the card repository and the notifications manager, all read from
 * the app component.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.utility.JhaPdfUrlWorker;

public final class JhaPdfUrlWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final AppComponent.ProviderFactory component;

    public JhaPdfUrlWorkerFactory(AppComponent.ProviderFactory component) {
        this.component = component;
    }

    @Override
    public final ListenableWorker create(
            Context appContext, WorkerParameters workerParameters) {
        // Arguments follow the worker's constructor order.
        return new JhaPdfUrlWorker(
                appContext,
                workerParameters,
                component.appComponent.meetingsRepositoryProvider.get(),
                component.appComponent.getCardRepository(),
                component.appComponent.notificationsManager());
    }
}
