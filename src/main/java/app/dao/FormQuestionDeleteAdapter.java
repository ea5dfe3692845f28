/*
 * A Room deletion adapter whose target depends on kind. Kind 0 deletes a FormQuestion by id; any
 * other kind deletes a MeetingFillablePdfHeader matched by its form guid and topic guid together.
 * createQuery supplies the SQL, and bind fills its placeholders for each entity. The object passed
 * to bind must be the entity type for the kind, or the cast throws a ClassCastException.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.FormQuestion;
import app.model3.MeetingFillablePdfHeader;

public final class FormQuestionDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // Selects which table this adapter deletes from.
    public final int kind;

    public FormQuestionDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `form_question` WHERE `id` = ?";
            default:
                return "DELETE FROM `meeting_fillable_pdf_header` WHERE `form_guid` = ? AND `topic_guid` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object object) {
        switch (this.kind) {
            case 0: {
                Long id = ((FormQuestion) object).id;
                // A null id binds NULL. In SQL, `id = NULL` matches no row, so deleting a question
                // that has no id removes nothing.
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, id);
                }
                return;
            }
            default: {
                MeetingFillablePdfHeader entity = (MeetingFillablePdfHeader) object;
                // The guids are bound in the same order as the WHERE placeholders: form_guid
                // first, then topic_guid.
                stmt.bindString(1, entity.getFormGuid());
                stmt.bindString(2, entity.getTopicGuid());
                return;
            }
        }
    }
}
