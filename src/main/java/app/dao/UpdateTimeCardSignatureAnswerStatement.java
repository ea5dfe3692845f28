/*
 * Reusable Room UPDATE that writes an answer into one ixnotia_day_signature_answer row. Callers
 * bind the answer first and the row ID second.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class UpdateTimeCardSignatureAnswerStatement extends SharedSQLiteStatement {
    public UpdateTimeCardSignatureAnswerStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE ixnotia_day_signature_answer SET answer =?  WHERE ID =?";
    }
}
