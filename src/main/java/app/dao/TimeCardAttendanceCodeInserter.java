/*
 * Inserts or replaces one attendance code in ixnotia_attendance_code, binding nine columns in list
 * order. OR REPLACE deletes a clashing row and stores the new one, so loading the same codes again
 * overwrites them instead of failing.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.CyroLiaAttendanceCode;

public final class TimeCardAttendanceCodeInserter extends EntityInsertionAdapter<CyroLiaAttendanceCode> {
    public TimeCardAttendanceCodeInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ixnotia_attendance_code` (`_id`,`guid`,`business_unit_id`,`is_employee`,`position`,`code`,`description`,`is_excluded`,`is_active`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CyroLiaAttendanceCode cyroLiaAttendanceCode) {
        // Only the id may be NULL. Guid, code and description have no null branch and must be set,
        // and business unit id and position are primitive longs that are always bound.
        Long id = cyroLiaAttendanceCode.get_id();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        statement.bindString(2, cyroLiaAttendanceCode.getGuid());
        statement.bindLong(3, cyroLiaAttendanceCode.getBusinessUnitId());
        // The employee, excluded and active flags are stored as 1 or 0; for example, an active
        // employee code that is not excluded binds 1, 0, 1.
        statement.bindLong(4, cyroLiaAttendanceCode.getEmployee() ? 1L : 0L);
        statement.bindLong(5, cyroLiaAttendanceCode.getPosition());
        statement.bindString(6, cyroLiaAttendanceCode.getCode());
        statement.bindString(7, cyroLiaAttendanceCode.getDescription());
        statement.bindLong(8, cyroLiaAttendanceCode.getExcluded() ? 1L : 0L);
        statement.bindLong(9, cyroLiaAttendanceCode.getActive() ? 1L : 0L);
    }
}
