package app.listeners3

import android.accounts.Account
import app.dao.EntityDao
import app.data.AccountStoreProvider
import kotlinx.coroutines.flow.MutableStateFlow
class SessionHolder(preferencesManager: AccountStoreProvider, tokenStore: EntityDao?, account: Account?) {
    val preferencesManager = preferencesManager
    val tokenStore = tokenStore
    val account = account
    /**
     * The state starts as an empty list, never as null.
     */
    val state = MutableStateFlow(emptyList<Any?>())
}
