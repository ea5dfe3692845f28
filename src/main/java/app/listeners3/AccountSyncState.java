/*
 * Exposes the data a screen observes for the session's account. At construction it reads the
 * account's current job and current business unit from the config store and asks the DAO to
 * observe each by id. It also exposes the session's state as a read-only StateFlow.
 */
package app.listeners3;

import android.accounts.Account;

import app.dao.EntityDao;
import app.data.AccountStoreProvider;
import app.injection2.AppPreferences;
import app.model3.BusinessUnit;
import app.model3.CodedEntity;
import app.timecard.AnalysisRecordsForJob;

public final class AccountSyncState extends androidx.lifecycle.ViewModel {

    public kotlinx.coroutines.flow.Flow<CodedEntity> timeCardsFlow;
    public kotlinx.coroutines.flow.Flow<BusinessUnit> pendingSyncFlow;
    public final kotlinx.coroutines.flow.Flow<java.util.List<AnalysisRecordsForJob>> defaultZone;
    public final SessionHolder config;

    public AccountSyncState(final SessionHolder config) {
        this.config = config;
        final AccountStoreProvider accountStores = config.preferencesManager;
        final AppPreferences prefs = accountStores.getConfigStore();
        final Account account = config.account;
        // This is read once here, so these flows keep following the job and unit that were current
        // when the ViewModel was built.
        final long jobId = prefs.getCurrentJob(account);
        final EntityDao dao = config.tokenStore;
        this.timeCardsFlow = dao.observeEntityListById(jobId);
        final AppPreferences prefs2 = accountStores.getConfigStore();
        this.pendingSyncFlow = dao.observeListById(prefs2.getCurrentBusinessUnit(account));
        this.defaultZone = kotlinx.coroutines.flow.FlowKt.asStateFlow(config.state);
    }

}
