/*
 * Rebuilds form_question through temp_form_question with the same twelve columns and a foreign key
 * from section_id to form_section that cascades on delete, then indexes the rebuilt table and
 * renames one answer_type value. The create, copy, drop and rename statements are passed in that
 * order, since the copy needs both tables and the rename needs the old name free.
 */
package app.db.migrations;

import app.db.CollectionFormatter;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class FormQuestionMigration extends Migration {
    public FormQuestionMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // The SELECT lists the columns in the new table's order, so the positional INSERT lines
        // them up; id is copied, so rows keep their ids.
        CollectionFormatter.execute(database,
                "CREATE TABLE IF NOT EXISTS temp_form_question(\n" +
                        "    id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                        "    guid TEXT NOT NULL,\n" +
                        "    question_link_guid TEXT NOT NULL,\n" +
                        "    question TEXT,\n" +
                        "    is_required INTEGER NOT NULL,\n" +
                        "    answer_type TEXT NOT NULL,\n" +
                        "    sort_order INTEGER NOT NULL,\n" +
                        "    section_id INTEGER NOT NULL,\n" +
                        "    other_list_opt TEXT,\n" +
                        "    revision INTEGER NOT NULL,\n" +
                        "    parent_question_id TEXT,\n" +
                        "    parent_question_answer INTEGER,\n" +
                        "    FOREIGN KEY (section_id) REFERENCES form_section (id) ON DELETE CASCADE ON UPDATE NO ACTION\n" +
                        ")",
                "INSERT INTO temp_form_question\n" +
                        "SELECT id, guid, question_link_guid, question, is_required, answer_type, " +
                        "sort_order, section_id, other_list_opt, revision, parent_question_id, " +
                        "parent_question_answer\n" +
                        "FROM form_question",
                "DROP TABLE form_question",
                "ALTER TABLE temp_form_question RENAME TO form_question");

        // The indexes follow the rename because they name form_question, and duplicate
        // question_link_guid values would make the unique index fail. Rows holding TWO_LEVEL_LIST
        // end up as MULTI_LEVEL_LIST.
        CollectionFormatter.execute(database,
                "CREATE UNIQUE INDEX IF NOT EXISTS index_form_question_question_link_guid " +
                        "ON form_question (question_link_guid)",
                "CREATE INDEX IF NOT EXISTS index_form_question_section_id " +
                        "ON form_question (section_id)",
                "UPDATE form_question \nSET answer_type=\"MULTI_LEVEL_LIST\" \nWHERE answer_type=\"TWO_LEVEL_LIST\""
        );
    }
}
