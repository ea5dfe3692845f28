/*
 * Supplies one of two statements that flag records ready to send, chosen by kind.
 */
package app.dao;

public final class ReadyToSendQuery extends androidx.room.SharedSQLiteStatement {
    // Selects which of the statements below this instance represents.
    public final int kind;

    public ReadyToSendQuery(androidx.room.RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Argument 1 is the edit time stamp and argument 2 the JobID. One statement flags
                // every not-yet-ready Diary of that job that has a nonzero Revision, a non-empty
                // Note or WorkingConditions, or an EntityNoteIndex row.
                return "UPDATE Diary \n        SET ready_to_send=1, last_edit_time_stamp=? \n        WHERE ready_to_send=0 AND JobID=? \n        AND (Revision != 0 \n        OR Note != \"\" \n        OR WorkingConditions != \"\"\n        OR (SELECT COUNT(*) FROM EntityNoteIndex WHERE EntityNoteIndex.EntityRecordID=Diary.ID) != 0)";
            default:
                // Any other kind flags the single observation whose id is bound as argument 1.
                return "\n        UPDATE observation \n        SET ready_to_send=1\n        WHERE id=?\n    ";
        }
    }
}
