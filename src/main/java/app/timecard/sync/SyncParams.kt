/*
 * Bundles the context, account, store provider and DAOs a sync run needs, plus its date window.
 */
package app.timecard.sync

import android.accounts.Account
import android.content.Context
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.dao.InspectionsDao
import app.data.AccountStoreProvider
import java.time.LocalDate

class SyncParams(
    val context: Context,
    val account: Account,
    val preferencesManager: AccountStoreProvider,
    val repository: InspectionsDao,
    val resourceRepository: EntityDao,
    val apiClient: EquipmentDao
) {
    /**
     * The window runs from 14 days before to 7 days after the config store's current date, fixed
     * when the object is built.
     */
    val fromDate: LocalDate = preferencesManager.getConfigStore().getCurrentDate().minusDays(14)
    val toDate: LocalDate = preferencesManager.getConfigStore().getCurrentDate().plusDays(7)
}
