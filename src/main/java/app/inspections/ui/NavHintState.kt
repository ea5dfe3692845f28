package app.inspections.ui

import app.dao.EquipmentDao
import app.dao.InspectionsDao
import app.data.AccountStoreProvider
import kotlinx.coroutines.flow.MutableStateFlow

class NavHintState(
    val repository: InspectionsDao,
    val dataSource: EquipmentDao,
    val preferencesManager: AccountStoreProvider
) {

    // Holds true while the user has not yet learned the navigation
    val navLearnedState = MutableStateFlow(!(preferencesManager.getInspectionStore()
            .preferences
            .getBoolean("has_user_learned_nav",
                    false)))

    /**
     * This is the same MutableStateFlow object, not a read-only view. A missing preference reads
     * as false, so the state starts true.
     */
    val navLearned = navLearnedState

}
