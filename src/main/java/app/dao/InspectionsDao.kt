package app.dao

import app.model3.Inspection
import app.model3.InspectionForm
import app.model3.InspectionFormCategory
import app.model3.InspectionFormItem
import app.model3.InspectionItem
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate
import java.time.LocalDate

/**
 * Data access for inspections, forms, follow-up items and favorites. upsert is the only method
 * here with a body.
 */
interface InspectionsDao {

    suspend fun insertFavoriteRecord(favorite: InspectionForm.Favorited)

    fun updateStatusRecord(record: Inspection)

    suspend fun updateItemNote(itemId: Long, note: String, status: Int)

    fun observeInspection(inspectionId: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeUnsentInspections(): kotlinx.coroutines.flow.Flow<*>

    fun observeFormsForEquipment(equipmentId: Long): kotlinx.coroutines.flow.Flow<*>

    fun updateNotifyRecord(notify: InspectionItem.InspectionItemNotify)

    fun updateNote(record: Inspection.Note)

    suspend fun getFormsForParent(parentId: Long): List<InspectionForm>

    // Updates templates that already have a form for the parent and inserts forms for the new ones.
    suspend fun upsert(parentId: Long, vararg templates: InspectionTemplate) {
        // Existing forms are read once, and templates are matched to them by template guid.
        val existingForms = getFormsForParent(parentId)
        // A set keeps the membership test for each template constant time.
        val existingGuids = existingForms.map { it.guid }.toSet()
        val templatesToUpdate = ArrayList<InspectionTemplate>()
        val formsToInsert = ArrayList<InspectionForm>()
        // existingGuids is not updated inside the loop. Two templates with the same new guid both
        // become new forms, and a repeated known guid is queued for update twice.
        for (template in templates) {
            if (existingGuids.contains(template.guid)) {
                // This cannot throw, because the guid is already in the set. When several forms
                // share the guid, the first in list order supplies the id.
                val existingForm = existingForms.first { it.guid == template.guid }
                // The template is copied with the existing form's id, and its other fields come
                // from the incoming template.
                templatesToUpdate.add(template.copy(id = existingForm.id))
            } else {
                // The new form links to parentId and takes its name, type, guid, flags and sort
                // order from the template.
                formsToInsert.add(
                    InspectionForm(
                        0L, template.name, 0L, template.type, 0L, template.guid, parentId,
                        template.active, template.isFree, template.sortOrder, false,
                        0L, template.isEquipment
                    )
                )
            }
        }
        // Empty batches are skipped, so an empty templates argument does only the read. Updates
        // run before inserts.
        if (templatesToUpdate.isNotEmpty()) {
            updateTemplates(*templatesToUpdate.toTypedArray())
        }
        if (formsToInsert.isNotEmpty()) {
            insertForms(*formsToInsert.toTypedArray())
        }
    }

    fun getFormsByCategory(category: String, type: String): ArrayList<InspectionForm>

    fun updateOperatorRecord(record: Inspection.Operator)

    fun updateFollowUp(update: InspectionItem.ItemResolved)

    suspend fun updateFavoriteRecord(update: InspectionForm.Favorited)

    fun getItemIdsForInspection(inspectionId: Long): ArrayList<Long>

    fun getFormItemsForForm(formId: Long): ArrayList<InspectionFormItem>

    fun observeFollowUpItems(): kotlinx.coroutines.flow.Flow<*>

    fun getCategoryById(id: Long): InspectionFormCategory?

    fun updateInspection(inspection: Inspection)

    fun observeItemsByInspection(inspectionId: Long): kotlinx.coroutines.flow.Flow<*>

    fun getCategoriesForForm(formId: Long): ArrayList<InspectionFormCategory>

    fun updateItemRecord(record: InspectionItem.ItemNotes)

    fun insertItems(vararg items: InspectionItem)

    fun getItemByGuid(guid: String): InspectionItem?

    fun observeItemsForInspection(inspectionId: Long): kotlinx.coroutines.flow.Flow<*>

    fun countInspections(): Int

    fun deleteInspectionById(id: Long)

    fun getOpenItemsForInspection(inspectionId: Long): ArrayList<InspectionItem>

    fun insertInspection(inspection: Inspection): Long

    fun markInspectionSynced(timeCardId: Long)

    fun observeItemDetails(itemId: Long): kotlinx.coroutines.flow.Flow<*>

    suspend fun updateTemplates(vararg templates: InspectionTemplate)

    fun insertJobRecord(record: Inspection.Job)

    fun observeInspectionsByDate(startDate: LocalDate, endDate: LocalDate): kotlinx.coroutines.flow.Flow<*>

    fun countByDateRange(startDate: LocalDate, endDate: LocalDate): Int

    fun observeScheduledCount(startDate: LocalDate, endDate: LocalDate): kotlinx.coroutines.flow.Flow<*>

    fun getItemsByIds(ids: ArrayList<Long>): ArrayList<InspectionItem>

    suspend fun saveInspection(inspection: Inspection)

    fun getTransmissionStatus(id: Long, type: TransmissionType): TransmissionStatus?

    fun updateEquipment(record: Inspection.Equipment)

    fun getFormByGuid(guid: String): InspectionForm?

    fun observeFormsByCategory(category: String, type: String): kotlinx.coroutines.flow.Flow<*>

    fun getItemsByInspection(inspectionId: Long): ArrayList<InspectionItem>

    fun deleteInspection(inspection: Inspection)

    fun removeFavoriteRecord(favorite: InspectionForm.Favorited)

    fun getAllInspections(): ArrayList<Inspection>

    fun updateItems(vararg items: InspectionItem)

    fun updateInspectionRecord(record: Inspection)

    fun updateJobRecord(record: Inspection.Job)

    fun getFormById(id: Long): InspectionForm?

    fun getFormItemById(id: Long): InspectionFormItem?

    fun getFormIdByGuid(guid: String): Long?

    fun getInspectionByIdSync(row: Long): Inspection?

    fun countUnsentByDateRange(startDate: LocalDate, endDate: LocalDate): Int

    fun clearFormsForEquipment(equipmentId: Long)

    fun getUnsentInspections(): ArrayList<Inspection>

    fun insertItem(item: InspectionItem)

    fun observeSignatures(inspectionId: Long): kotlinx.coroutines.flow.Flow<*>

    fun getFormsForJob(jobId: Long): ArrayList<InspectionForm>

    suspend fun insertForms(vararg forms: InspectionForm)

    fun updateItemStatusRecord(record: InspectionItem.InspectionItemStatus)

    fun observeTransmissions(): kotlinx.coroutines.flow.Flow<*>

    fun updateItemStatus(update: InspectionItem.ItemStatusUpdate)
}
