/*
 * Room update adapter that writes every column of a MeetingType into the meeting_type row with the
 * same guid. Room takes the SQL from createQuery and calls bind once for each entity.
 */
package app.dao;

import app.model3.MeetingType;

public final class MeetingTypeUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public MeetingTypeUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `meeting_type` SET `guid` = ?,`name` = ?,`business_unit_id` = ?,`is_active` = ?,`is_free` = ?,`is_training` = ? WHERE `guid` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        MeetingType meetingType = (MeetingType) obj;
        statement.bindString(1, meetingType.getGuid());
        statement.bindString(2, meetingType.getName());
        statement.bindLong(3, meetingType.getBusinessUnitId());
        // Booleans are stored as 1 or 0.
        statement.bindLong(4, meetingType.getMeetingTypeIsActive() ? 1L : 0L);
        statement.bindLong(5, meetingType.getMeetingTypeIsFree() ? 1L : 0L);
        statement.bindLong(6, meetingType.getMeetingTypeIsTraining() ? 1L : 0L);
        // The guid fills both the SET slot and the WHERE slot, so the matched row keeps its key.
        statement.bindString(7, meetingType.getGuid());
    }
}
