/*
 * Deletes a single row by key from one of two tables chosen by kind. Kind 0 removes from
 * form_passenger by id, and any other kind removes from meeting_employee by _id. The query and the
 * cast in bind follow the same kind, so passing the other entity type throws ClassCastException.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.FormPassenger;
import app.model3.MeetingEmployee;

public final class FormPassengerDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction. It picks both the table and the entity type that bind expects.
     */
    public final int kind;

    public FormPassengerDeleteAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `form_passenger` WHERE `id` = ?";
            default:
                return "DELETE FROM `meeting_employee` WHERE `_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        switch (this.kind) {
            case 0:
                // A null ID binds NULL, which matches no row, so nothing is deleted. The same
                // holds in the meeting_employee branch.
                Long l = ((FormPassenger) obj).getId();
                if (l == null) {
                    connection.bindNull(1);
                    return;
                } else {
                    connection.bindLong(1, l.longValue());
                    return;
                }
            default:
                l = ((MeetingEmployee) obj).getId();
                if (l == null) {
                    connection.bindNull(1);
                    return;
                } else {
                    connection.bindLong(1, l.longValue());
                    return;
                }
        }
    }
}
