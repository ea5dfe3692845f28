package app.equipment

import android.accounts.Account
import app.dao.EquipmentDao
import app.data.AccountStoreProvider
import app.model3.Equipment
import kotlinx.coroutines.flow.Flow

/**
 * The equipment the chooser offers: the active library equipment of the account's current business
 * unit, updated as the table changes.
 */
class EquipmentSource(val account: Account, val repository: EquipmentDao, val preferencesManager: AccountStoreProvider) {

    @Suppress("UNCHECKED_CAST")
    fun observeEquipment(): Flow<List<Equipment>> =
        repository.observeEquipmentForJob(preferencesManager.getConfigStore().getCurrentBusinessUnit(account)) as Flow<List<Equipment>>
}
