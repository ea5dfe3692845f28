/*
 * Inserts or replaces one hours entry in ixnotia_entry. The entry links a time card resource and
 * quantity, plus an optional attendance code, with regular, overtime and double hours.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.CyroLiaEntry;

public final class TimeCardEntryInserter extends EntityInsertionAdapter<CyroLiaEntry> {
    public TimeCardEntryInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ixnotia_entry` (`_id`,`time_card_resource_id`,`time_card_quantity_id`,`attendance_code_id`,`hours`,`overtime_hours`,`double_hours`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CyroLiaEntry cyroLiaEntry) {
        Long id = cyroLiaEntry.get_id();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        // Resource and quantity ids are primitive longs and are always bound. Only the attendance
        // code link at position 4 may be NULL.
        statement.bindLong(2, cyroLiaEntry.getTimeCardResourceId());
        statement.bindLong(3, cyroLiaEntry.getTimeCardQuantityId());
        Long attendanceCodeId = cyroLiaEntry.getAttendanceCodeId();
        if (attendanceCodeId == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, attendanceCodeId.longValue());
        }
        // Each hours value is nullable, so an entry can leave any of the three as SQL NULL rather
        // than 0. The Float is widened to double for bindDouble. This is exact for values like
        // 7.5f, but 0.1f is stored as 0.10000000149011612.
        Float hours = cyroLiaEntry.getHours();
        if (hours == null) {
            statement.bindNull(5);
        } else {
            statement.bindDouble(5, hours.floatValue());
        }
        Float overtimeHours = cyroLiaEntry.getOvertimeHours();
        if (overtimeHours == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, overtimeHours.floatValue());
        }
        Float doubleHours = cyroLiaEntry.getDoubleHours();
        if (doubleHours == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, doubleHours.floatValue());
        }
    }
}
