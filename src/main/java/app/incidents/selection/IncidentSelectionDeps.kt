/*
 * Bundles the context, the three DAOs, the account store provider and the optional account that
 * IncidentSelectionViewModel reads while building its flows.
 */
package app.incidents.selection

import android.accounts.Account
import android.content.Context
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.dao.FormDao
import app.data.AccountStoreProvider

class IncidentSelectionDeps(
    val context: Context,
    val repository: EquipmentDao,
    val remoteSource: FormDao,
    val serviceClient: EntityDao,
    val preferencesManager: AccountStoreProvider,
    val account: Account?
)
