/*
 * Builds a NearMissOptionsWorker for WorkManager through the Hilt assisted-factory interface.
 * Every dependency other than the context and parameters comes from the injector's AppComponent.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.safety.nearmisses.work.NearMissOptionsWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public final class NearMissOptionsWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public NearMissOptionsWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.appComponent;
    // The account comes from getBusinessAccount(), where several other factories here use
    // getAccount(). It is passed together with the card and safety repositories.
    return new NearMissOptionsWorker(context, params, component.eventBusProvider.get(), component.accountStoreProvider.get(), component.getRepository(),
        component.getCardRepository(), component.safetyRepositoryProvider.get(), component.getBusinessAccount(), component.notificationsManager());
  }
}
