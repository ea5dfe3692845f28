/*
 * Links WorkManager's Hilt worker creation to the AppComponent for diary sync. The caller supplies
 * the context and parameters, and the component supplies everything else.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.diary.work.DiarySyncWorker;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Builds a DiarySyncWorker on each create call.
 */
public final class DiarySyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  /**
   * Source of the AppComponent read on each create call.
   */
  public final AppComponent.ProviderFactory injector;

  public DiarySyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.appComponent;
    // Provider-backed values are fetched with get() and accessors such as getJobDao(),
    // notificationsManager() and createDiarySync() are called directly, with arguments in the
    // order the DiarySyncWorker constructor declares.
    return new DiarySyncWorker(context, params, component.databaseManagerProvider.get(), component.getJobDao(), component.accountStoreProvider.get(), component.networkProvider.get(),
        component.eventBusProvider.get(), component.diaryApiProvider.get(), component.eventsApiProvider.get(), component.clockProvider.get(), component.contentResolver(), component.getAccount(), component.notificationsManager(), component.createDiarySync(), component.sendManagerProvider.get());
  }
}
