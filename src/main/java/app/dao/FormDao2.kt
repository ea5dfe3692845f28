/*
 * Stores and syncs forms for jobs: form definitions, their sections and questions, recorded
 * (filled-in) forms, their answers and attached passengers, through Room queries and upsert
 * methods built on them. Most writes are keyed by a guid or link guid. An upsert looks the row up,
 * copies the found id onto the incoming value and updates it, or else inserts. Server data enters
 * through the two form upserts and upsertRecordedFormHeaders, which turn headers into entities,
 * form-to-job links and transmission statuses. Question upserts also delete not-yet-sent answers
 * for the questions they touch.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.form.CreatedFormAnswer
import app.forms.FormWithSections
import app.forms.model.ListItem
import app.model3.CodedEntity
import app.model3.AnswerLink
import app.model3.Feature
import app.model3.FormAnswer
import app.model3.FormPassenger
import app.model3.FormQuestion
import app.model3.FormSection
import app.model3.IncidentRecordedForm
import app.model3.RecordedForm
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import com.solbetor.hcssmobile.api.models.forms.FormHeader
import com.solbetor.hcssmobile.api.models.forms.RecordedFormHeader
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface FormDao2 {

    fun observeRecordedForm(recordedFormId: Long): LiveData<*>

    fun countAnswers(recordedFormId: Long, questionId: Long): Int

    suspend fun deleteRecordedForms(vararg forms: RecordedForm)

    fun getForms(): ArrayList<Feature>

    fun insertQuestions(questions: ArrayList<*>)

    fun getSections(formId: Long): ArrayList<*>

    fun getCreatedFormAnswers(recordedFormId: Long): List<CreatedFormAnswer>

    fun updateAttachment(attachment: FormPassenger)

    fun updateRecordedForm(form: IncidentRecordedForm)

    fun updateRecordedFormPdf(update: RecordedForm.PdfDownloaded)

    fun insertNote(note: FormAnswer)

    fun updateNote(note: FormAnswer)

    fun updateFormStatus(update: Feature.FormRequiresUpdate)

    fun updateFormDetails(update: Feature.FormUpdate)

    fun observeForm(formId: Long): LiveData<*>

    suspend fun updateForms(vararg forms: Feature)

    fun insertSections(sections: ArrayList<*>)

    fun getQuestions(sectionId: Long): ArrayList<*>

    suspend fun updateRecordedFormSigned(update: RecordedForm.Signed)

    fun getForm(formId: Long): Feature?

    fun observeAnswers(recordedFormId: Long, questionId: Long): LiveData<*>

    fun deleteNote(note: FormAnswer)

    suspend fun updateFormHeaders(vararg forms: RecordedForm)

    fun updateRecordedFormStatus(update: RecordedForm.Sent)

    suspend fun updateFormStatuses(vararg transmissions: SentTransmission)

    fun observeSections(formId: Long): LiveData<*>

    fun insertAttachment(attachment: FormPassenger): Long

    @Delete
    fun deletePassenger(passenger: FormPassenger)

    /** Writes a question's passenger: one without an id is new and inserted, one with an id updated. */
    @Transaction
    open fun upsertPassenger(passenger: FormPassenger) {
        if (passenger.id == null) insertAttachment(passenger) else updateAttachment(passenger)
    }

    fun deleteRecordedForm(recordedFormId: Long)

    /**
     * Finds a form by its link guid; both upsert overloads use it to tell a new form from a stored
     * one.
     */
    suspend fun findFormQuestionByLinkGuid(linkGuid: String): Feature?

    fun getFormAnswers(recordedFormId: Long): ArrayList<*>

    fun observeQuestionAnswers(recordedFormId: Long, questionId: Long): Flow<*>

    suspend fun getRecordedForms(): List<RecordedForm>

    fun findFormByGuid(guid: String): Feature?

    fun getAnswerIdByGuid(recordedFormId: Long, questionId: Long, guid: String): Int

    fun findAnswerDetail(recordedFormId: Long, questionLinkGuid: String, guid: String): FormAnswer?

    fun getRecordedFormsByJob(jobId: Long): ArrayList<*>

    fun deleteAnswers(recordedFormId: Long)

    suspend fun updateFormLinks(vararg links: AnswerLink)

    fun getRecordedForm(recordedFormId: Long): RecordedForm?

    suspend fun updateRecordedForms(vararg forms: RecordedForm)

    /** Writes the recorded forms (a new one gets its id) and returns their row ids, in order. */
    suspend fun upsertRecordedForms(vararg forms: RecordedForm): List<Long>

    /** Links a recorded form to its incident, with the link's sync state. */
    suspend fun insertIncidentRecordedForm(form: IncidentRecordedForm)

    /** Takes the recorded form off its incident: deletes just that one link. */
    suspend fun deleteIncidentRecordedForm(form: IncidentRecordedForm)

    fun deleteFormAnswer(answer: FormAnswer)

    suspend fun updateRecordedFormDetail(update: RecordedForm.Date)

    suspend fun updateForm(form: Feature.FormEntity)

    fun observeAnswerCount(recordedFormId: Long, questionId: Long): LiveData<*>

    suspend fun updateFormRevision(update: Feature.Form)

    suspend fun insertForm(form: Feature.FormEntity): Long

    fun getFormsByJob(jobId: Long): ArrayList<*>

    fun updateRecordedFormSent(update: RecordedForm.Send)

    /**
     * Resolves a job guid to a local id, or null; upsert(jobSyncId, forms) uses it to build
     * form-to-job links.
     */
    suspend fun findFormIdByGuid(guid: String): Long?

    /** The job (of the business unit) whose forms the selection screen lists. */
    fun getBusinessUnit(businessUnitId: Long, jobId: Long): LiveData<CodedEntity?>

    /** The job's recorded forms as rows of the selection list, newest first. */
    fun getForms(jobId: Long): LiveData<List<ListItem.Item>>

    /** The distinct categories of the job's recorded forms in the business unit. */
    fun getCategoryNames(businessUnitId: Long, jobId: Long): LiveData<List<String>>

    /** The active forms the job offers, with their sections' questions, for the add-forms list. */
    fun observeFormsForJob(businessUnitId: Long, jobId: Long): LiveData<List<FormWithSections>>

    /** The sections of a form, in order. */
    fun getFormCategories(formId: Long): List<FormSection>

    /** The questions of all sections of a form. */
    fun getValues(formId: Long): List<FormQuestion>

    /** Where the form's downloaded file came from and the name it is stored under. */
    fun updateAttachment(update: Feature.AttachmentUpdate)

    /**
     * Returns the answer a recorded form holds for one question; upsertFormAnswer treats it as the
     * single answer for that pair.
     */
    @Query("SELECT * FROM form_answer WHERE recorded_form_id=:recordedFormId AND question_id=:questionId")
    fun getAnswer(recordedFormId: Long, questionId: Long): FormAnswer?

    @Insert
    fun insertAnswer(answer: FormAnswer): Long

    @Update
    fun updateAnswer(answer: FormAnswer)

    /**
     * Selects answers of recorded forms that are neither marked ready to send nor sent;
     * upsertFormQuestions deletes the ones tied to questions it just wrote.
     */
    @Query("SELECT form_answer.* FROM form_answer JOIN recorded_form ON recorded_form.id=recorded_form_id WHERE ready_to_send=0 AND sent IS NULL")
    fun getUnsentAnswers(): List<FormAnswer>

    /**
     * upsertFormQuestion uses the id found here to choose between update and insert.
     */
    @Query("SELECT * FROM form_question WHERE question_link_guid=:questionLinkGuid")
    fun findQuestionByLinkGuid(questionLinkGuid: String): FormQuestion?

    @Insert
    fun insertQuestion(formQuestion: FormQuestion.Partial): Long

    @Update
    fun updateQuestion(formQuestion: FormQuestion.Partial)

    @Query("SELECT * FROM form_section WHERE section_link_guid=:sectionLinkGuid")
    fun findSectionByLinkGuid(sectionLinkGuid: String): FormSection?

    @Insert
    fun insertSection(section: FormSection): Long

    @Update
    fun updateSection(section: FormSection)

    @Delete
    fun deleteSections(sections: List<FormSection>)

    @Delete
    fun deleteQuestions(questions: List<FormQuestion>)

    /**
     * Writes one question's answer, matched by recorded form id and question id, and returns its
     * row id.
     */
    @Transaction
    open fun upsertFormAnswer(answer: FormAnswer): Long {
        val existingAnswer = getAnswer(answer.recordedFormId, answer.questionId)
        val existingId = existingAnswer?.id

        // A new answer without any text is not stored
        if (existingId == null) {
            if (answer.answer.isNullOrBlank())
                // Returns -1 with nothing written, for example for a whitespace-only answer to a
                // question not yet answered. An existing answer is still updated even when the new
                // text is blank.
                return -1
        }

        return if (existingId == null) {
            // A new row gets a fresh random guid, replacing any guid the caller set.
            insertAnswer(
                answer.copy(
                    guid = UUID.randomUUID().toString()
                )
            )
        } else {
            // The stored id and guid are kept, so the guid stays the same across edits; every
            // other field comes from the caller's answer.
            val newAnswer = answer.copy(
                id = existingId,
                guid = existingAnswer.guid
            )
            updateAnswer(newAnswer)
            existingId
        }
    }

    @Transaction
    open fun upsertFormQuestion(formQuestion: FormQuestion.Partial): Long {
        // Only an id above zero counts as an existing question. A null or non-positive id falls
        // through to insert, which returns the new row id.
        val id = findQuestionByLinkGuid(formQuestion.questionLinkGuid)?.id
        return if (id != null && id > 0L) {
            updateQuestion(formQuestion.copy(id = id))
            id
        } else {
            insertQuestion(formQuestion)
        }
    }

    @Transaction
    open fun upsertFormSection(section: FormSection): Long {
        // Sections are matched by section link guid, with the same id rule as questions.
        val id = findSectionByLinkGuid(section.sectionLinkGuid)?.id
        return if (id != null && id > 0L) {
            updateSection(section.copy(id = id))
            id
        } else {
            insertSection(section)
        }
    }

    /**
     * Syncs a job's form headers: each header is inserted or updated as a form and linked to the
     * jobs it names. Stored forms absent from the headers are then passed to updateForms.
     */
    @Transaction
    open suspend fun upsert(jobSyncId: Long, forms: Array<FormHeader>) {
        val forms = forms.toList()
        val formGuids = arrayListOf<String>()
        // Collects every job guid named by any header; toSet removes duplicates, so each guid is
        // looked up only once.
        forms.forEach { formGuids.addAll(it.getJobs()) }
        // Maps each guid to its local job id, or to null when none is found; the nulls are dropped
        // when the links are built.
        val recordIds = formGuids.toSet().associateWith { findFormIdByGuid(it) }
        forms.map { form ->
            val formRecordId = when (val record = findFormQuestionByLinkGuid(form.getFormLinkGuid())) {
                null -> insertForm(
                    form.toEntity(jobSyncId, true)
                )
                else -> {
                    // The flag stays true if the stored form already had it set; otherwise it is
                    // true only when revisions differ. For example, stored revision 3 and header
                    // revision 4 give true, while equal revisions give false.
                    val update = when {
                        record.requiresUpdate -> true
                        else -> record.revision != form.getRevision()
                    }
                    // The entity is rebuilt from the header but keeps the stored id, so the update
                    // writes the same row.
                    val entity = form.toEntity(jobSyncId, update).copy(id = record.id)
                    updateForm(entity)
                    record.id
                }
            }
            // Builds one link per job guid that resolved to a local id. For example, a header
            // naming three jobs, one of them unknown locally, yields two links.
            val links = form.getJobs().mapNotNull { recordIds[it] }.map {
                AnswerLink(
                    formId = formRecordId,
                    jobId = it
                )
            }
            updateFormLinks(*links.toTypedArray())
        }

        // Selects stored forms whose guid matches no header's link guid; with an empty header
        // array, every stored form is selected.
        getForms().filter { record ->
            !forms.any { def -> def.getFormLinkGuid() == record.guid }
        }
            .toTypedArray()
            .let { updateForms(*it) }
    }

    /**
     * Inserts or updates a single form by its link guid and returns the row id. Unlike the
     * question and section upserts, any non-null found id counts as existing.
     */
    @Transaction
    open suspend fun upsert(form: Feature.FormEntity): Long {
        val id = findFormQuestionByLinkGuid(form.formLinkGuid)?.id
        if (id != null) {
            updateForm(form.copy(id = id))
            return id
        }
        return insertForm(form)
    }

    @Transaction
    open fun upsertFormQuestions(formQuestions: List<FormQuestion.Partial>) {
        // Upserts each partial in list order and collects the row id of each written question.
        val recordIds = formQuestions.map {
            upsertFormQuestion(
                it
            )
        }
        // Deletes unsent answers for these questions; answers of forms that are ready to send or
        // already sent are kept.
        getUnsentAnswers().filter { recordIds.contains(it.questionId) }
            .forEach { deleteFormAnswer(it) }
    }

    /**
     * Applies recorded-form headers from the server in three steps, each matched to local forms by
     * guid: deletes, then signed-state updates, then inserts.
     */
    suspend fun upsertRecordedFormHeaders(
        formHeaders: List<RecordedFormHeader>,
        siteSyncs: List<CodedEntity>
    ) {
        // The local list is read once here and used by all three steps.
        val recordedForms = getRecordedForms()
        val savedForms = recordedForms.map { it.guid }
        // Only deleted headers with a matching local guid cause a delete; deleted headers unknown
        // locally are ignored.
        val deletedForms = formHeaders.filter { it.isDeleted }.mapNotNull { rec ->
            recordedForms.firstOrNull { rec.guid == it.guid }
        }
        deleteRecordedForms(*deletedForms.toTypedArray())

        val updatedForms = formHeaders.filter { !it.isDeleted && it.guid in savedForms }
        val newForms = formHeaders.filter { !it.isDeleted && it.guid !in savedForms }
        // Only forms that were signed on the server since the last sync are updated
        val updateInfo = updatedForms.mapNotNull { rec ->
            val formRecord = recordedForms.firstOrNull { it.guid == rec.guid }
            // A change is made only when a local unsigned form is reported signed by the header. A
            // null isSigned on the header, or a form already signed locally, leaves the form
            // unchanged.
            if (formRecord?.isSigned == false && rec.isSigned == true) {
                // Takes the dates from the header, marks the form signed and sent, and clears both
                // file locations and the ready-to-send flag.
                formRecord.copy(
                    date = rec.formDate,
                    modified = rec.submittedDate,
                    sent = rec.submittedDate,
                    isSigned = true,
                    localFileUri = null,
                    remoteFileUrl = null,
                    readyToSend = false
                )
            } else {
                null
            }
        }.toTypedArray()

        // Gives each updated form a successful transmission record with response code 200; the !!
        // requires each stored form to have an id.
        val statuses = updateInfo.map {
            SentTransmission(
                associatedId = it.id!!,
                transmissionType = TransmissionType.FORM,
                transmissionStatus = TransmissionStatus.SUCCESSFUL,
                responseCode = 200,
                responseBody = null
            )
        }.toTypedArray()
        // Both arrays come from the same updated forms, so headers and statuses correspond
        // one-to-one.
        updateFormHeaders(*updateInfo)
        updateFormStatuses(*statuses)

        // A new header becomes a recorded form only if its job master guid matches a given site
        // sync and its form id finds a local form; otherwise it is skipped.
        val recordedUpdates = newForms.mapNotNull { rec ->
            val siteSync =
                siteSyncs.firstOrNull { it.masterGuid == rec.jobMasterGuid } ?: return@mapNotNull null
            val deptSync = findFormByGuid(rec.formId ?: "") ?: return@mapNotNull null
            // The new row has no id yet, takes the local job and form ids, and starts not ready to
            // send.
            RecordedForm(
                id = null,
                guid = rec.guid,
                jobId = siteSync.id,
                formId = deptSync.id,
                date = rec.formDate,
                modified = rec.submittedDate,
                sent = rec.submittedDate,
                localFileUri = null,
                remoteFileUrl = null,
                isSigned = rec.isSigned,
                readyToSend = false
            )
        }
        // upsertRecordedForms assigns the ids of the new rows.
        upsertRecordedForms(*recordedUpdates.toTypedArray())
    }

}
