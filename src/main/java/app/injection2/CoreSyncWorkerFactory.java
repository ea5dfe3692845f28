/*
 * Builds a CoreSyncWorker through the Hilt assisted-factory hook that WorkManager uses. Each
 * create call takes the context and WorkerParameters from the caller and fills every other
 * constructor argument from the AppComponent held by the injector.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.core.CoreSyncWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public final class CoreSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  /**
   * The factory's only state; create reads its appComponent field on every call.
   */
  public final AppComponent.ProviderFactory injector;

  public CoreSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    // Some arguments are taken from provider fields with get() and others from component methods,
    // all at the time the worker is requested.
    final AppComponent component = injector.appComponent;
    // createCoreSync() runs on every create call, so each worker gets whatever it returns
    // then; the other dependencies come from providers or accessors.
    return new CoreSyncWorker(context, params, component.getJobDao(), component.notificationsManager(), component.accountStoreProvider.get(), component.networkProvider.get(),
        component.eventBusProvider.get(), component.coreRepositoryProvider.get(), component.coreApiProvider.get(), component.clockProvider.get(), component.contentResolver(), component.createCoreSync(), component.getAccount());
  }
}
