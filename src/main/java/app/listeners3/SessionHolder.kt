/*
 * Holds an account store provider, an optional entity DAO and an optional account as public
 * fields, plus a state flow of AnalysisRecordsForJob lists that starts empty.
 */
package app.listeners3

import android.accounts.Account
import app.dao.EntityDao
import app.data.AccountStoreProvider
import app.timecard.AnalysisRecordsForJob
import kotlinx.coroutines.flow.MutableStateFlow
class SessionHolder(preferencesManager: AccountStoreProvider, tokenStore: EntityDao?, account: Account?) {
    @JvmField
    val preferencesManager = preferencesManager
    @JvmField
    val tokenStore = tokenStore
    @JvmField
    val account = account
    @JvmField
    val state = MutableStateFlow(emptyList<AnalysisRecordsForJob>())
}
