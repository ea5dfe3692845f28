/*
 * Deletes ixnotia_job rows matching both a time card id (argument 1) and a job id (argument 2);
 * the newlines inside the SQL are plain whitespace.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TimeCardJobDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        DELETE FROM ixnotia_job \n        WHERE time_card_id=?\n        AND job_id=?\n        ";
    }

    public TimeCardJobDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
