package app.inspections.ui

import app.dao.EquipmentDao
import app.dao.InspectionsDao
import app.data.AccountStoreProvider
import android.content.ContentUris
import android.content.ContentValues
import app.model3.Inspection
import app.model3.InspectionItem
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import kotlinx.coroutines.flow.MutableStateFlow

class NavHintState(
    val repository: InspectionsDao,
    val dataSource: EquipmentDao,
    val preferencesManager: AccountStoreProvider
) {

    // Holds true while the user has not yet learned the navigation
    val navLearnedState = MutableStateFlow(!(preferencesManager.getInspectionStore()
            .prefs
            .getBoolean("has_user_learned_nav",
                    false)))

    /**
     * This is the same MutableStateFlow object, not a read-only view. A missing preference reads
     * as false, so the state starts true.
     */
    val navLearned = navLearnedState

    /**
     * Stores that the user has learned the navigation, so the hint header is not shown again.
     */
    fun markNavigationLearned() {
        preferencesManager.getInspectionStore().prefs.edit().putBoolean("has_user_learned_nav", true).apply()
        navLearnedState.value = false
    }

    fun addOrUpdateEquipment(record: Inspection.EquipmentRecord) = repository.updateInspectionEquipment(record)

    fun addOrUpdateOperatorRecord(record: Inspection.OperatorRecord) = repository.updateInspectionOperator(record)

    fun addOrUpdateJobRecord(record: Inspection.JobRecord) = repository.updateInspectionJob(record)

    /**
     * Stores an item's status through the inspections provider, whose update records a failed
     * item for follow-up (FollowUpStatus 1 and the reported date) and clears it for any other.
     */
    fun sendInspectionItem(update: InspectionItem.StatusUpdate) = preferencesManager.context.contentResolver.update(
        ContentUris.withAppendedId(InspectionsContract.ItemUris.itemUri, update.itemId),
        ContentValues().apply { put("InspectionStatus", update.status.value) }, null, null)

}
