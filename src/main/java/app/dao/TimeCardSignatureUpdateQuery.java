/*
 * Holds a reusable Room statement that sets one signature-answer row's answer; callers bind the
 * answer at index 1 and the row ID at index 2.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TimeCardSignatureUpdateQuery extends SharedSQLiteStatement {
    @Override    // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE ixnotia_week_signature_answer SET answer =?  WHERE ID =?";
    }

    public TimeCardSignatureUpdateQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
