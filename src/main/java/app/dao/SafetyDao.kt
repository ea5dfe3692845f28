package app.dao

import app.model3.AcigOption
import app.model3.Attachment3
import app.model3.Employee
import app.model3.EmployeeSkill
import app.model3.EmployeeType
import app.model3.InspectedForm
import app.model3.InspectedItem
import app.model3.JHARecordedActivity
import app.model3.JHARecordedActivityWithTemplate
import app.model3.JHARecordedSignature
import app.model3.JHARecordedStep
import app.model3.JHARecordedStepDetail
import app.model3.JHARecordedToolsEquipment
import app.model3.JHATemplateHazardsCheckboxCategory
import app.model3.JHATemplatePPECheckboxCategory
import app.model3.LeadingIndicator
import app.model3.NearMiss
import app.model3.NearMissEmployee
import app.model3.Skill
import relations.EmployeeSkillWithDetails
import java.time.LocalDate

interface SafetyDao {

    fun markSent(recordId: Long)

    fun insertNearMissEmployee(employee: NearMissEmployee)

    fun updateNearMiss(nearMiss: NearMiss)

    fun getNearMissEmployees(nearMissId: Long): ArrayList<Employee>

    fun getAttachments(ownerId: Long): ArrayList<*>

    // Updates forms whose guid already exists (keeping their id) and inserts the rest
    suspend fun upsert(forms: Array<InspectedForm>): List<Long> {
        // All forms are read once before the loop. Matching is a linear scan per incoming form.
        val existing = getAllForms()
        // flatMap joins the results in input order: the stored id for each matched form, and the
        // ids insertForms returns for new ones.
        return forms.flatMap { form ->
            val match = existing.find { it.guid == form.guid }
            // Because existing is not refreshed, two incoming forms with the same new guid are
            // both inserted.
            if (match != null) {
                // The copy keeps the stored id so the update hits the existing row. Only the
                // fields listed here are taken from the incoming form.
                val replacement = InspectedForm(
                    id = match.id,
                    guid = form.guid,
                    name = form.name,
                    type = form.type,
                    hidden = form.hidden,
                    formOrder = form.formOrder,
                    hasItems = form.hasItems,
                )
                updateForm(replacement)
                listOf(match.id)
            } else {
                insertForms(arrayOf(form))
            }
        }
    }

    fun getRecordedSignatures(jhaId: Long): ArrayList<JHARecordedSignature>

    fun getUnsentJhaActivities(): ArrayList<JHARecordedActivityWithTemplate>

    fun getRecordedSteps(recordedActivityId: Long): ArrayList<JHARecordedStep>

    fun getStepHazards(recordedStepId: Long): ArrayList<JHARecordedStepDetail>

    fun getRecordedTools(recordedActivityId: Long): ArrayList<JHARecordedToolsEquipment>

    fun getHazardCategories(recordedActivityId: Long): ArrayList<JHATemplateHazardsCheckboxCategory>

    fun getPpeCategories(recordedActivityId: Long): ArrayList<JHATemplatePPECheckboxCategory>

    fun getHazardItems(recordedActivityId: Long, categoryId: Long): ArrayList<String>

    fun getPpeItems(recordedActivityId: Long, categoryId: Long): ArrayList<String>

    fun updateActivity(recordedActivity: JHARecordedActivity)

    fun updateSignature(signature: JHARecordedSignature)

    fun insertNearMiss(nearMiss: NearMiss): Long

    fun getEmployeeSkills(businessUnitId: Long): ArrayList<EmployeeSkillWithDetails>

    suspend fun getOptions(type: Attachment3.NearMissOptionType, businessUnitId: Long): List<Attachment3>

    suspend fun getSafetyOptions(category: AcigOption.AcigCategory, businessUnitId: Long): List<AcigOption>

    // Updates items whose guid already exists (keeping their id) and inserts the rest
    suspend fun upsert(items: Array<InspectedItem>): List<Long> {
        // Works like the form upsert. Items are read once, and duplicate new guids in one call are
        // each inserted.
        val existing = getAllItems()
        return items.flatMap { item ->
            val match = existing.find { it.guid == item.guid }
            if (match != null) {
                // Only the listed fields are carried over, under the stored id.
                val replacement = InspectedItem(
                    id = match.id,
                    guid = item.guid,
                    name = item.name,
                    hidden = item.hidden,
                    itemOrder = item.itemOrder,
                    displayInEmail = item.displayInEmail,
                    active = item.active,
                )
                updateItem(replacement)
                listOf(match.id)
            } else {
                insertItems(arrayOf(item))
            }
        }
    }

    suspend fun getLeadingIndicators(businessUnitId: Long): List<LeadingIndicator>

    suspend fun updateItem(item: InspectedItem)

    suspend fun insertItems(items: Array<InspectedItem>): List<Long>

    suspend fun getAllItems(): List<InspectedItem>

    suspend fun insertLeadingIndicator(indicator: LeadingIndicator)

    fun getSkillsForEmployee(employeeId: Long): ArrayList<*>

    fun getAllForms(): ArrayList<InspectedForm>

    fun getRecordedActivity(activityId: Long): JHARecordedActivity?

    fun getFormById(id: Long): JHARecordedActivity?

    fun updateName(guid: String, newName: String)

    suspend fun loadSectionsSuspend(businessUnitId: Long)

    suspend fun loadItemsSuspend(id: Long)

    suspend fun upsertStatusesSuspend(vararg records: AcigOption)

    suspend fun upsertRecords(vararg records: Attachment3)

    suspend fun getJhasForJobsOnDate(jobIds: List<Long>, date: LocalDate): List<JHARecordedActivity>

    fun observeFormsInDateRange(startDate: String, endDate: String): io.reactivex.rxjava3.core.Flowable<*>

    /**
     * The ids returned here become upsert's result for forms not yet stored.
     */
    suspend fun insertForms(forms: Array<InspectedForm>): List<Long>

    suspend fun updateForm(form: InspectedForm)

    fun getUnsentNearMisses(): ArrayList<NearMiss>

    fun getUnsentSkills(): ArrayList<EmployeeSkill>

    fun getSkillById(id: Long): Skill?

    fun getSkillsForCompany(companyGuid: String): ArrayList<Skill>

    fun getNoteText(skillId: Long, employeeId: Long): String?

    fun getByGuidRecord(guid: String): EmployeeSkill?

    fun deleteEntity(entity: EmployeeSkill)

    fun insertEntity(entity: EmployeeSkill): Long

    fun updateEmployeeSkill(skill: EmployeeSkill)

    // The dashboard's counts: the employee's active skills in the business unit (employee id
    // first), the job's unsent JHAs, the JHAs sent on a date, and the employee's skills expired
    // before a date.
    fun getRangeByIds(startDate: Long, endDate: Long): ArrayList<EmployeeSkill>

    fun getAllByInspection(businessUnitId: Long): ArrayList<JHARecordedActivity>

    fun findByName(date: String): ArrayList<JHARecordedActivity>

    fun countExpiredEmployeeSkills(businessUnitId: Long, employeeId: Long, date: String): Int

    // The leading indicators, near-miss options and JHAs as the implementation writes and reads
    // them: inserts return the new ids; upsertForms and upsertRecords run their upsert in one
    // transaction.
    suspend fun insertFormsSuspend(records: Array<LeadingIndicator>): List<Long>

    suspend fun upsertForms(vararg records: LeadingIndicator)

    suspend fun upsertRecordSuspend(record: Attachment3)

    suspend fun upsertRecordsSuspend(records: Array<Attachment3>): List<Long>

    suspend fun loadAllSuspend(): List<LeadingIndicator>

    fun getNearMissOptions(): ArrayList<Attachment3>

    // Clears the near-miss ACIG options' active flag before a new download.
    suspend fun deleteSuspend()

    suspend fun saveFormSuspend(recordedActivity: JHARecordedActivity): Long

    fun observeFormById(id: Long): androidx.lifecycle.LiveData<*>

    fun observeJhas(): kotlinx.coroutines.flow.Flow<List<JHARecordedActivity>>

    // The sent JHAs, most recently sent first.
    fun observeAll(): androidx.lifecycle.LiveData<List<JHARecordedActivity>>

}
