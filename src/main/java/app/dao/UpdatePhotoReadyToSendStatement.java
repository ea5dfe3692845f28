/*
 * Reusable Room UPDATE that marks one photo row ready to send. Callers bind last_edit_time_stamp
 * as argument 1 and the row's _id as argument 2.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class UpdatePhotoReadyToSendStatement extends SharedSQLiteStatement {
    public UpdatePhotoReadyToSendStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "\n        UPDATE photo \n        SET ready_to_send=1, last_edit_time_stamp=? \n        WHERE _id=?\n    ";
    }
}
