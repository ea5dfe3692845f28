package app.injection2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.core.CoreSyncWorker;

import workers.WorkerCreator;

public final class CoreSyncWorkerFactory implements WorkerCreator {
  public final AppComponent.ProviderFactory injector;

  public CoreSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final androidx.work.d_2 createWorker(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.owner;
    // createCoreSync() runs on every createWorker call, so each worker gets whatever it returns
    // then; the other dependencies come from providers or accessors.
    return new CoreSyncWorker(context, params, component.entityDao(), component.notificationsManager(), component.accountStoreProvider.get(), component.networkProvider.get(),
        component.eventBusProvider.get(), component.coreRepositoryProvider.get(), component.coreApiProvider.get(), component.clockProvider.get(), component.contentResolver(), component.createCoreSync(), component.account());
  }
}
