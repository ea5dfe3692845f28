/*
 * Marks one recorded_form row as ready to send, selected by id from a RecordedForm.Send
 * projection.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.RecordedForm;

public final class RecordedFormReadyUpdater extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `recorded_form` SET `id` = ?,`ready_to_send` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        RecordedForm.Send record = (RecordedForm.Send) obj;
        c.bindLong(1, record.getId());
        // ready_to_send is always written as 1, so the projection's own state never changes the
        // value written; the id fills both SET and WHERE.
        c.bindLong(2, 1L);
        c.bindLong(3, record.getId());
    }

    public RecordedFormReadyUpdater(RoomDatabase database) {
        super(database);
    }
}
