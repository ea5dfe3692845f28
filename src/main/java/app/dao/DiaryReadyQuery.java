/*
 * Marks one Diary row ready to send, with the edit time stamp as argument 1 and the row ID as
 * argument 2. A row with zero Revision, empty Note and WorkingConditions, and no EntityNoteIndex
 * row is left unchanged.
 */
package app.dao;

public final class DiaryReadyQuery extends androidx.room.SharedSQLiteStatement {
    public DiaryReadyQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE Diary \n        SET ready_to_send=1, last_edit_time_stamp=? \n        WHERE ID=? \n        AND (Revision != 0 \n        OR Note != '' \n        OR WorkingConditions != ''\n        OR (SELECT COUNT(*) FROM EntityNoteIndex WHERE EntityNoteIndex.EntityRecordID=Diary.ID) != 0)\n        ";
    }
}
