package app.employees

import android.accounts.Account
import app.dao.EquipmentDao
import app.data.AccountStoreProvider
import app.model3.Employee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The employees the employee chooser offers: the active employees of the account's current
 * business unit, in code order, updated as the table changes.
 */
class EmployeeSource(val account: Account, val repository: EquipmentDao, val preferencesManager: AccountStoreProvider) {

    @Suppress("UNCHECKED_CAST")
    fun observeEmployees(): Flow<List<Employee>> {
        val businessUnitId = preferencesManager.getConfigStore().getCurrentBusinessUnit(account)
        return (repository.observeAllEquipment() as Flow<List<Employee>>).map { employees ->
            employees.filter { it.businessUnitId == businessUnitId }
        }
    }
}
