/*
 * Produces an ObservationSyncWorker for WorkManager through the Hilt assisted-factory interface.
 * create gathers eleven constructor arguments into locals, counting the caller's context and
 * parameters. The rest come from the AppComponent through provider get() calls, accessor methods
 * and an observation DAO taken from the Room database object. No account is passed, unlike the
 * maintenance and time card factories.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.observation.work.ObservationSyncWorker;
import com.solbetor.hcssmobile.utility.NotificationsManager;

import account.SendManager;
import app.dao.EntityDao;
import app.dao.EntityDao2;
import app.dao.EquipmentDao;
import app.data.AccountStoreProvider;
import api.CameraHelper;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;
import api.FilesApi;
import androidx.hilt.work.WorkerAssistedFactory;

public final class ObservationSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public ObservationSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final Object companion = ObservationSyncWorker.Companion;
    // Reads the component through injector.appComponent directly; component on the next line is the same
    // object.
    final NotificationsManager notificationsManager = injector.appComponent.notificationsManager();
    final AppComponent component = injector.appComponent;
    final AccountStoreProvider accountStore = component.accountStoreProvider.get();
    final EquipmentDao coreDao = component.getJobDao();
    // The DAO is reached through getRoomDatabase(), so a null database would throw
    // NullPointerException right here, before the DAO check runs.
    final EntityDao2 entityDao2 = component.getRoomDatabase().observationDao();
    // entityDao2 is taken straight from appDatabase() instead of an accessor, so it goes through
    // Preconditions.checkNotNullFromProvides before use.
    Preconditions.checkNotNullFromProvides(entityDao2);
    final EntityDao settingsDao = component.getRepository();
    // Among these factories, only this one takes a value from cameraHelperProvider.
    final CameraHelper cameraHelper = component.cameraHelperProvider.get();
    final FilesApi listRepository = component.listRepositoryProvider.get();
    final EventBus eventBus = component.eventBusProvider.get();
    final SendManager sendManager = component.sendManagerProvider.get();
    // Locals are passed in constructor order. The check above sits before this call, so a null DAO
    // throws before the worker is constructed.
    return new ObservationSyncWorker(context, params, notificationsManager, accountStore, coreDao, entityDao2, settingsDao, cameraHelper, listRepository, eventBus, sendManager);
  }
}
