/*
 * Deletes the form_answer row whose id matches the given FormAnswer. Room prepares the statement
 * once and binds each entity in turn.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.FormAnswer;

public final class FormAnswerDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public FormAnswerDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `form_answer` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        // A null id binds NULL, and `id` = NULL matches nothing, so an answer with no id deletes
        // no row.
        Long id = ((FormAnswer) obj).getId();
        if (id == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, id.longValue());
        }
    }
}
