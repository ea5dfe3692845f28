/*
 * Holds one reusable Room statement that deletes every meeting_jha row for a meeting_id, which
 * callers bind as parameter 1.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class MeetingJhaDeleteAdapter extends SharedSQLiteStatement {
    public MeetingJhaDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM meeting_jha WHERE meeting_id = ?";
    }
}
