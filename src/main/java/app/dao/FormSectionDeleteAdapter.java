/*
 * A Room deletion adapter whose target depends on kind. Kind 0 deletes a FormSection by id; any
 * other kind deletes a meeting_jha link row matched by meeting id and jha id together. The object
 * passed to bind must be the entity type for the kind, or the cast throws a ClassCastException.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.FormSection;
import app.model3.JhaRecordLink;

public final class FormSectionDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // Selects which table this adapter deletes from.
    public final int kind;

    public FormSectionDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `form_section` WHERE `id` = ?";
            default:
                return "DELETE FROM `meeting_jha` WHERE `meeting_id` = ? AND `jha_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object object) {
        switch (this.kind) {
            case 0: {
                Long formSectionId = ((FormSection) object).getId();
                // A null id binds NULL. Because `id = NULL` never matches in SQL, deleting a
                // section that has no id removes nothing.
                if (formSectionId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, formSectionId);
                }
                return;
            }
            default: {
                JhaRecordLink entity = (JhaRecordLink) object;
                // The ids are bound in the order of the WHERE placeholders: meeting_id first, then
                // jha_id.
                stmt.bindLong(1, entity.meetingId);
                stmt.bindLong(2, entity.jhaId);
                return;
            }
        }
    }
}
