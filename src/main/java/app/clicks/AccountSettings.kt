package app.clicks

import android.accounts.Account
import androidx.lifecycle.LiveData
import app.dao.AppDao
import app.dao.EntityDao
import app.dao.SafetyDao
import app.data.AccountStoreProvider
import app.model3.JHARecordedActivity
import androidx.lifecycle.ViewModel

/**
 * The JHA selection screen's view model: the business unit and job read for [account] from the
 * preferences store, the passed stores, and the records observed from the [SafetyDao].
 */
@Suppress("unused")
class AccountSettings(
    account: Account,
    h4: SafetyDao,
    preferencesManager: AccountStoreProvider,
    @Suppress("unused")
    val sessionStore: EntityDao,
    val dao: AppDao
) : ViewModel() {
    /**
     * Both ids are read once at construction; later changes in the store do not reach this
     * instance.
     */
    val accountId: Long = preferencesManager.getConfigStoreFor(account).getCurrentBusinessUnit(account)
    val jobId: Long = preferencesManager.getConfigStoreFor(account).getCurrentJob(account)
    /**
     * This is the observable from the DAO, not a snapshot, so it follows later record changes.
     */
    val items: LiveData<List<JHARecordedActivity>> = h4.observeAll()
}
