package app.jobs

import android.accounts.Account
import app.dao.EquipmentDao
import app.data.AccountStoreProvider
import app.model3.CodedEntity
import app.recycler.GenericRecyclerItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The jobs the job chooser offers: the active jobs of the account's current business unit, in code
 * order, updated as the table changes. A job row's code is its Code and its name its Description.
 */
class JobSource(val account: Account, val repository: EquipmentDao, val preferencesManager: AccountStoreProvider) {

    @Suppress("UNCHECKED_CAST")
    fun observeJobs(): Flow<List<GenericRecyclerItem>> {
        val businessUnitId = preferencesManager.getConfigStore().getCurrentBusinessUnit(account)
        return (repository.clearEquipmentForJob(businessUnitId) as Flow<List<CodedEntity>>).map { jobs ->
            jobs.map { GenericRecyclerItem(it.id, it.code, it.name ?: "") }
        }
    }
}
