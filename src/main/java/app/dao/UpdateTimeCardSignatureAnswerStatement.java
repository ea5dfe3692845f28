package app.dao;

import room.RoomDatabase;
import room.SharedSQLiteStatement;

public final class UpdateTimeCardSignatureAnswerStatement extends SharedSQLiteStatement {
    public UpdateTimeCardSignatureAnswerStatement(RoomDatabase database) {
        super(database);
    }

    @Override // room.SharedSQLiteStatement
    public final String createQuery() {
        // Bind answer to parameter 1 and the row ID to parameter 2.
        return "UPDATE ixnotia_day_signature_answer SET answer =?  WHERE ID =?";
    }
}
