/*
 * Connects WorkManager's Hilt worker creation to the AppComponent for photo sync. It forwards the
 * caller's context and parameters and fills the remaining arguments from the component.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.photo.work.PhotoSyncWorker;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Builds a PhotoSyncWorker from the owning AppComponent on every create call.
 */
public final class PhotoSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public PhotoSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.appComponent;
    // getTimeCardDao2() is used alongside getRepository() and getJobDao(). The FilesApi comes from
    // listRepositoryProvider, and each provider is asked again on every call.
    return new PhotoSyncWorker(context, params, component.getTimeCardDao2(), component.getRepository(), component.getJobDao(), component.eventBusProvider.get(),
        component.eventsApiProvider.get(), component.listRepositoryProvider.get(), component.clockProvider.get(), component.sendManagerProvider.get(), component.getAccount(), component.notificationsManager());
  }
}
