/*
 * Implements FormDao2 by hand over the Room database's open helper. Reads go through read, which
 * runs SQL with positional arguments and maps each cursor row with one of the row mappers
 * (feature, section, question, recordedForm, answer, passenger). Writes go through write, so each
 * runs in a Room transaction. Observed queries wrap a read in LiveData or a Flow that Room reruns
 * when one of the listed tables changes. The default upsert methods of FormDao2 call these
 * overrides for their lookups, inserts and updates.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import app.converters.DateConverter
import app.database.migrations.TypeConverters
import app.form.CreatedFormAnswer
import app.forms2.RecordedFormDetail
import app.forms2.RecordedFormDetail.FormWithSections.FormSectionWithQuestions
import app.forms2.RecordedFormDetail.FormWithSections.FormSectionWithQuestions.FormQuestionWithAnswer
import app.forms2.RecordedFormDetail.FormWithSections.FormSectionWithQuestions.FormQuestionWithAnswer.AnswerWithAttachments
import app.incident.SyncState
import app.forms.FormWithSections
import app.forms.model.ListItem
import app.model3.CodedEntity
import app.model3.AnswerLink
import app.model3.AssociationType
import app.model3.AnswerType
import app.model3.IncidentRecordedForm
import app.model3.Feature
import app.model3.FormAnswer
import app.model3.FormEnum
import app.model3.FormPassenger
import app.model3.FormQuestion
import app.model3.FormSection
import app.model3.RecordedForm
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The forms DAO: form definitions (form), their sections and questions, the forms a job offers
 * (form_job), recorded forms with their answers, and the transmissions of sent forms.
 */
class FormDaoImpl(
    @JvmField val __db: MobileRoomDatabase_Impl,
) : FormDao2 {
    /**
     * This is the same object as __db. observeRecordedForm uses it to reach the photo DAO.
     */
    @JvmField
    val database: MobileRoomDatabase_Impl = __db

    @JvmField
    val dateConverter: DateConverter = DateConverter

    /**
     * updateRecordedForms, updateFormHeaders and upsertRecordedForms all write recorded_form rows
     * through this one adapter. recordedFormAdapter below refers to the same instance.
     */
    @JvmField
    val __insertAdapterOfRecordedForm: RecordedFormInsert = RecordedFormInsert(this, __db)

    @JvmField
    val recordedFormAdapter: RecordedFormInsert = __insertAdapterOfRecordedForm

    @JvmField
    val sectionAdapter: FormSectionInsertAdapter = FormSectionInsertAdapter(__db, 0)

    @JvmField
    val formSectionAdapter: FormJobPayClassInsertAdapter = FormJobPayClassInsertAdapter(__db, 0)

    /**
     * Used only by deleteIncidentRecordedForm, which calls its handle inside write.
     */
    @JvmField
    val __deletionAdapterOfIncidentRecordedForm: RecordedFormDeleteAdapter = RecordedFormDeleteAdapter(__db, 0)

    /**
     * Fetches the helper's writable database on every access instead of holding one. write reads
     * it inside the transaction it opens.
     */
    private val writable: SupportSQLiteDatabase
        get() = __db.openHelper.writableDatabase

    /**
     * Writes through the open helper bypass Room's transactions, whose end tells the invalidation
     * tracker, so the screens' live queries would not run again: every write goes through one.
     */
    private fun <T> write(block: SupportSQLiteDatabase.() -> T): T = __db.runInTransaction(Callable { writable.block() })

    /**
     * The cursor is closed in finally, so a mapper that throws, such as getColumnIndexOrThrow on a
     * missing column, does not leave it open. A query with no rows gives an empty list. The
     * single-row lookups then use firstOrNull, which turns that into null.
     */
    private fun <T> read(sql: String, args: Array<Any?>, map: (Cursor) -> T): ArrayList<T> {
        // SimpleSQLiteQuery binds args to the ? marks in order, so each array must list its values
        // in the order the SQL names them.
        val cursor = __db.query(SimpleSQLiteQuery(sql, args))
        try {
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(map(cursor))
            }
            return result
        } finally {
            cursor.close()
        }
    }

    /**
     * The LiveData reruns compute when it becomes active and again after any of the listed tables
     * is invalidated. The list must name every table that compute reads; a change to a table left
     * out does not refresh the value.
     */
    private fun <T> liveData(tables: Array<String>, compute: () -> T): LiveData<T> =
        __db.invalidationTracker.createLiveData(tables, false, Callable { compute() })

    /**
     * Works like liveData, but gives a cold Flow that Room recomputes on each invalidation of the
     * listed tables.
     */
    private fun <T> flow(tables: Array<String>, compute: () -> T): Flow<T> =
        CoroutinesRoom.createFlow(__db, false, tables, Callable { compute() })

    /**
     * Matches by the id column only. The row count that update returns is dropped, so an id that
     * matches no row changes nothing and raises no error. CONFLICT_ABORT makes a constraint
     * violation throw, which rolls back the surrounding transaction.
     */
    private fun updateRow(table: String, values: ContentValues, id: Long) {
        write { update(table, SQLiteDatabase.CONFLICT_ABORT, values, "id=?", arrayOf<Any?>(id)) }
    }

    // Forms

    private fun feature(c: Cursor) = Feature(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.getString(c.getColumnIndexOrThrow("guid")),
        c.getString(c.getColumnIndexOrThrow("form_link_guid")),
        c.getLong(c.getColumnIndexOrThrow("revision")),
        c.getLong(c.getColumnIndexOrThrow("overall_form_version")),
        c.stringOrNull("name"),
        c.getLong(c.getColumnIndexOrThrow("business_unit_id")),
        c.stringOrNull("user_type"),
        TypeConverters.toFeatureType(c.getString(c.getColumnIndexOrThrow("created_by_application"))),
        c.getLong(c.getColumnIndexOrThrow("application_enum")),
        stringToFormStatus(c.getString(c.getColumnIndexOrThrow("form_enum"))),
        c.getInt(c.getColumnIndexOrThrow("is_active")) != 0,
        c.getInt(c.getColumnIndexOrThrow("has_signature")) != 0,
        c.stringOrNull("pdf_url"),
        c.stringOrNull("local_pdf_uri"),
        c.getInt(c.getColumnIndexOrThrow("requires_update")) != 0
    )

    /**
     * id, pdf_url and local_pdf_uri are left out. Because of this, insertForm can let SQLite pick
     * the id, and updateForm keeps a stored form's PDF columns as they are.
     */
    private fun partialValues(form: Feature.FormEntity) = ContentValues().apply {
        put("guid", form.guid)
        put("form_link_guid", form.formLinkGuid)
        put("revision", form.revision)
        put("overall_form_version", form.overallFormVersion)
        put("name", form.name)
        put("business_unit_id", form.businessUnitId)
        put("user_type", form.userType)
        put("created_by_application", form.createdByApplication)
        put("application_enum", form.applicationEnum)
        // feature reads the name back through stringToFormStatus, which throws for a value it
        // cannot map.
        put("form_enum", form.formEnum.name)
        put("is_active", form.isActive)
        put("has_signature", form.hasSignature)
        put("requires_update", form.requiresUpdate)
    }

    /**
     * Returns every form with no ORDER BY. FormDao2.upsert uses it to find stored forms that the
     * incoming headers no longer list.
     */
    override fun getForms(): ArrayList<Feature> = read("SELECT * FROM form", arrayOf(), ::feature)

    override fun getForm(formId: Long): Feature? =
        read("SELECT * FROM form WHERE id=?", arrayOf(formId), ::feature).firstOrNull()

    /**
     * Matches the guid column. findFormQuestionByLinkGuid below matches form_link_guid, the key
     * that the sync upserts pair headers with.
     */
    override fun findFormByGuid(guid: String): Feature? =
        read("SELECT * FROM form WHERE guid=?", arrayOf(guid), ::feature).firstOrNull()

    override suspend fun findFormQuestionByLinkGuid(linkGuid: String): Feature? =
        read("SELECT * FROM form WHERE form_link_guid=?", arrayOf(linkGuid), ::feature).firstOrNull()

    // The guids are those of the jobs a form is selected for (the header's SelectedJobs).
    override suspend fun findFormIdByGuid(guid: String): Long? =
        read("SELECT ID FROM Job WHERE MasterGuid=?", arrayOf(guid)) { it.getLong(0) }.firstOrNull()

    /**
     * The inner join leaves out forms that have no form_job row for this job.
     */
    override fun getFormsByJob(jobId: Long): ArrayList<*> =
        read("SELECT form.* FROM form JOIN form_job ON form.id=form_job.form_id WHERE form_job.job_id=?",
            arrayOf(jobId), ::feature)

    /**
     * Emits null when no form has this id, and emits again after any write to form.
     */
    override fun observeForm(formId: Long): LiveData<*> = liveData(arrayOf("form")) { getForm(formId) }

    /**
     * An id of 0 marks a form that is not yet stored, so the column is omitted and SQLite assigns
     * one. Any other id is written as given. With CONFLICT_IGNORE, a row that breaks a constraint
     * is not written and insert returns -1 instead of a row id.
     */
    override suspend fun insertForm(form: Feature.FormEntity): Long {
        val values = partialValues(form)
        if (form.id != 0L) {
            values.put("id", form.id)
        }
        return write { insert("form", SQLiteDatabase.CONFLICT_IGNORE, values) }
    }

    override suspend fun updateForm(form: Feature.FormEntity) {
        updateRow("form", partialValues(form), form.id)
    }

    /**
     * Unlike updateForm, this writes every column, including pdf_url and local_pdf_uri. It stores
     * createdByApplication as its hdmName. Each form is a separate updateRow call, so each is its
     * own transaction unless a caller's transaction encloses the loop.
     */
    override suspend fun updateForms(vararg forms: Feature) {
        for (form in forms) {
            updateRow("form", ContentValues().apply {
                put("guid", form.guid)
                put("form_link_guid", form.formLinkGuid)
                put("revision", form.revision)
                put("overall_form_version", form.overallFormVersion)
                put("name", form.name)
                put("business_unit_id", form.businessUnitId)
                put("user_type", form.userType)
                put("created_by_application", form.createdByApplication.hdmName)
                put("application_enum", form.applicationEnum)
                put("form_enum", form.formEnum.name)
                put("is_active", form.isActive)
                put("has_signature", form.hasSignature)
                put("pdf_url", form.pdfUrl)
                put("local_pdf_uri", form.localPdfUri)
                put("requires_update", form.requiresUpdate)
            }, form.id)
        }
    }

    /**
     * Touches only requires_update and leaves every other column of the row as it is.
     */
    override fun updateFormStatus(update: Feature.FormRequiresUpdate) {
        updateRow("form", ContentValues().apply { put("requires_update", update.requiresUpdate) }, update.id)
    }

    /**
     * Writes the download fields and the update flag together in one row update.
     */
    override fun updateFormDetails(update: Feature.FormUpdate) {
        updateRow("form", ContentValues().apply {
            put("pdf_url", update.pdfUrl)
            put("local_pdf_uri", update.localPdfUri)
            put("requires_update", update.requiresUpdate)
        }, update.id)
    }

    /**
     * Writes only guid, name and revision. The version, flags and PDF columns stay as they are.
     */
    override suspend fun updateFormRevision(update: Feature.Form) {
        updateRow("form", ContentValues().apply {
            put("guid", update.guid)
            put("name", update.name)
            put("revision", update.revision)
        }, update.id)
    }

    /**
     * Each link is one form_job row. With CONFLICT_IGNORE, a link rejected by a table constraint
     * is skipped without an error, and the loop goes on to the next link.
     */
    override suspend fun updateFormLinks(vararg links: AnswerLink) {
        for (link in links) {
            write { insert("form_job", SQLiteDatabase.CONFLICT_IGNORE, ContentValues().apply {
                put("form_id", link.formId)
                put("job_id", link.jobId)
            }) }
        }
    }

    // The selection screen

    override fun getBusinessUnit(businessUnitId: Long, jobId: Long): LiveData<CodedEntity?> =
        liveData(arrayOf("Job")) { __db.syncDao().findEntityById(jobId)?.takeIf { it.parentId == businessUnitId } }

    /**
     * Reads by column position, so the order must match the SELECT in getForms(jobId): 0 id, 1
     * name, 2 user_type, 3 date, 4 modified, 5 sent, 6 ready_to_send, 7 latest transmission
     * status, 8 has_signature, 9 is_signed, 10 form_enum. A null name or user_type becomes an
     * empty string and a null sent becomes 0. A missing transmission gives a null status.
     */
    private fun listItem(c: Cursor) = ListItem.Item(
        c.getLong(0),
        c.getString(1).orEmpty(),
        c.getString(2).orEmpty(),
        DateConverter.toOffsetDateTime(c.getLong(3))!!.toLocalDateTime(),
        c.getLong(4),
        if (c.isNull(5)) 0L else c.getLong(5),
        c.getInt(6) != 0,
        if (c.isNull(7)) null else TransmissionStatus.valueOf(c.getString(7)),
        c.getInt(8) != 0,
        c.getInt(9) != 0,
        stringToFormEnum(c.getString(10)),
        false
    )

    /**
     * The subquery picks, for each recorded form, the FORM transmission with the highest rowid.
     * For example, with such rows at rowid 5 and 9 for recorded form 3, the status comes from row
     * 9. transmission is in the table list so that a status change refreshes the list.
     */
    override fun getForms(jobId: Long): LiveData<List<ListItem.Item>> =
        liveData(arrayOf("recorded_form", "form", "transmission")) {
            read("SELECT recorded_form.id, form.name, form.user_type, recorded_form.date, recorded_form.modified, " +
                "recorded_form.sent, recorded_form.ready_to_send, (SELECT transmission_status FROM transmission " +
                "WHERE associated_id=recorded_form.id AND transmission_type='FORM' ORDER BY rowid DESC LIMIT 1), " +
                "form.has_signature, recorded_form.is_signed, form.form_enum FROM recorded_form " +
                "JOIN form ON form.id=recorded_form.form_id WHERE recorded_form.job_id=? ORDER BY recorded_form.date DESC",
                arrayOf(jobId), ::listItem)
        }

    override fun getCategoryNames(businessUnitId: Long, jobId: Long): LiveData<List<String>> =
        liveData(arrayOf("recorded_form", "form")) {
            // IFNULL turns a null user_type into an empty string, so DISTINCT merges nulls and
            // empty strings into one entry. ORDER BY 1 sorts by that column. For example, B, null,
            // A and an empty string give the empty string, A, B.
            read("SELECT DISTINCT IFNULL(form.user_type, '') FROM recorded_form JOIN form ON form.id=recorded_form.form_id " +
                "WHERE form.business_unit_id=? AND recorded_form.job_id=? ORDER BY 1",
                arrayOf(businessUnitId, jobId)) { it.getString(0) }
        }

    /**
     * Only forms with is_active = 1 that are linked to the job in form_job and belong to the
     * business unit are listed. For each form, the sections are read first, then each section's
     * questions. That is one query per section, run inside every recompute.
     */
    override fun observeFormsForJob(businessUnitId: Long, jobId: Long): LiveData<List<FormWithSections>> =
        liveData(arrayOf("form", "form_job", "form_section", "form_question")) {
            read("SELECT form.* FROM form JOIN form_job ON form.id=form_job.form_id " +
                "WHERE form.business_unit_id=? AND form_job.job_id=? AND form.is_active=1",
                arrayOf(businessUnitId, jobId), ::feature).map { form ->
                val sections = getFormCategories(form.id).mapTo(ArrayList()) { section ->
                    val sectionId = section.id ?: 0L
                    FormWithSections.SectionWithQuestions(
                        FormWithSections.SectionWithQuestions.Section(sectionId, form.id),
                        getQuestions(sectionId).mapTo(ArrayList()) { question ->
                            question as FormQuestion
                            // The list row keeps only the section id and the answer type of each
                            // question.
                            FormWithSections.SectionWithQuestions.Question(sectionId, question.answerType)
                        }
                    )
                }
                FormWithSections(form, sections)
            }
        }

    override fun updateAttachment(update: Feature.AttachmentUpdate) {
        updateRow("form", ContentValues().apply {
            put("pdf_url", update.attachmentUrl)
            put("local_pdf_uri", update.signaturePath)
        }, update.id)
    }

    // Sections

    private fun section(c: Cursor) = FormSection(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.getLong(c.getColumnIndexOrThrow("form_id")),
        c.getString(c.getColumnIndexOrThrow("guid")),
        c.getString(c.getColumnIndexOrThrow("section_link_guid")),
        c.stringOrNull("name"),
        c.getLong(c.getColumnIndexOrThrow("sort_order")),
        c.getLong(c.getColumnIndexOrThrow("revision"))
    )

    /**
     * order goes into sort_order, which is the column getSections and getFormCategories sort by.
     * The id is left out so that the insert and update paths can each handle it.
     */
    private fun sectionValues(section: FormSection) = ContentValues().apply {
        put("form_id", section.formId)
        put("guid", section.guid)
        put("section_link_guid", section.sectionLinkGuid)
        put("name", section.name)
        put("sort_order", section.order)
        put("revision", section.revision)
    }

    /**
     * Sorted ascending by sort_order; the query sets no order for sections with equal sort_order.
     */
    override fun getSections(formId: Long): ArrayList<*> =
        read("SELECT * FROM form_section WHERE form_id=? ORDER BY sort_order", arrayOf(formId), ::section)

    override fun getFormCategories(formId: Long): List<FormSection> =
        read("SELECT * FROM form_section WHERE form_id=? ORDER BY sort_order", arrayOf(formId), ::section)

    /**
     * Emits the list again after any write to form_section.
     */
    override fun observeSections(formId: Long): LiveData<*> =
        liveData(arrayOf("form_section")) { getSections(formId) }

    /**
     * upsertFormSection takes the id of the first row found here to choose between update and
     * insert.
     */
    override fun findSectionByLinkGuid(sectionLinkGuid: String): FormSection? =
        read("SELECT * FROM form_section WHERE section_link_guid=?", arrayOf(sectionLinkGuid), ::section)
            .firstOrNull()

    /**
     * A null id lets SQLite assign one. CONFLICT_ABORT makes a constraint violation throw, whereas
     * insertForm and insertQuestions skip such a row.
     */
    override fun insertSection(section: FormSection): Long {
        val values = sectionValues(section)
        section.id?.let { values.put("id", it) }
        return write { insert("form_section", SQLiteDatabase.CONFLICT_ABORT, values) }
    }

    /**
     * A null section id is sent to updateRow as 0.
     */
    override fun updateSection(section: FormSection) {
        updateRow("form_section", sectionValues(section), section.id ?: 0L)
    }

    /**
     * Each section is a separate delete. Questions whose section_id points at a deleted section
     * are not removed here.
     */
    override fun deleteSections(sections: List<FormSection>) {
        for (section in sections) {
            write { delete("form_section", "id=?", arrayOf<Any?>(section.id)) }
        }
    }

    /**
     * Each element is cast to FormSection, so an element of any other type throws
     * ClassCastException.
     */
    override fun insertSections(sections: ArrayList<*>) {
        for (section in sections) {
            insertSection(section as FormSection)
        }
    }

    // Questions

    private fun question(c: Cursor) = FormQuestion(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.getString(c.getColumnIndexOrThrow("guid")),
        c.getString(c.getColumnIndexOrThrow("question_link_guid")),
        c.stringOrNull("question"),
        c.getInt(c.getColumnIndexOrThrow("is_required")) != 0,
        TypeConverters.toEnumValue(c.getString(c.getColumnIndexOrThrow("answer_type"))),
        c.getLong(c.getColumnIndexOrThrow("sort_order")),
        c.getLong(c.getColumnIndexOrThrow("section_id")),
        c.stringOrNull("other_list_opt"),
        c.getLong(c.getColumnIndexOrThrow("revision")),
        c.stringOrNull("parent_question_id"),
        c.getColumnIndexOrThrow("parent_question_answer").let { if (c.isNull(it)) null else c.getInt(it) != 0 }
    )

    /**
     * Shared by both question insert paths: the Partial path passes answerType already as a
     * string, and insertQuestions passes the enum's name. question reads it back through
     * TypeConverters.toEnumValue.
     */
    private fun questionValues(
        guid: String, questionLinkGuid: String, question: String?, isRequired: Boolean, answerType: String,
        sortOrder: Long, sectionId: Long, otherListOpt: String?, revision: Long, parentQuestionId: String?,
        parentQuestionAnswer: Boolean?
    ) = ContentValues().apply {
        put("guid", guid)
        put("question_link_guid", questionLinkGuid)
        put("question", question)
        put("is_required", isRequired)
        put("answer_type", answerType)
        put("sort_order", sortOrder)
        put("section_id", sectionId)
        put("other_list_opt", otherListOpt)
        put("revision", revision)
        put("parent_question_id", parentQuestionId)
        put("parent_question_answer", parentQuestionAnswer)
    }

    private fun partialValues(q: FormQuestion.Partial) = questionValues(
        q.guid, q.questionLinkGuid, q.question, q.isRequired, q.answerType, q.sortOrder, q.sectionId,
        q.otherListOpt, q.revision, q.parentQuestionId, q.parentQuestionAnswer
    )

    /**
     * The questions of one section, in sort_order. observeFormsForJob and observeRecordedForm call
     * it for each section.
     */
    override fun getQuestions(sectionId: Long): ArrayList<*> =
        read("SELECT * FROM form_question WHERE section_id=? ORDER BY sort_order", arrayOf(sectionId), ::question)

    /**
     * Has no ORDER BY, so the order of questions across sections is not fixed.
     */
    override fun getValues(formId: Long): List<FormQuestion> =
        read("SELECT form_question.* FROM form_question JOIN form_section ON form_section.id=form_question.section_id " +
            "WHERE form_section.form_id=?", arrayOf(formId), ::question)

    /**
     * upsertFormQuestion treats the id found here as the row to update, but only when it is
     * greater than 0.
     */
    override fun findQuestionByLinkGuid(questionLinkGuid: String): FormQuestion? =
        read("SELECT * FROM form_question WHERE question_link_guid=?", arrayOf(questionLinkGuid), ::question)
            .firstOrNull()

    /**
     * An id of 0 means a new question, so the column is omitted. CONFLICT_ABORT makes a clash
     * throw.
     */
    override fun insertQuestion(formQuestion: FormQuestion.Partial): Long {
        val values = partialValues(formQuestion)
        if (formQuestion.id != 0L) {
            values.put("id", formQuestion.id)
        }
        return write { insert("form_question", SQLiteDatabase.CONFLICT_ABORT, values) }
    }

    override fun updateQuestion(formQuestion: FormQuestion.Partial) {
        updateRow("form_question", partialValues(formQuestion), formQuestion.id)
    }

    override fun deleteQuestions(questions: List<FormQuestion>) {
        for (question in questions) {
            write { delete("form_question", "id=?", arrayOf<Any?>(question.id)) }
        }
    }

    /**
     * Each element is cast to FormQuestion. With CONFLICT_IGNORE, a question that clashes with a
     * stored row, for example on id, is skipped and the stored row stays. A null id lets SQLite
     * assign one.
     */
    override fun insertQuestions(questions: ArrayList<*>) {
        for (q in questions) {
            q as FormQuestion
            val values = questionValues(
                q.guid, q.questionLinkGuid, q.question, q.isRequired, q.answerType.name, q.sortOrder,
                q.sectionId, q.otherListOpt, q.revision, q.parentQuestionId, q.parentQuestionAnswer
            )
            q.id?.let { values.put("id", it) }
            write { insert("form_question", SQLiteDatabase.CONFLICT_IGNORE, values) }
        }
    }

    // Recorded forms

    private fun recordedForm(c: Cursor) = RecordedForm(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.stringOrNull("guid"),
        c.getLong(c.getColumnIndexOrThrow("job_id")),
        c.getLong(c.getColumnIndexOrThrow("form_id")),
        DateConverter.toOffsetDateTime(c.getLong(c.getColumnIndexOrThrow("date")))!!,
        DateConverter.toOffsetDateTime(c.getLong(c.getColumnIndexOrThrow("modified")))!!,
        c.getColumnIndexOrThrow("sent").let { if (c.isNull(it)) null else DateConverter.toOffsetDateTime(c.getLong(it)) },
        c.stringOrNull("local_file_uri"),
        c.stringOrNull("remote_file_url"),
        c.getInt(c.getColumnIndexOrThrow("is_signed")) != 0,
        c.getInt(c.getColumnIndexOrThrow("ready_to_send")) != 0
    )

    /**
     * Returns null when no recorded form has this id. observeRecordedForm then emits null.
     */
    override fun getRecordedForm(recordedFormId: Long): RecordedForm? =
        read("SELECT * FROM recorded_form WHERE id=?", arrayOf(recordedFormId), ::recordedForm).firstOrNull()

    override suspend fun getRecordedForms(): List<RecordedForm> =
        read("SELECT * FROM recorded_form", arrayOf(), ::recordedForm)

    /**
     * Newest first by the date column.
     */
    override fun getRecordedFormsByJob(jobId: Long): ArrayList<*> =
        read("SELECT * FROM recorded_form WHERE job_id=? ORDER BY date DESC", arrayOf(jobId), ::recordedForm)

    /**
     * The detail the form screen shows: the recorded form, its incident link, and its form's
     * sections and questions, each with this record's answers, their photos and passengers.
     */
    override fun observeRecordedForm(recordedFormId: Long): LiveData<*> =
        liveData(arrayOf("recorded_form", "form", "form_section", "form_question", "form_answer", "associated_photo", "form_passenger", "incident_recorded_form")) {
            // When either the recorded form or its form is missing, the LiveData emits null rather
            // than a partial detail.
            val recorded = getRecordedForm(recordedFormId)
            val form = recorded?.let { getForm(it.formId) }
            if (recorded == null || form == null) null else {
                // All answers of the record are read once and then split by question id in memory,
                // instead of one query per question.
                val answers = getFormAnswers(recordedFormId).map { it as FormAnswer }
                val sections = getFormCategories(form.id).mapTo(ArrayList()) { section ->
                    FormSectionWithQuestions(section, getQuestions(section.id ?: 0L).mapTo(ArrayList()) { question ->
                        question as FormQuestion
                        // For each answer, the photos are read through the photo DAO with the FORM
                        // association and its passengers from form_passenger. Both tables are in
                        // the observed list, so a new photo or passenger refreshes the detail.
                        FormQuestionWithAnswer(question, answers.filter { it.questionId == question.id }.mapTo(ArrayList()) { answer ->
                            AnswerWithAttachments(answer,
                                database.photoDao().findRange(answer.id ?: 0L, AssociationType.FORM.association.toLong()),
                                read("SELECT * FROM form_passenger WHERE form_answer_id=?", arrayOf(answer.id), ::passenger))
                        })
                    })
                }
                // Only the first incident link is used. SyncState.valueOf throws for a status
                // string that does not name a SyncState.
                val incident = read("SELECT * FROM incident_recorded_form WHERE recorded_form_id=?", arrayOf(recordedFormId)) {
                    IncidentRecordedForm(it.getLong(it.getColumnIndexOrThrow("incident_id")), recordedFormId,
                        SyncState.valueOf(it.getString(it.getColumnIndexOrThrow("status"))))
                }.firstOrNull()
                RecordedFormDetail(recorded, incident, RecordedFormDetail.FormWithSections(form, sections))
            }
        }

    private fun passenger(c: Cursor) = FormPassenger(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.getLong(c.getColumnIndexOrThrow("form_answer_id")),
        c.stringOrNull("name"),
        c.stringOrNull("address"),
        c.stringOrNull("home_phone"),
        c.stringOrNull("mobile_phone")
    )

    /**
     * Same body as updateFormHeaders: the whole list goes through the insert adapter inside one
     * transaction.
     */
    override suspend fun updateRecordedForms(vararg forms: RecordedForm) {
        write { __insertAdapterOfRecordedForm.insert(forms.asList()) }
    }

    /**
     * Every form is written in one transaction, and map keeps the ids in the order of the input
     * array.
     */
    override suspend fun upsertRecordedForms(vararg forms: RecordedForm): List<Long> =
        write { forms.map { __insertAdapterOfRecordedForm.insertAndReturnId(it) } }

    /**
     * With CONFLICT_REPLACE, when a table constraint rejects the new row, SQLite deletes the
     * conflicting row and inserts this one. Writing a link again with a new status then leaves one
     * row with that status.
     */
    override suspend fun insertIncidentRecordedForm(form: IncidentRecordedForm) {
        write { insert("incident_recorded_form", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("incident_id", form.incidentId)
            put("recorded_form_id", form.recordedFormId)
            put("status", form.status.name)
        }) }
    }

    override suspend fun deleteIncidentRecordedForm(form: IncidentRecordedForm) {
        write { __deletionAdapterOfIncidentRecordedForm.handle(form) }
    }

    override suspend fun updateFormHeaders(vararg forms: RecordedForm) {
        write { __insertAdapterOfRecordedForm.insert(forms.asList()) }
    }

    /**
     * Forms without an id are skipped. Each delete runs in its own transaction.
     */
    override suspend fun deleteRecordedForms(vararg forms: RecordedForm) {
        for (form in forms) {
            form.id?.let { deleteRecordedForm(it) }
        }
    }

    /**
     * Deletes only the recorded_form row by id. No other table is written here.
     */
    override fun deleteRecordedForm(recordedFormId: Long) {
        write { delete("recorded_form", "id=?", arrayOf<Any?>(recordedFormId)) }
    }

    override fun updateRecordedFormPdf(update: RecordedForm.PdfDownloaded) {
        updateRow("recorded_form", ContentValues().apply { put("local_file_uri", update.localFileUri) }, update.id)
    }

    /**
     * The signed flag and the modified time change together. modified is stored as a timestamp
     * through DateConverter.
     */
    override suspend fun updateRecordedFormSigned(update: RecordedForm.Signed) {
        updateRow("recorded_form", ContentValues().apply {
            put("is_signed", update.isSigned)
            put("modified", DateConverter.toTimestamp(update.modified))
        }, update.id)
    }

    /**
     * Written after a send: the server guid, the send time, both file locations and readyToSend,
     * all in one row update.
     */
    override fun updateRecordedFormStatus(update: RecordedForm.Sent) {
        updateRow("recorded_form", ContentValues().apply {
            put("guid", update.guid)
            put("sent", DateConverter.toTimestamp(update.sent))
            put("local_file_uri", update.localFileUri)
            put("remote_file_url", update.remoteFileUrl)
            put("ready_to_send", update.readyToSend)
        }, update.id)
    }

    /**
     * Updates the record's own date from update.timestamp, together with modified.
     */
    override suspend fun updateRecordedFormDetail(update: RecordedForm.Date) {
        updateRow("recorded_form", ContentValues().apply {
            put("date", DateConverter.toTimestamp(update.timestamp))
            put("modified", DateConverter.toTimestamp(update.modified))
        }, update.id)
    }

    override fun updateRecordedFormSent(update: RecordedForm.Send) {
        updateRow("recorded_form", ContentValues().apply { put("ready_to_send", update.readyToSend) }, update.id)
    }

    /**
     * Only existing Transmission rows are updated; none is inserted. So a form with no
     * transmission row gets no status, and every row for the same associated id and type gets the
     * same values. upsertRecordedFormHeaders, for example, passes SUCCESSFUL with code 200.
     */
    override suspend fun updateFormStatuses(vararg transmissions: SentTransmission) {
        for (t in transmissions) {
            write { update("Transmission", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                put("completed_timestamp", t.completedTimestamp)
                put("transmission_status", transmissionStatusToString(this@FormDaoImpl, t.transmissionStatus))
                put("response_code", t.responseCode)
                put("response_body", t.responseBody)
            }, "associated_id=? AND transmission_type=?", arrayOf<Any?>(t.associatedId, t.transmissionType.name)) }
        }
    }

    // Answers

    private fun answer(c: Cursor) = FormAnswer(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.getLong(c.getColumnIndexOrThrow("recorded_form_id")),
        c.getLong(c.getColumnIndexOrThrow("question_id")),
        c.stringOrNull("answer"),
        c.stringOrNull("guid")
    )

    /**
     * The id is left out. insertAnswer adds it only when set, and updateAnswer passes it as the
     * WHERE key.
     */
    private fun answerValues(answer: FormAnswer) = ContentValues().apply {
        put("recorded_form_id", answer.recordedFormId)
        put("question_id", answer.questionId)
        put("answer", answer.answer)
        put("guid", answer.guid)
    }

    /**
     * Takes the first of any matching rows. upsertFormAnswer uses it to decide whether the answer
     * already exists.
     */
    override fun getAnswer(recordedFormId: Long, questionId: Long): FormAnswer? =
        read("SELECT * FROM form_answer WHERE recorded_form_id=? AND question_id=?",
            arrayOf(recordedFormId, questionId), ::answer).firstOrNull()

    // One row per answer and photo: an answer without a photo gives one row with null photo
    // columns.
    override fun getCreatedFormAnswers(recordedFormId: Long): List<CreatedFormAnswer> =
        read("SELECT form_question.guid AS question_guid, form_section.guid AS section_guid, form_answer.answer, form_question.answer_type, associated_photo._id AS photo_id, associated_photo.content_uri, associated_photo.remote_uri FROM form_answer JOIN form_question ON form_question.id=form_answer.question_id JOIN form_section ON form_section.id=form_question.section_id LEFT JOIN associated_photo ON associated_photo.associated_id=form_answer.id AND associated_photo.association_enum=? WHERE form_answer.recorded_form_id=?",
            arrayOf(AssociationType.FORM.association, recordedFormId)) { c ->
            CreatedFormAnswer(
                c.getString(c.getColumnIndexOrThrow("question_guid")),
                c.getString(c.getColumnIndexOrThrow("section_guid")),
                c.stringOrNull("answer"),
                TypeConverters.toEnumValue(c.getString(c.getColumnIndexOrThrow("answer_type"))),
                c.getColumnIndexOrThrow("photo_id").let { if (c.isNull(it)) null else c.getLong(it) },
                c.stringOrNull("content_uri"),
                c.stringOrNull("remote_uri")
            )
        }

    /**
     * Returns the answers of one recorded form in no fixed order. observeRecordedForm groups them
     * by question.
     */
    override fun getFormAnswers(recordedFormId: Long): ArrayList<*> =
        read("SELECT * FROM form_answer WHERE recorded_form_id=?", arrayOf(recordedFormId), ::answer)

    override fun getUnsentAnswers(): List<FormAnswer> =
        read("SELECT form_answer.* FROM form_answer JOIN recorded_form ON recorded_form.id=recorded_form_id WHERE ready_to_send=0 AND sent IS NULL",
            arrayOf(), ::answer)

    /**
     * COUNT(*) always returns exactly one row, so first() does not throw; 0 means no answer.
     */
    override fun countAnswers(recordedFormId: Long, questionId: Long): Int =
        read("SELECT COUNT(*) FROM form_answer WHERE recorded_form_id=? AND question_id=?",
            arrayOf(recordedFormId, questionId)) { it.getInt(0) }.first()

    /**
     * The id is read as an Int, and 0 is returned when no answer matches.
     */
    override fun getAnswerIdByGuid(recordedFormId: Long, questionId: Long, guid: String): Int =
        read("SELECT id FROM form_answer WHERE recorded_form_id=? AND question_id=? AND guid=?",
            arrayOf(recordedFormId, questionId, guid)) { it.getInt(0) }.firstOrNull() ?: 0

    /**
     * The question is matched by its link guid through the join. form_answer.guid is qualified
     * because form_question also has a guid column.
     */
    override fun findAnswerDetail(recordedFormId: Long, questionLinkGuid: String, guid: String): FormAnswer? =
        read("SELECT form_answer.* FROM form_answer JOIN form_question ON form_question.id=question_id WHERE recorded_form_id=? AND question_link_guid=? AND form_answer.guid=?",
            arrayOf(recordedFormId, questionLinkGuid, guid), ::answer).firstOrNull()

    /**
     * Emits the first answer for the question, or null, and again after any write to form_answer.
     */
    override fun observeAnswers(recordedFormId: Long, questionId: Long): LiveData<*> =
        liveData(arrayOf("form_answer")) { getAnswer(recordedFormId, questionId) }

    override fun observeQuestionAnswers(recordedFormId: Long, questionId: Long): Flow<*> =
        flow(arrayOf("form_answer")) { getAnswer(recordedFormId, questionId) }

    /**
     * Counts again after any write to form_answer. Answers of other records also trigger a
     * recount.
     */
    override fun observeAnswerCount(recordedFormId: Long, questionId: Long): LiveData<*> =
        liveData(arrayOf("form_answer")) { countAnswers(recordedFormId, questionId) }

    /**
     * A null id lets SQLite assign one, and the new row id is returned. CONFLICT_ABORT makes a
     * constraint clash throw.
     */
    override fun insertAnswer(answer: FormAnswer): Long {
        val values = answerValues(answer)
        answer.id?.let { values.put("id", it) }
        return write { insert("form_answer", SQLiteDatabase.CONFLICT_ABORT, values) }
    }

    /**
     * A null id is sent as 0. upsertFormAnswer always passes the id of the stored answer.
     */
    override fun updateAnswer(answer: FormAnswer) {
        updateRow("form_answer", answerValues(answer), answer.id ?: 0L)
    }

    override fun deleteFormAnswer(answer: FormAnswer) {
        write { delete("form_answer", "id=?", arrayOf<Any?>(answer.id)) }
    }

    /**
     * Removes all answers of one recorded form in a single delete.
     */
    override fun deleteAnswers(recordedFormId: Long) {
        write { delete("form_answer", "recorded_form_id=?", arrayOf<Any?>(recordedFormId)) }
    }

    /**
     * Notes are stored as ordinary form_answer rows, so they are read by the same answer queries.
     */
    override fun insertNote(note: FormAnswer) {
        insertAnswer(note)
    }

    override fun updateNote(note: FormAnswer) {
        updateAnswer(note)
    }

    override fun deleteNote(note: FormAnswer) {
        deleteFormAnswer(note)
    }

    // Passengers of a vehicle answer

    private fun passengerValues(p: FormPassenger) = ContentValues().apply {
        put("form_answer_id", p.formAnswerId)
        put("name", p.name)
        put("address", p.address)
        put("home_phone", p.homePhone)
        put("mobile_phone", p.mobilePhone)
    }

    /**
     * Returns the new row id. upsertPassenger calls this when the passenger has no id yet.
     */
    override fun insertAttachment(attachment: FormPassenger): Long {
        val values = passengerValues(attachment)
        attachment.id?.let { values.put("id", it) }
        return write { insert("form_passenger", SQLiteDatabase.CONFLICT_ABORT, values) }
    }

    /**
     * A null id is sent as 0, matching no passenger that upsertPassenger would route here.
     */
    override fun updateAttachment(attachment: FormPassenger) {
        updateRow("form_passenger", passengerValues(attachment), attachment.id ?: 0L)
    }

    override fun deletePassenger(passenger: FormPassenger) {
        write { delete("form_passenger", "id=?", arrayOf<Any?>(passenger.id)) }
    }

    /**
     * Only the sync status changes. The row is found by both the incident id and the recorded form
     * id.
     */
    override fun updateRecordedForm(form: IncidentRecordedForm) {
        write { update("incident_recorded_form", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
            put("status", form.status.name)
        }, "incident_id=? AND recorded_form_id=?", arrayOf<Any?>(form.incidentId, form.recordedFormId)) }
    }

    companion object {
        /**
         * Stores the status as its enum name, which listItem reads back with
         * TransmissionStatus.valueOf.
         */
        @JvmStatic
        fun transmissionStatusToString(dao: FormDaoImpl?, status: TransmissionStatus): String = status.name

        /**
         * A null value or one missing from FormEnum.map throws IllegalArgumentException with that
         * value in the message, which fails the whole read that met the row.
         */
        @JvmStatic
        fun stringToFormStatus(value: String?): FormEnum =
            FormEnum.map[value] ?: throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")

        /**
         * Gives the same result as stringToFormStatus.
         */
        @JvmStatic
        fun stringToFormEnum(value: String?): FormEnum = stringToFormStatus(value)

        @JvmStatic
        fun formStatusToString(dao: FormDaoImpl?, value: FormEnum): String = value.name

        @JvmStatic
        fun formEnumToString(dao: FormDaoImpl?, value: FormEnum): String = value.name

        /**
         * Throws when the column is absent from the result. SQL NULL is checked first and returned
         * as null instead of being passed to getString.
         */
        private fun Cursor.stringOrNull(column: String): String? {
            val index = getColumnIndexOrThrow(column)
            return if (isNull(index)) null else getString(index)
        }
    }
}
