/*
 * Hilt assisted factory that builds a RejectedTimeCardWorker from WorkManager's context and
 * parameters and dependencies taken from the injector's AppComponent.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.ixnotia.work.RejectedTimeCardWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public final class RejectedTimeCardWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public RejectedTimeCardWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.appComponent;
    // The static AppComponent.createSyncManager is called with the component on every create. Each
    // worker therefore gets the TimeCardSynchronizer returned by that particular call.
    return new RejectedTimeCardWorker(context, params, component.timeCardApiProvider.get(), AppComponent.createSyncManager(component), component.notificationsManager());
  }
}
