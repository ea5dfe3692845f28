/*
 * Inserts one row linking an employee to a meeting, with attendance and on-site flags and an
 * optional signature URI. INSERT OR IGNORE skips a row that would clash with an existing key or
 * unique constraint. Adding the same link twice therefore keeps the first row and raises no error.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.MeetingEmployee;

public final class MeetingEmployeeInserter extends EntityInsertionAdapter<MeetingEmployee> {
    public MeetingEmployeeInserter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `meeting_employee` (`_id`,`employee_id`,`meeting_id`,`attended`,`on_site`,`signature_uri`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, MeetingEmployee meetingEmployee) {
        Long id = meetingEmployee.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        // Employee and meeting ids are primitive longs, so both are always bound.
        statement.bindLong(2, meetingEmployee.getEmployeeId());
        statement.bindLong(3, meetingEmployee.getMeetingId());
        // Attended and on-site are stored as 1 or 0. A NULL can only appear at positions 1 and 6.
        statement.bindLong(4, meetingEmployee.getAttended() ? 1L : 0L);
        statement.bindLong(5, meetingEmployee.getOnSite() ? 1L : 0L);
        String signatureUri = meetingEmployee.getSignatureUri();
        if (signatureUri == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, signatureUri);
        }
    }
}
