package app.injection2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.photo.work.PhotoSyncWorker;

import workers.WorkerCreator;

/**
 * Builds a PhotoSyncWorker from the owning AppComponent on every createWorker call.
 */
public final class PhotoSyncWorkerFactory implements WorkerCreator {
  public final AppComponent.ProviderFactory injector;

  public PhotoSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final androidx.work.d_2 createWorker(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.owner;
    // Argument order follows the PhotoSyncWorker constructor: DAOs first, then provider-backed
    // services, then account and notifications last.
    return new PhotoSyncWorker(context, params, component.photoDao(), component.equipmentDao(), component.entityDao(), component.eventBusProvider.get(),
        component.eventsApiProvider.get(), component.listRepositoryProvider.get(), component.clockProvider.get(), component.sendManagerProvider.get(), component.account(), component.notificationsManager());
  }
}
