/*
 * Creates a TimeCardSyncWorker for WorkManager through the Hilt assisted-factory interface. create
 * first reads a DispatcherHolder from a static field of Hub and checks it for null. It then pulls
 * every other dependency from the AppComponent into locals. Finally it passes all twenty-two
 * arguments, context and parameters included, to the worker in one call.
 */
package app.injection2;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker;
import com.solbetor.hcssmobile.utility.NotificationsManager;

import account.SendManager;
import app.dao.EntityDao;
import app.dao.EquipmentDao;
import app.dao.CyroLiaDao;
import app.data.AccountStoreProvider;
import app.data.DatabaseManager;
import app.timecard3.TimeCardSynchronizer;
import database.Database;
import dagger.internal.Preconditions;
import diary.DiarySyncManager;
import dispatch.Hub;
import org.greenrobot.eventbus.EventBus;
import network.Network;
import app.coroutines.DispatcherHolder;
import api.EventsApi;
import sync.FormRenderer;
import api.FilesApi;
import time.Clock;
import api.TimeCardApi;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Builds the time card sync worker, the widest dependency set among these factories, on each
 * create call.
 */
public final class TimeCardSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public TimeCardSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final Object companion = TimeCardSyncWorker.Companion;
    // The dispatcher is read from Hub's static field, not from the component, so its value depends
    // on whatever that field holds when the worker is requested. The check below throws
    // NullPointerException if the field is null.
    final DispatcherHolder dispatcher = Hub.dispatcherHolder;
    Preconditions.checkNotNullFromProvides(dispatcher);
    // All of the remaining values come from this single component reference.
    final AppComponent component = injector.appComponent;
    final Clock clock = component.clockProvider.get();
    final ContentResolver resolver = component.contentResolver();
    final DatabaseManager databaseManager = component.databaseManagerProvider.get();
    // entityDao(), equipmentDao() and cyroLiaDao() are direct component accessors. The other
    // factories here reach EntityDao and EquipmentDao through getRepository() and getJobDao()
    // instead.
    final EntityDao entityDao = component.entityDao();
    final EquipmentDao equipmentDao = component.equipmentDao();
    final CyroLiaDao cyroLiaDao = component.cyroLiaDao();
    final EventBus eventBus = component.eventBusProvider.get();
    final NotificationsManager notificationsManager = component.notificationsManager();
    final AccountStoreProvider accountStore = component.accountStoreProvider.get();
    final Network network = component.networkProvider.get();
    final EventsApi eventsApi = component.eventsApiProvider.get();
    final FormRenderer formRenderer = component.formRendererProvider.get();
    final TimeCardApi timeCardApi = component.timeCardApiProvider.get();
    final FilesApi listRepository = component.listRepositoryProvider.get();
    // A Database from databaseProvider is passed in addition to the DatabaseManager fetched above.
    final Database database = component.databaseProvider.get();
    final SendManager sendManager = component.sendManagerProvider.get();
    // createSyncManager and createDiarySync both run on every create call, so each worker receives
    // the objects those calls return.
    final TimeCardSynchronizer synchronizer = AppComponent.createSyncManager(component);
    final DiarySyncManager diarySyncManager = component.createDiarySync();
    final Account account = component.getAccount();
    // The locals are passed in the order they were declared, which matches the TimeCardSyncWorker
    // constructor parameters that follow context and params.
    return new TimeCardSyncWorker(context, params, dispatcher, clock, resolver, databaseManager, entityDao, equipmentDao, cyroLiaDao, eventBus, notificationsManager, accountStore, network, eventsApi,
        formRenderer, timeCardApi, listRepository, database, sendManager, synchronizer, diarySyncManager, account);
  }
}
