/*
 * Reusable Room statement that deletes the recorded_form row whose id equals its one bound
 * parameter.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class DeleteRecordedFormStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM recorded_form WHERE id=?";
    }

    public DeleteRecordedFormStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
