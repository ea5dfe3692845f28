/*
 * Declares data access for inspections, their forms, categories, items, signatures and
 * transmission status, mixing blocking calls, suspend calls and Flow streams. upsert ties three of
 * them together: it reads a business unit's stored forms with getFormsByBusinessUnit and sorts the
 * incoming templates by whether their guid already exists there. It then sends matched templates
 * to replaceForms and builds new InspectionForm rows for replaceFormRecords. Suspend members must
 * run inside a coroutine, and the Flow members emit only to whoever collects them.
 */
package app.dao

import app.model3.EquipmentInspectionForm
import app.model3.Inspection
import app.model3.InspectionForm
import app.model3.InspectionFormCategory
import app.model3.InspectionFormItem
import app.model3.InspectionItem
import app.model3.InspectionSignature
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate
import followupitems.GuidTimestamp
import java.time.LocalDate

/**
 * Data access for inspections, their forms, items, signatures and transmissions, as InspectionDao
 * implements it. upsert is the only method here with a body.
 */
interface InspectionsDao {

    suspend fun runTransaction(form: InspectionSignature): Long

    fun updateInspectionOperator(record: Inspection.OperatorRecord)

    suspend fun setCategoryItemsStatus(inspectionId: Long, categoryName: String, status: Int)

    /**
     * Star-projected Flow: this signature does not fix the element type, so collectors must cast
     * each emission to the type they expect.
     */
    fun observeSignaturesReadyToSend(inspectionId: Long): kotlinx.coroutines.flow.Flow<*>

    fun observeFollowUpItems(): kotlinx.coroutines.flow.Flow<*>

    fun observeItemDetails(itemId: Long): kotlinx.coroutines.flow.Flow<*>

    fun updateItemResolved(record: InspectionItem.ItemResolved)

    fun updateFormFavorite(record: InspectionForm.Favorited)

    suspend fun getFormsByBusinessUnit(businessUnitId: Long): List<InspectionForm>

    /**
     * Takes its range as two Strings, while the range methods below take LocalDate, so callers
     * must format the dates themselves here.
     */
    fun getUnsentInspections(start: String, end: String): ArrayList<Inspection>

    fun updateInspectionNote(record: Inspection.NoteRecord)

    fun updateItemNotify(record: InspectionItem.InspectionItemNotify)

    suspend fun saveSignature(signature: InspectionSignature.UpdateSignature)

    fun getItemsForInspection(inspectionId: Long): ArrayList<InspectionItem>

    fun getFormItemsForCategory(formId: Long): ArrayList<InspectionFormItem>

    fun observeTransmissions(): kotlinx.coroutines.flow.Flow<*>

    fun getFormCategoryById(id: Long): InspectionFormCategory?

    fun deleteInspectionRecord(record: Inspection)

    fun observeInspectionById(id: Long): kotlinx.coroutines.flow.Flow<*>

    fun getSignatures(inspectionId: Long): ArrayList<InspectionSignature>

    fun updateItemNotes(record: InspectionItem.ItemNotes)

    fun insertItems(vararg items: InspectionItem)

    fun getItemByGuid(guid: String): InspectionItem?

    fun observeCategoryCounts(inspectionId: Long): kotlinx.coroutines.flow.Flow<*>

    fun countInspections(): Int

    fun markInspectionSynced(id: Long)

    fun getEquipmentFormIds(equipmentId: Long): ArrayList<Long>

    fun insertInspection(inspection: Inspection): Long

    // ResetInspectionImageSendDateStatement: clears the follow-up mark of the inspection's items
    fun deleteInspection(id: Long)

    fun observeFormsForEquipment(businessUnitId: Long): kotlinx.coroutines.flow.Flow<*>

    /**
     * Receives the matched templates from upsert, each already carrying the stored form's id.
     */
    suspend fun replaceForms(templates: Array<InspectionTemplate>)

    fun saveEquipmentInspectionForms(form: EquipmentInspectionForm)

    fun observeInspectionsInRange(start: LocalDate, end: LocalDate): kotlinx.coroutines.flow.Flow<*>

    fun countReadyInspections(start: LocalDate, end: LocalDate): Int

    fun observeScheduledCount(start: LocalDate, end: LocalDate): kotlinx.coroutines.flow.Flow<*>

    /**
     * Accepts an ArrayList of any element type, so nothing in the signature checks that the list
     * holds inspection ids.
     */
    fun getFollowUpTimestamps(inspectionIds: ArrayList<*>): ArrayList<GuidTimestamp>

    suspend fun saveInspectionRecord(record: Inspection)

    fun getTransmissionStatus(itemId: Long, transmissionType: TransmissionType): TransmissionStatus?

    fun updateInspectionJob(record: Inspection.JobRecord)

    fun getFormByGuid(guid: String): InspectionForm?

    fun observeInspectionsByDate(start: String, end: String): kotlinx.coroutines.flow.Flow<*>

    fun getItemsByInspection(inspectionId: Long): ArrayList<InspectionItem>

    fun updateInspection(inspection: Inspection)

    fun removeSignature(record: InspectionSignature)

    fun getInspectionsWithPendingImages(): ArrayList<Inspection>

    fun removeItems(vararg records: InspectionItem)

    fun updateInspectionEquipment(record: Inspection.EquipmentRecord)

    fun deleteEquipmentInspectionForm(form: EquipmentInspectionForm)

    fun getFormById(id: Long): InspectionForm?

    fun getFormItemById(id: Long): InspectionFormItem?

    fun getFormIdByGuid(guid: String): Long?

    fun getInspectionById(inspectionId: Long): Inspection?

    fun countUnsentScheduled(start: LocalDate, end: LocalDate): Int

    fun clearInspectionData(id: Long)

    fun getAllInspectionsList(): ArrayList<Inspection>

    fun updateItem(item: InspectionItem)

    fun observeItemsForTemplate(id: Long): kotlinx.coroutines.flow.Flow<*>

    fun getItemsForInspectionSorted(inspectionId: Long): ArrayList<InspectionItem>

    /**
     * Receives the forms that upsert builds for templates whose guid is not yet stored.
     */
    suspend fun replaceFormRecords(forms: Array<InspectionForm>)

    fun applyItemUpdate(record: InspectionItem.ItemStatusUpdate)

    fun observeInspectionsFlow(): kotlinx.coroutines.flow.Flow<*>

    fun updateItemStatus(record: InspectionItem.InspectionItemStatus)

    // Updates templates that already have a form for the parent and inserts forms for the new ones.
    suspend fun upsert(parentId: Long, vararg templates: InspectionTemplate) {
        // Read once; when parentId has no forms yet, every template falls to the insert branch.
        val existingForms = getFormsByBusinessUnit(parentId)
        // Guids go into a set so each template's test is a hash lookup; existing forms that share
        // a guid collapse to one entry.
        val existingGuids = existingForms.map { it.guid }.toSet()
        val templatesToUpdate = ArrayList<InspectionTemplate>()
        val formsToInsert = ArrayList<InspectionForm>()
        // Two incoming templates with the same unmatched guid both become new forms, since only
        // stored guids are checked.
        for (template in templates) {
            if (existingGuids.contains(template.guid)) {
                // first returns the earliest stored form with that guid and cannot throw, because
                // the guid came from this same list.
                val existingForm = existingForms.first { it.guid == template.guid }
                // copy keeps every template field but swaps in the stored id; a template with guid
                // G that matches form 42 is passed on with id 42.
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
        // Updates are applied before inserts, and each call is skipped when its list is empty, so
        // an empty vararg makes upsert only read.
        if (templatesToUpdate.isNotEmpty()) {
            replaceForms(templatesToUpdate.toTypedArray())
        }
        if (formsToInsert.isNotEmpty()) {
            replaceFormRecords(formsToInsert.toTypedArray())
        }
    }
}
