/*
 * Room deletion adapter whose single placeholder takes the ID of the InspectionSignature passed to
 * bind.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.InspectionSignature;

/**
 * Deletes the InspectionSignature row with the signature's ID.
 */
public final class SignatureDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public SignatureDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `InspectionSignature` WHERE `ID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        Long id = ((InspectionSignature) value).getId();
        // A null ID binds SQL NULL. Because `ID` = NULL is never true in SQL, such a signature
        // deletes no row.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }
}
