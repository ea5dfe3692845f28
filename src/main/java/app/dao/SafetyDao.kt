/*
 * Declares data access for safety records: near misses and their employees and options, JHA
 * activities with their steps, tools, signatures and hazard and PPE categories, employee skills,
 * leading indicators and ACIG options. Blocking methods return ArrayList, or a nullable value for
 * single lookups. Suspend methods must be called from a coroutine. Observers return RxJava
 * Flowable, LiveData or coroutine Flow, so callers receive later changes without querying again.
 */
package app.dao

import app.model3.AcigOption
import app.model3.Attachment3
import app.model3.Employee
import app.model3.EmployeeSkill
import app.model3.EmployeeType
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

    /**
     * The element type is unstated, so callers must cast each element.
     */
    fun getAttachments(ownerId: Long): ArrayList<*>

    fun getRecordedSignatures(jhaId: Long): ArrayList<JHARecordedSignature>

    fun getUnsentJhaActivities(): ArrayList<JHARecordedActivityWithTemplate>

    fun getRecordedSteps(recordedActivityId: Long): ArrayList<JHARecordedStep>

    fun getStepHazards(recordedStepId: Long): ArrayList<JHARecordedStepDetail>

    fun getRecordedTools(recordedActivityId: Long): ArrayList<JHARecordedToolsEquipment>

    fun getHazardCategories(recordedActivityId: Long): ArrayList<JHATemplateHazardsCheckboxCategory>

    fun getPpeCategories(recordedActivityId: Long): ArrayList<JHATemplatePPECheckboxCategory>

    /**
     * The items are scoped to a single category within one recorded activity and are returned as
     * plain strings.
     */
    fun getHazardItems(recordedActivityId: Long, categoryId: Long): ArrayList<String>

    fun getPpeItems(recordedActivityId: Long, categoryId: Long): ArrayList<String>

    fun updateActivity(recordedActivity: JHARecordedActivity)

    fun updateSignature(signature: JHARecordedSignature)

    /**
     * Returns a Long for the inserted near miss.
     */
    fun insertNearMiss(nearMiss: NearMiss): Long

    fun getEmployeeSkills(businessUnitId: Long): ArrayList<EmployeeSkillWithDetails>

    /**
     * The option type and the business unit together narrow the options returned.
     */
    suspend fun getOptions(type: Attachment3.NearMissOptionType, businessUnitId: Long): List<Attachment3>

    suspend fun getSafetyOptions(category: AcigOption.AcigCategory, businessUnitId: Long): List<AcigOption>

    suspend fun getLeadingIndicators(businessUnitId: Long): List<LeadingIndicator>

    suspend fun insertLeadingIndicator(indicator: LeadingIndicator)

    fun getSkillsForEmployee(employeeId: Long): ArrayList<*>

    /**
     * The result is null when no activity matches, so callers must handle that case.
     */
    fun getRecordedActivity(activityId: Long): JHARecordedActivity?

    fun getFormById(id: Long): JHARecordedActivity?

    fun updateName(guid: String, newName: String)

    suspend fun loadSectionsSuspend(businessUnitId: Long)

    suspend fun loadItemsSuspend(id: Long)

    /**
     * Because the parameter is vararg, a call with no records is allowed.
     */
    suspend fun upsertStatusesSuspend(vararg records: AcigOption)

    suspend fun upsertRecords(vararg records: Attachment3)

    suspend fun getJhasForJobsOnDate(jobIds: List<Long>, date: LocalDate): List<JHARecordedActivity>

    /**
     * The range bounds are passed as Strings, and the emitted element type is unstated.
     */
    fun observeFormsInDateRange(startDate: String, endDate: String): io.reactivex.rxjava3.core.Flowable<*>

    fun getUnsentNearMisses(): ArrayList<NearMiss>

    fun getUnsentSkills(): ArrayList<EmployeeSkill>

    fun getSkillById(id: Long): Skill?

    fun getSkillsForCompany(companyGuid: String): ArrayList<Skill>

    /**
     * The note is looked up by the skill and employee pair. The result is nullable.
     */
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

    /**
     * The cutoff date is passed as a String.
     */
    fun countExpiredEmployeeSkills(businessUnitId: Long, employeeId: Long, date: String): Int

    // The leading indicators, near-miss options and JHAs as the implementation writes and reads
    // them: inserts return the new ids; upsertForms and upsertRecords run their upsert in one
    // transaction.
    suspend fun insertFormsSuspend(records: Array<LeadingIndicator>): List<Long>

    suspend fun upsertForms(vararg records: LeadingIndicator)

    suspend fun upsertRecordSuspend(record: Attachment3)

    /**
     * Unlike the vararg upserts, this takes an array and returns a List of Longs.
     */
    suspend fun upsertRecordsSuspend(records: Array<Attachment3>): List<Long>

    suspend fun loadAllSuspend(): List<LeadingIndicator>

    fun getNearMissOptions(): ArrayList<Attachment3>

    // Clears the near-miss ACIG options' active flag before a new download.
    suspend fun deleteSuspend()

    /**
     * Returns a Long for the saved activity.
     */
    suspend fun saveFormSuspend(recordedActivity: JHARecordedActivity): Long

    /**
     * The LiveData's element type is unstated, so observers must cast it.
     */
    fun observeFormById(id: Long): androidx.lifecycle.LiveData<*>

    fun observeJhas(): kotlinx.coroutines.flow.Flow<List<JHARecordedActivity>>

    // The sent JHAs, most recently sent first.
    fun observeAll(): androidx.lifecycle.LiveData<List<JHARecordedActivity>>

}
