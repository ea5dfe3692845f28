/*
 * Binds a CyroLiaEntry to a Room update statement that rewrites one ixnotia_entry row, found by
 * its _id. Room calls createQuery once for the SQL, then calls bind for each entity before it runs
 * the statement.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.CyroLiaEntry;

/**
 * Updates one ixnotia_entry row by its _id, with the columns TimeCardEntryInserter writes.
 */
public final class EntryUpdateAdapter extends EntityDeletionOrUpdateAdapter<CyroLiaEntry> {
    public EntryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // There are eight placeholders. The first seven set columns and the eighth is the WHERE
        // key, so bind must fill indexes 1 to 8 in this order. With OR ABORT, a constraint
        // conflict stops the statement and rolls back its change.
        return "UPDATE OR ABORT `ixnotia_entry` SET `_id` = ?,`time_card_resource_id` = ?,`time_card_quantity_id` = ?,`attendance_code_id` = ?,`hours` = ?,`overtime_hours` = ?,`double_hours` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CyroLiaEntry entry) {
        // The id is read once and bound twice, to 1 for SET _id and to 8 for WHERE. A matched row
        // therefore keeps its key. A null id makes the WHERE read _id = NULL, which SQL never
        // counts as true, so no row is updated.
        Long id = entry.get_id();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        statement.bindLong(2, entry.getTimeCardResourceId());
        statement.bindLong(3, entry.getTimeCardQuantityId());
        Long attendanceCodeId = entry.getAttendanceCodeId();
        if (attendanceCodeId == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, attendanceCodeId.longValue());
        }
        Float hours = entry.getHours();
        if (hours == null) {
            statement.bindNull(5);
        } else {
            // The float is widened to a double for SQLite's REAL type; 7.5f binds as 7.5.
            statement.bindDouble(5, hours.floatValue());
        }
        Float overtimeHours = entry.getOvertimeHours();
        if (overtimeHours == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, overtimeHours.floatValue());
        }
        Float doubleHours = entry.getDoubleHours();
        if (doubleHours == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, doubleHours.floatValue());
        }
        if (id == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, id.longValue());
        }
    }
}
