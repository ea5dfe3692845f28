/*
 * Room update adapter that sets IsFavorite on the InspectionForm row matching an
 * InspectionForm.Favorited id. OR ABORT makes a constraint conflict fail the statement.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.InspectionForm;

public final class InspectionFavoriteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `InspectionForm` SET `ID` = ?,`IsFavorite` = ? WHERE `ID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        InspectionForm.Favorited entity2 = (InspectionForm.Favorited) entity;
        // The id fills both the SET slot and the WHERE slot, so ID keeps its value; favorite is
        // stored as 1 or 0.
        statement.bindLong(1, entity2.getId());
        statement.bindLong(2, entity2.getFavorite() ? 1L : 0L);
        statement.bindLong(3, entity2.getId());
    }

    public InspectionFavoriteUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
