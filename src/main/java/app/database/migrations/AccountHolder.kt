package app.database.migrations

import android.accounts.Account
import app.data.AccountStoreProvider

/**
 * Holds an account together with its store provider
 */
interface AccountHolder {

    val account: Account
    val sessionComponent: AccountStoreProvider

}
