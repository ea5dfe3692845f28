/*
 * Room update adapter that binds an InspectionSignature.UpdateSignature into a statement rewriting
 * the columns of the row whose ID matches.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.InspectionSignature;

/**
 * Writes a signature's signer, file and ready flag onto the InspectionSignature row with its ID.
 */
public final class SignaturePartialUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SignaturePartialUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure stop this statement and raise an error. ID is set to
        // the same value it is matched on.
        return "UPDATE OR ABORT `InspectionSignature` SET `ID` = ?,`SignerName` = ?,`SignatureFileName` = ?,`ReadyToSend` = ? WHERE `ID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        InspectionSignature.UpdateSignature signature = (InspectionSignature.UpdateSignature) value;
        // The same ID goes into placeholders 1 and 5, so the row keeps its key.
        statement.bindLong(1, signature.getId());
        if (signature.getSignerName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, signature.getSignerName());
        }
        statement.bindString(3, signature.getSignatureFileName());
        // SQLite stores the ready flag as an integer, so true becomes 1 and false becomes 0.
        statement.bindLong(4, signature.getReadyToSend() ? 1L : 0L);
        statement.bindLong(5, signature.getId());
    }
}
