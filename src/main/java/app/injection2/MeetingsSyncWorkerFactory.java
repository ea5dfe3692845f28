/*
 * Turns WorkManager's request for a MeetingsSyncWorker into a constructor call. The caller
 * supplies the context and parameters, and the injector's AppComponent supplies the rest.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.meetings.work.MeetingsSyncWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public final class MeetingsSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public MeetingsSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.appComponent;
    // Provider get() calls are mixed with component methods such as meetingsDao(), getRepository()
    // and getJobDao(). The argument order must line up with the MeetingsSyncWorker constructor.
    return new MeetingsSyncWorker(context, params, component.notificationsManager(), component.accountStoreProvider.get(), component.databaseManagerProvider.get(), component.networkProvider.get(),
        component.meetingsRepositoryProvider.get(), component.meetingsApiProvider.get(), component.eventBusProvider.get(), component.clockProvider.get(), component.meetingsDao(), component.getRepository(), component.getJobDao(), component.getAccount());
  }
}
