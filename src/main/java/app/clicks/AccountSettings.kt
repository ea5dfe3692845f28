package app.clicks

import android.accounts.Account
import androidx.lifecycle.m
import app.dao.AppDao
import app.dao.EntityDao
import app.dao.SafetyDao
import app.data.AccountStoreProvider
import app.model3.JHARecordedActivity
import androidx.lifecycle.ViewModel

/**
 * Holds two values read for [account] from the preferences store, the passed stores,
 * and the records observed from the [SafetyDao].
 */
@Suppress("unused")
class AccountSettings(
    account: Account,
    h4: SafetyDao,
    preferencesManager: AccountStoreProvider,
    @Suppress("unused")
    val sessionStore: EntityDao,
    @Suppress("unused")
    val accountStore: AppDao
) : ViewModel() {
    /**
     * Both intervals are read once at construction; later changes in the store do not reach this
     * instance.
     */
    val pollIntervalMillis: Long = preferencesManager.configStore.getHeavyJobStoreFor(account)
    val retryIntervalMillis: Long = preferencesManager.configStore.getRetryIntervalFor(account)
    /**
     * This is the observable from the DAO, not a snapshot, so it follows later record changes.
     */
    val items: m<List<JHARecordedActivity>> = h4.observeAllRecords()
}
