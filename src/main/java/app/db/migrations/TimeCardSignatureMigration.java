/*
 * Adds time card signature support. It resets a pay-week start of 0 to 1 on Job rows and creates
 * five new tables with their indexes: one for signature questions, two for day and week answers to
 * them, and two for day and week signatures. No existing rows are copied, and the Job update is
 * the only change to existing data. The twenty statements are passed to
 * CollectionFormatter.execute in five batches of four.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.CollectionFormatter;

public final class TimeCardSignatureMigration extends Migration
{
    public TimeCardSignatureMigration(int i, int j)
    {
        super(i, j);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase sqldatabase)
    {
        // Only Job rows whose startOfPayweek is exactly 0 change; any other value, including null,
        // is left as it is. The question table comes first because the answer tables created later
        // declare foreign keys to its _id.
        CollectionFormatter.execute(sqldatabase,
            "UPDATE Job SET startOfPayweek = 1 WHERE startOfPayweek= 0", "CREATE TABLE ixnotia_signature_questions (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, question TEXT NOT NULL, is_yes_no INTEGER NOT NULL, slot INTEGER NOT NULL, business_unit_id INTEGER NOT NULL,  FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE)", "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_signature_questions_guid ON ixnotia_signature_questions(guid)", "CREATE INDEX IF NOT EXISTS index_ixnotia_signature_questions_business_unit_id ON ixnotia_signature_questions(business_unit_id)"
        );
        // The unique index allows one answer per employee, time card, job and question. All four
        // foreign keys declare ON DELETE CASCADE, to employee, ixnotia, Job and the question
        // table.
        CollectionFormatter.execute(sqldatabase,
            "CREATE TABLE ixnotia_day_signature_answer (ID INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, employee_id INTEGER NOT NULL, time_card_id INTEGER NOT NULL, job_id INTEGER NOT NULL, signature_question_id INTEGER NOT NULL, answer TEXT,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE, FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON DELETE CASCADE, FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE, FOREIGN KEY(signature_question_id) REFERENCES ixnotia_signature_questions(_id) ON DELETE CASCADE)", "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_employee_id_time_card_id_job_id_signature_question_id ON ixnotia_day_signature_answer(employee_id, time_card_id,job_id, signature_question_id)", "CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_time_card_id ON ixnotia_day_signature_answer(time_card_id)", "CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_job_id ON ixnotia_day_signature_answer(job_id)"
        );
        // Week answers are keyed by a date range instead of a time card. The unique index permits
        // one answer per employee, job, question, begin_date and end_date, so the same question
        // answered for two different ranges gives two rows.
        CollectionFormatter.execute(sqldatabase,
            "CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_signature_question_id ON ixnotia_day_signature_answer(signature_question_id)", "CREATE TABLE ixnotia_week_signature_answer (ID INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, employee_id INTEGER NOT NULL, job_id INTEGER NOT NULL, signature_question_id INTEGER NOT NULL, begin_date TEXT NOT NULL,end_date TEXT NOT NULL, answer TEXT,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE, FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE, FOREIGN KEY(signature_question_id) REFERENCES ixnotia_signature_questions(_id) ON DELETE CASCADE)", "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_week_signature_answer_employee_id_job_id_signature_question_id_begin_date_end_date ON ixnotia_week_signature_answer(employee_id, job_id,signature_question_id, begin_date,end_date)", "CREATE INDEX IF NOT EXISTS index_ixnotia_week_signature_answer_job_id ON ixnotia_week_signature_answer(job_id)"
        );
        // A day signature is unique per employee, time card, job and date. last_sync_date,
        // last_edit_date and ready_to_send are NOT NULL with no default, so every insert must
        // supply them.
        CollectionFormatter.execute(sqldatabase,
            "CREATE INDEX IF NOT EXISTS index_ixnotia_week_signature_answer_signature_question_id ON ixnotia_week_signature_answer(signature_question_id)", "CREATE TABLE ixnotia_day_signature (ID INTEGER PRIMARY KEY AUTOINCREMENT, employee_id INTEGER NOT NULL, time_card_id INTEGER NOT NULL, job_id INTEGER NOT NULL, content_uri TEXT NOT NULL, storage_url TEXT, date TEXT NOT NULL, last_sync_date INTEGER NOT NULL, last_edit_date INTEGER NOT NULL, ready_to_send INTEGER NOT NULL,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE,  FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON DELETE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)", "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_day_signature_employee_id_time_card_id_job_id_date ON ixnotia_day_signature(employee_id, time_card_id, job_id,date)", "CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_time_card_id ON ixnotia_day_signature(time_card_id)"
        );
        // Week signatures follow the day ones without time_card_id, add total_hours as REAL NOT
        // NULL, and are unique per employee, job, begin_date and end_date.
        CollectionFormatter.execute(sqldatabase,
            "CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_job_id ON ixnotia_day_signature(job_id)", "CREATE TABLE ixnotia_week_signature (ID INTEGER PRIMARY KEY AUTOINCREMENT, employee_id INTEGER NOT NULL, job_id INTEGER NOT NULL, content_uri TEXT NOT NULL, storage_url TEXT, begin_date TEXT NOT NULL, end_date TEXT NOT NULL, last_sync_date INTEGER NOT NULL, last_edit_date INTEGER NOT NULL, total_hours REAL NOT NULL, ready_to_send INTEGER NOT NULL,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)", "CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_week_signature_employee_id_job_id_begin_date_end_date ON ixnotia_week_signature(employee_id, job_id, begin_date,end_date)", "CREATE INDEX IF NOT EXISTS index_ixnotia_week_signature_job_id ON ixnotia_week_signature(job_id)"
        );
    }
}
