package app.database.migrations

import android.accounts.Account
import app.data.AccountStoreProvider

/**
 * Holds an account together with its store provider
 */
interface AccountHolder {

    fun getAccount(): Account
    fun getSessionComponent(): AccountStoreProvider

}
