/*
 * Creates a MaterialSyncWorker whenever WorkManager calls this Hilt assisted factory. It passes on
 * the given context and parameters and takes the other arguments from the injector's AppComponent.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.material.work.MaterialSyncWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public final class MaterialSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public MaterialSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.appComponent;
    // Provider fields are resolved with get() on each call, while notificationsManager(),
    // contentResolver() and getAccount() are component methods called directly.
    return new MaterialSyncWorker(context, params, component.databaseManagerProvider.get(), component.eventBusProvider.get(), component.eventsApiProvider.get(),
        component.materialRepositoryProvider.get(), component.accountStoreProvider.get(), component.contentResolver(), component.sendManagerProvider.get(), component.notificationsManager(), component.getAccount());
  }
}
