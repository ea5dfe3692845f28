/*
 * Assembles a MaintenanceSyncWorker for WorkManager through the Hilt assisted-factory interface.
 * create collects the thirteen constructor arguments into named locals, counting the context and
 * parameters. The rest come from provider lookups, component accessors and one DAO taken from the
 * Room database object. All of them then go into a single constructor call.
 */
package app.injection2;

import android.accounts.Account;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.maintenance.work.MaintenanceSyncWorker;
import com.solbetor.hcssmobile.utility.NotificationsManager;

import account.SendManager;
import app.dao.EntityDao;
import app.dao.EquipmentDao;
import app.dao.ObservationDao;
import app.data.AccountStoreProvider;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;
import api.EventsApi;
import api.FilesApi;
import time.Clock;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Builds one MaintenanceSyncWorker per create call, taking every dependency from the owning
 * AppComponent at that moment.
 */
public final class MaintenanceSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public MaintenanceSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final Object companion = MaintenanceSyncWorker.Companion;
    // Both this line and the next read injector.appComponent, so fetching the event bus first
    // draws it from the same component as the later values.
    final EventBus eventBus = injector.appComponent.eventBusProvider.get();
    final AppComponent component = injector.appComponent;
    final EquipmentDao coreDao = component.getJobDao();
    // This DAO comes from the object returned by getRoomDatabase() rather than from a component
    // accessor. A null result makes the check below throw NullPointerException before any worker
    // is built.
    final ObservationDao observationDao = component.getRoomDatabase().maintenanceDao();
    // This DAO comes from appDatabase() rather than a component accessor, so it goes through
    // Preconditions.checkNotNullFromProvides before it reaches the worker.
    Preconditions.checkNotNullFromProvides(observationDao);
    // The EntityDao from getRepository() fills the worker's settingsDao slot.
    final EntityDao settingsDao = component.getRepository();
    final NotificationsManager notificationsManager = component.notificationsManager();
    final AccountStoreProvider accountStore = component.accountStoreProvider.get();
    // listRepositoryProvider yields a FilesApi, which is kept here under the name listRepository.
    final FilesApi listRepository = component.listRepositoryProvider.get();
    final EventsApi eventsApi = component.eventsApiProvider.get();
    final Clock clock = component.clockProvider.get();
    final SendManager sendManager = component.sendManagerProvider.get();
    final Account account = component.getAccount();
    // Nothing is held between calls. Each create returns a new worker built from what each
    // provider and accessor returned during that call.
    return new MaintenanceSyncWorker(context, params, eventBus, coreDao, observationDao, settingsDao, notificationsManager, accountStore, listRepository, eventsApi, clock, sendManager, account);
  }
}
