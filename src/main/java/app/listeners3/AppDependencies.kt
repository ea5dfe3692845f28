package app.listeners3

import account.AccountUtils
import android.accounts.Account
import android.content.Context
import androidx.lifecycle.LiveData
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.injection2.AppPreferences
import com.solbetor.hcssmobile.businessobjects.AccountUser
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject

/**
 * What the time-card grid's view model reads: the foreman whose cards it shows, the account's
 * settings and the hour totals of its time cards.
 */
class AppDependencies @Inject constructor(
    @ApplicationContext context: Context,
    accountStore: AccountStoreProvider,
    databaseManager: DatabaseManager
) {
    /** The foreman of the cards: the signed-in user, by employee code; null before sign-in. */
    class BusinessData(val foremanCode: String?)

    val businessData = BusinessData(
        AccountUtils.getAccount(context)?.let { AccountUser.fromAccount(context, it).employeeCode }
    )

    /** The settings that hold the selected date. */
    val prefs: AppPreferences = accountStore.configStore

    /** The signed-in account, whose settings hold the current business unit; null before sign-in. */
    val settings: Account? = AccountUtils.getAccount(context)

    /** Reads the current business unit from an account's settings. */
    inner class BusinessUnits {
        /** -1 without an account, as the settings give when none is set. */
        fun getCurrentBusinessUnitId(account: Account?): Long =
            if (account == null) -1L else prefs.getCurrentBusinessUnit(account)
    }

    val repository = BusinessUnits()

    /** The hour totals of the account's time cards. */
    class TimeCardHours(private val databaseManager: DatabaseManager, private val account: Account?) {
        /**
         * The regular, overtime and double hours of every entry on the foreman's cards of the
         * business unit on the date, each card at its latest revision (as the hour summaries pick
         * it); null while no entry has hours. Recomputed whenever the time-card tables change.
         */
        fun getTimeCardsHourTotal(date: LocalDate, foremanCode: String?, businessUnitId: Long): LiveData<Double?> {
            val database = databaseManager.getDatabase(account)
            return database.invalidationTracker.createLiveData(arrayOf("ixnotia_entry", "ixnotia_quantity", "ixnotia"), false) {
                database.query(
                    "SELECT SUM(IFNULL(ixnotia_entry.hours, 0) + IFNULL(ixnotia_entry.overtime_hours, 0) + IFNULL(ixnotia_entry.double_hours, 0)) FROM ixnotia_entry INNER JOIN ixnotia_quantity ON ixnotia_entry.time_card_quantity_id = ixnotia_quantity._id WHERE ixnotia_quantity.time_card_id IN (SELECT _id FROM (SELECT _id, MAX(revision) FROM ixnotia WHERE date = ? AND foreman_code = ? AND business_unit_id = ? GROUP BY local_only_guid))",
                    arrayOf<Any?>(date.toString(), foremanCode, businessUnitId)
                ).use { cursor -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getDouble(0) else null }
            }
        }
    }

    val appRepository = TimeCardHours(databaseManager, settings)
}
