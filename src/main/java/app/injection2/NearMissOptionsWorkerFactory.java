package app.injection2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.safety.nearmisses.work.NearMissOptionsWorker;

import workers.WorkerCreator;

public final class NearMissOptionsWorkerFactory implements WorkerCreator {
  public final AppComponent.ProviderFactory injector;

  public NearMissOptionsWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  /**
   * Creates a new worker per call; the safety repository and account store come from providers,
   * while the three DAOs come from component accessors.
   */
  @Override
  public final androidx.work.d_2 createWorker(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.owner;
    return new NearMissOptionsWorker(context, params, component.eventBusProvider.get(), component.accountStoreProvider.get(), component.equipmentDao(),
        component.safetyDao(), component.safetyRepositoryProvider.get(), component.nearMissDao(), component.notificationsManager());
  }
}
