/*
 * Supports editing one follow-up item. It reads the item's id and flags from saved state, exposes
 * its details and two photo lists as StateFlows, and writes photo rows and the notify flag through
 * the repository's DAOs. Each flow starts as null and updates only while something collects it.
 */
package app.inspections.ui

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.filemanager.ImageFiles
import app.model3.AssociatedPhoto
import app.model3.AssociationType
import app.model3.InspectionItem
import inspection.EditFollowUpInspectionItem
import inspection.PhotoState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class NoteAttachmentViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    repository: EmployeeList
) : AndroidViewModel(application) {

    val repository: EmployeeList

    val itemAlreadySent: Boolean
    val followUpId: Long
    val itemStatusReadOnly: Boolean
    val isEquipmentForm: Boolean
    val followUpFlow: StateFlow<EditFollowUpInspectionItem?>
    val inspectionItemsFlow: StateFlow<List<PhotoState>?>
    val followUpItemsFlow: StateFlow<List<PhotoState>?>

    val appContext: Application

    var cameraUri: Uri? = null
    var attachmentsChanged: Boolean = false

    /**
     * These counts read 0 both before the first load and for an empty list.
     */
    val inspectionItemCount: Int
        get() = inspectionItemsFlow.value?.size ?: 0
    val followUpCount: Int
        get() = followUpItemsFlow.value?.size ?: 0

    init {
        this.repository = repository
        itemAlreadySent = savedStateHandle.get<Boolean>("extra_item_already_sent") ?: false
        // When no id is present it falls back to -1, and every query and insert below uses that
        // value unchanged.
        followUpId = savedStateHandle.get<Long>("extra_followup_id") ?: -1L
        itemStatusReadOnly = savedStateHandle.get<Boolean>("extra_item_status_read_only") ?: false
        isEquipmentForm = savedStateHandle.get<Boolean>("extra_is_equipment_form") ?: false
        // WhileSubscribed(5000) keeps each query running for 5 seconds after the last collector
        // leaves, so a quick configuration change reuses it. A null value means the data has not
        // loaded yet.
        followUpFlow = (repository.followUpDao.observeItemDetails(followUpId) as Flow<EditFollowUpInspectionItem?>).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null)
        inspectionItemsFlow = (repository.photoDao.findStatus(AssociationType.INSPECTION_ITEM.association,
                followUpId) as Flow<List<PhotoState>?>).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null)
        // This runs the same query as inspectionItemsFlow but with the follow-up association,
        // which keeps photos on the item separate from photos on its follow-up.
        followUpItemsFlow = (repository.photoDao.findStatus(AssociationType.FOLLOW_UP_ITEM.association,
                followUpId) as Flow<List<PhotoState>?>).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null)
        appContext = application
    }

    fun updateSentStatus(sent: Boolean) {
        repository.followUpDao.updateItemNotify(InspectionItem.InspectionItemNotify(followUpId, sent))
    }

    /**
     * Each URI becomes one photo row stamped with the current time. A URI for which ImageFiles
     * returns null is skipped without error.
     */
    fun addAttachments(associationEnum: Int, uris: List<Uri>, processImages: Boolean) {
        uris.forEach { uri ->
            ImageFiles.getProcessedUriString(appContext, uri, processImages)
                    ?.let { processed ->
                        repository.photoDao
                                .updateItem(AssociatedPhoto(null,
                                        followUpId,
                                        associationEnum.toLong(),
                                        processed,
                                        System.currentTimeMillis(),
                                        0L,
                                        null))
                    }
        }
    }

    /** Undo of a photo's removal: the same row goes back. */
    fun restorePhoto(photo: PhotoState.Photo) {
        repository.photoDao.saveBatch(photo)
    }
}
