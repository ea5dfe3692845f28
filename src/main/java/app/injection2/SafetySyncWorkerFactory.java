/*
 * Builds a SafetySyncWorker when WorkManager calls this Hilt assisted factory. It forwards the
 * given context and parameters and draws every other argument from the injector's AppComponent.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.safety.work.SafetySyncWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public final class SafetySyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public SafetySyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.appComponent;
    // Safety repository and API come from providers, and several DAOs come from accessors
    // (getJobDao(), getTimeCardDao2(), getCardRepository(), getRepository()). All of them appear
    // in the order the SafetySyncWorker constructor declares.
    return new SafetySyncWorker(context, params, component.eventBusProvider.get(), component.notificationsManager(), component.accountStoreProvider.get(), component.safetyRepositoryProvider.get(),
        component.safetyApiProvider.get(), component.getJobDao(), component.getTimeCardDao2(), component.getCardRepository(), component.getRepository(), component.listRepositoryProvider.get(), component.sendManagerProvider.get(), component.getAccount());
  }
}
