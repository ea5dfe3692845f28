/*
 * Moves the schema from version 83 to 84 by building a new set of form tables, copying the old
 * form data into them and then dropping the old tables. Before any SQL runs, migrate resolves the
 * config store and account through a Hilt entry point and marks form headers as not synced for
 * that account. The statements run in a fixed order: form definitions, then sections and
 * questions, recorded forms, answers, incident links, job links and passengers. Each step finds
 * the new integer ids by joining on GUIDs that earlier steps copied, so reordering the steps would
 * leave joins with nothing to match.
 */
package app.db.migrations

import android.accounts.Account
import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.AccountStoreProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Migration that replaces the existing form tables with the new forms tables
 */
class FormTablesMigration(
    private val appContext: Context
) : Migration(83, 84) {
    /**
     * The migration only receives a Context, so it reaches these bindings through an entry point
     * on the application's singleton component; both bindings must be provided there.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FormComponent {
        fun getSessionComponent(): AccountStoreProvider
        fun getAccount(): Account
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        // This is resolved on every migrate call, and the database is not touched until both
        // bindings are obtained.
        val formComponent = EntryPointAccessors.fromApplication(appContext, FormComponent::class.java)
        val sessionComponent = formComponent.getSessionComponent()
        val account = formComponent.getAccount()
        val accountStore = sessionComponent.getConfigStore()

        // This runs before any SQL, so the flag is already changed if a statement below throws.
        accountStore.setFormHeadersSynced(account, false)

        db.apply {
            // The INSERTs below never set requires_update, so every migrated form gets the default
            // of 1; the unique index on form_link_guid is why the old header tables are
            // deduplicated first.
            execSQL("CREATE TABLE IF NOT EXISTS form (id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, form_link_guid TEXT NOT NULL, revision INTEGER NOT NULL, overall_form_version INTEGER NOT NULL, name TEXT, business_unit_id INTEGER NOT NULL, user_type TEXT, application_enum INTEGER NOT NULL, form_enum TEXT NOT NULL, is_active INTEGER NOT NULL, has_signature INTEGER NOT NULL, pdf_url TEXT, local_pdf_uri TEXT, requires_update INTEGER NOT NULL DEFAULT 1, FOREIGN KEY (business_unit_id) REFERENCES BusinessUnit (ID) ON DELETE CASCADE ON UPDATE NO ACTION)")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_form_form_link_guid ON form (form_link_guid)")
            execSQL("CREATE INDEX IF NOT EXISTS index_form_business_unit_id ON form (business_unit_id)")

            execSQL("CREATE TABLE IF NOT EXISTS form_section (id INTEGER PRIMARY KEY AUTOINCREMENT, form_id INTEGER NOT NULL, guid TEXT NOT NULL, section_link_guid TEXT NOT NULL, name TEXT, sort_order INTEGER NOT NULL, revision INTEGER NOT NULL, FOREIGN KEY (form_id) REFERENCES form (id) ON DELETE CASCADE ON UPDATE NO ACTION)")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_form_section_section_link_guid ON form_section (section_link_guid)")
            execSQL("CREATE INDEX IF NOT EXISTS index_form_section_form_id ON form_section (form_id)")

            execSQL("CREATE TABLE IF NOT EXISTS form_question (id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, question_link_guid TEXT NOT NULL, question TEXT, is_required INTEGER NOT NULL, answer_type TEXT NOT NULL, sort_order INTEGER NOT NULL, section_id INTEGER NOT NULL, other_list_opt TEXT, revision INTEGER NOT NULL, parent_question_id TEXT, parent_question_answer INTEGER, is_manager INTEGER, FOREIGN KEY (section_id) REFERENCES form_section (id) ON DELETE CASCADE ON UPDATE NO ACTION)")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_form_question_question_link_guid ON form_question (question_link_guid)")
            execSQL("CREATE INDEX IF NOT EXISTS index_form_question_section_id ON form_question (section_id)")

            execSQL("CREATE TABLE IF NOT EXISTS recorded_form (id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT, job_id INTEGER NOT NULL, form_id INTEGER NOT NULL, date INTEGER NOT NULL, modified INTEGER NOT NULL, sent INTEGER, local_file_uri TEXT, remote_file_url TEXT, is_signed INTEGER NOT NULL, ready_to_send INTEGER NOT NULL, FOREIGN KEY (job_id) REFERENCES Job (ID) ON DELETE CASCADE ON UPDATE NO ACTION, FOREIGN KEY (form_id) REFERENCES form (id) ON DELETE CASCADE ON UPDATE NO ACTION)")
            execSQL("CREATE INDEX IF NOT EXISTS index_recorded_form_job_id ON recorded_form (job_id)")
            execSQL("CREATE INDEX IF NOT EXISTS index_recorded_form_form_id ON recorded_form (form_id)")

            execSQL("CREATE TABLE IF NOT EXISTS form_answer (id INTEGER PRIMARY KEY AUTOINCREMENT, recorded_form_id INTEGER NOT NULL, question_id INTEGER NOT NULL, answer TEXT, guid TEXT, FOREIGN KEY (question_id) REFERENCES form_question (id) ON DELETE CASCADE ON UPDATE NO ACTION)")
            execSQL("CREATE INDEX IF NOT EXISTS index_form_answer_question_id ON form_answer (question_id)")

            execSQL("CREATE TABLE IF NOT EXISTS incident_recorded_form (incident_id INTEGER NOT NULL, recorded_form_id INTEGER NOT NULL, status TEXT NOT NULL, PRIMARY KEY (incident_id, recorded_form_id), FOREIGN KEY (incident_id) REFERENCES Incident (ID) ON DELETE CASCADE ON UPDATE NO ACTION, FOREIGN KEY (recorded_form_id) REFERENCES recorded_form (id) ON DELETE CASCADE ON UPDATE NO ACTION)")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_incident_recorded_form_incident_id_recorded_form_id ON incident_recorded_form (incident_id, recorded_form_id)")
            execSQL("CREATE INDEX IF NOT EXISTS index_incident_recorded_form_recorded_form_id ON incident_recorded_form (recorded_form_id)")

            execSQL("CREATE TABLE IF NOT EXISTS form_passenger (id INTEGER PRIMARY KEY AUTOINCREMENT, form_answer_id INTEGER NOT NULL, name TEXT, address TEXT, home_phone TEXT, mobile_phone TEXT, FOREIGN KEY(form_answer_id) REFERENCES form_answer(id) ON DELETE CASCADE)")
            execSQL("CREATE INDEX IF NOT EXISTS index_form_passenger_form_answer_id ON form_passenger (form_answer_id)")

            // This value is spliced into the PDF header INSERT as a literal, so every migrated PDF
            // form is assigned to the current business unit.
            val companyId = sessionComponent.getConfigStore().getCurrentBusinessUnitFor(appContext)

            // Keeps only the highest _id for each form_link_guid; for example, rows 3 and 7
            // sharing a GUID leave only row 7, so the copy cannot break the unique form_link_guid
            // index.
            execSQL("DELETE FROM FillablePdfFormHeader WHERE _id NOT IN (SELECT MAX(_id) FROM FillablePdfFormHeader GROUP BY form_link_guid)")
            // PDF headers become forms with revision 1, form_enum 'PDF', is_active 1 and
            // has_signature 0, and category_name is carried into user_type.
            execSQL("INSERT INTO form(guid, form_link_guid, revision, overall_form_version, name, business_unit_id, user_type, application_enum, form_enum, is_active, has_signature, pdf_url, local_pdf_uri) SELECT guid, form_link_guid, 1, form_version, name, $companyId, category_name, app_type, 'PDF', 1, 0, pdf_remote_url,  pdf_local_uri FROM FillablePdfFormHeader")
            // This applies the same keep-the-highest-ID rule to the created form headers, grouped
            // by FormLinkGuid.
            execSQL("DELETE FROM FormHeaders WHERE ID NOT IN (SELECT MAX(ID) FROM FormHeaders GROUP BY FormLinkGuid)")
            // Created forms keep their own revision, activity and signature flags, get form_enum
            // 'CREATED', and have no PDF URL or local URI.
            execSQL("INSERT INTO form(guid, form_link_guid, revision, overall_form_version, name, business_unit_id, user_type, application_enum, form_enum, is_active, has_signature, pdf_url, local_pdf_uri) SELECT FormGuid, FormLinkGuid, Revision, OverallFormVersion, Name, BusinessUnitID, UserType, ApplicationEnum, 'CREATED', IsActive, HasSignature, NULL, NULL FROM FormHeaders")

            // Sections are deduplicated by SectionLinkGuid so that section_link_guid stays unique
            // in form_section.
            execSQL("DELETE FROM M_FormSection WHERE ID NOT IN (SELECT MAX(ID) FROM M_FormSection GROUP BY SectionLinkGuid)")
            // The join swaps the old FormLinkGuid for the new form.id; the inner join drops any
            // section whose form was not copied.
            execSQL("INSERT INTO form_section(form_id, guid, section_link_guid, name, sort_order, revision) SELECT form.id, M_FormSection.Guid, SectionLinkGuid, M_FormSection.Name, Sort, M_FormSection.Revision FROM M_FormSection JOIN form ON form.form_link_guid=M_FormSection.FormLinkGuid")

            execSQL("DELETE FROM M_FormQuestion WHERE ID NOT IN (SELECT MAX(ID) FROM M_FormQuestion GROUP BY QuestionLinkGuid)")
            // Numeric answer types become names; for example, 200 becomes 'PASSENGER_LIST', and
            // any code not listed becomes 'UNKNOWN'. section_id is resolved through the unique
            // section_link_guid.
            execSQL("INSERT INTO form_question(guid, question_link_guid, question, is_required, answer_type, sort_order, section_id, other_list_opt, revision) SELECT M_FormQuestion.Guid, QuestionLinkGuid, Question, IsRequired, CASE AnswerTypeEnum WHEN 0 THEN 'UNKNOWN' WHEN 1 THEN 'YES_NO' WHEN 2 THEN 'DATE' WHEN 3 THEN 'TIME' WHEN 4 THEN 'DATE_TIME' WHEN 5 THEN 'MULTI_LINE_TEXT' WHEN 6 THEN 'SINGLE_LINE_TEXT' WHEN 7 THEN 'JOB_LIST' WHEN 8 THEN 'EMPLOYEE_LIST' WHEN 9 THEN 'FOREMAN_LIST' WHEN 10 THEN 'EQUIPMENT_LIST' WHEN 11 THEN 'CUSTOM_LIST' WHEN 12 THEN 'NUMBER' WHEN 13 THEN 'INTEGER' WHEN 14 THEN 'ATTACHMENT' WHEN 15 THEN 'NON_QUESTION' WHEN 16 THEN 'TWO_LEVEL_LIST' WHEN 17 THEN 'OBJECT' WHEN 18 THEN 'SIGNATURE' WHEN 200 THEN 'PASSENGER_LIST' WHEN 201 THEN 'WITNESS_SIGNATURE' WHEN 202 THEN 'ROOT_CAUSE' ELSE 'UNKNOWN' END, Sort, form_section.id, OtherListOpt, M_FormQuestion.Revision FROM M_FormQuestion JOIN form_section ON form_section.section_link_guid=M_FormQuestion.SectionLinkGuid")

            // Filled PDF forms become recorded forms with is_signed = 0 and their timestamps
            // copied unchanged.
            execSQL("INSERT INTO recorded_form(guid, job_id, form_id, date, modified, sent, local_file_uri, remote_file_url, is_signed, ready_to_send) SELECT FillablePdfForm.guid, job_id, form.id, created_date, last_modified, last_synced, pdf_local_uri, pdf_remote_url, 0, ready_to_send FROM FillablePdfForm JOIN form ON form.form_link_guid=FillablePdfForm.form_link_guid")
            // The FormAnswers times are multiplied by 1000; for example, 1700000000 becomes
            // 1700000000000. A NULL SentDate stays NULL.
            execSQL("INSERT INTO recorded_form(guid, job_id, form_id, date, modified, sent, local_file_uri, remote_file_url, is_signed, ready_to_send) SELECT FormAnswers.Guid, JobID, form.id, FormDate * 1000, LastRevisedDate * 1000, SentDate * 1000, NULL, NULL, signed, ready_to_send FROM FormAnswers JOIN form ON form.form_link_guid=FormAnswers.FormLinkGuid")

            // Each answer reaches its recorded form through FormAnswerID, then the old FormAnswers
            // row, then the Guid matched against recorded_form.guid, so recorded_form must already
            // be filled. The answer's own guid is kept for the passenger step.
            execSQL("INSERT INTO form_answer(recorded_form_id, question_id, answer, guid) SELECT recorded_form.id, form_question.id, answer, FormAnswersQuestion.Guid FROM FormAnswersQuestion JOIN form_question ON form_question.question_link_guid=FormAnswersQuestion.QuestionLinkGuid JOIN FormAnswers ON FormAnswers.ID=FormAnswerID JOIN recorded_form ON recorded_form.guid=FormAnswers.Guid")

            // InstanceID becomes incident_id, and status codes 0 to 3 are turned into their names;
            // the recorded form is found through the same FormAnswers guid chain as the answers.
            execSQL("INSERT INTO incident_recorded_form(incident_id, recorded_form_id, status) SELECT FormByAppAndInstance.InstanceID, recorded_form.id, CASE FormByAppAndInstance.Status WHEN 0 THEN 'START' WHEN 1 THEN 'UPDATE' WHEN 2 THEN 'DONE' WHEN 3 THEN 'SENT' END FROM FormByAppAndInstance JOIN FormAnswers ON FormAnswers.ID=FormByAppAndInstance.FormID JOIN recorded_form ON recorded_form.guid=FormAnswers.Guid")

            // Convert form_job table
            execSQL("ALTER TABLE form_job RENAME TO form_job_old")
            // The old table was renamed rather than dropped so its rows can still be translated
            // below; the new key is the pair of form_id and job_id.
            execSQL("CREATE TABLE IF NOT EXISTS form_job (form_id INTEGER NOT NULL, job_id INTEGER NOT NULL, PRIMARY KEY (form_id, job_id), FOREIGN KEY (form_id) REFERENCES form(id) ON DELETE CASCADE ON UPDATE NO ACTION, FOREIGN KEY (job_id) REFERENCES Job(ID) ON DELETE CASCADE ON UPDATE NO ACTION)")
            execSQL("CREATE INDEX IF NOT EXISTS index_form_job_job_id ON form_job (job_id)")
            // Old 'PDF' rows point at a filled PDF form, whose form_link_guid gives the new form
            // id and whose own job_id is used. INSERT OR IGNORE collapses repeats, so two filled
            // copies of one form on the same job give one row.
            execSQL("INSERT OR IGNORE INTO form_job (form_id, job_id) SELECT form.id, FillablePdfForm.job_id FROM form_job_old JOIN FillablePdfForm ON FillablePdfForm._id=form_job_old.form_id AND form_job_old.form_type='PDF' JOIN form ON form.form_link_guid=FillablePdfForm.form_link_guid")
            // Old 'CREATED' and 'HYBRID' rows point at a FormAnswers row, and its FormLinkGuid
            // gives the new form id.
            execSQL("INSERT OR IGNORE INTO form_job (form_id, job_id) SELECT form.id, job_id FROM form_job_old JOIN FormAnswers ON FormAnswers.ID=form_job_old.form_id AND (form_job_old.form_type='CREATED' OR form_job_old.form_type='HYBRID') JOIN form ON form.form_link_guid=FormAnswers.FormLinkGuid")

            // Passengers attached to an old answer through ParentID are moved to the new
            // form_answer that carries the same guid.
            execSQL("INSERT INTO form_passenger(form_answer_id, name, address, home_phone, mobile_phone) SELECT form_answer.id, old.Name, old.Address, old.HomePhone, old.MobilePhone FROM IncidentPassenger AS old JOIN FormAnswersQuestion ON FormAnswersQuestion.ID = old.ParentID JOIN form_answer ON form_answer.guid = FormAnswersQuestion.Guid")

            // Queued transmissions of the two old form types are removed before the tables they
            // came from are dropped.
            execSQL("DELETE FROM transmission WHERE transmission_type='FORM' OR transmission_type='PDF_FORM'")
            // The old job table is dropped only after both job-link copies have read it.
            execSQL("DROP TABLE IF EXISTS form_job_old")

            // The old tables are dropped last, after every INSERT has read from them; IF EXISTS
            // stops a table that is already missing from failing the migration.
            execSQL("DROP TABLE IF EXISTS FillablePdfForm")
            execSQL("DROP TABLE IF EXISTS FillablePdfFormHeader")
            execSQL("DROP TABLE IF EXISTS FormAnswers")
            execSQL("DROP TABLE IF EXISTS FormAnswersQuestion")

            execSQL("DROP TABLE IF EXISTS FormAnswersSection")
            execSQL("DROP TABLE IF EXISTS FormByAppAndInstance")
            execSQL("DROP TABLE IF EXISTS FormHeaders")
            execSQL("DROP TABLE IF EXISTS M_Form")

            execSQL("DROP TABLE IF EXISTS M_FormQuestion")
            execSQL("DROP TABLE IF EXISTS M_FormSection")
            execSQL("DROP TABLE IF EXISTS M_UserDefinedFormType")
            execSQL("DROP TABLE IF EXISTS FormAnswerQuestionMultiLevelAnswer")
            execSQL("DROP TABLE IF EXISTS IncidentPassenger")
        }
    }
}
