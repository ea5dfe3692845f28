package app.listeners3

import account.AccountUtils
import android.content.Context
import app.data.AccountStoreProvider
import app.injection2.AppPreferences
import com.solbetor.hcssmobile.businessobjects.AccountUser
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * What the time-card grid's view model reads: the foreman whose cards it shows and the account's
 * settings.
 */
class AppDependencies @Inject constructor(
    @ApplicationContext context: Context,
    accountStore: AccountStoreProvider
) {
    /** The foreman of the cards: the signed-in user, by employee code; null before sign-in. */
    class BusinessData(val foremanCode: String?)

    val businessData = BusinessData(
        AccountUtils.getAccount(context)?.let { AccountUser.fromAccount(context, it).employeeCode }
    )

    /** The settings that hold the selected date. */
    val prefs: AppPreferences = accountStore.configStore
}
