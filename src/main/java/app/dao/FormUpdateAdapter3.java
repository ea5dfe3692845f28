/*
 * Updates only the requires_update flag of the form row whose id matches a
 * Feature.FormRequiresUpdate. The id is bound both as the new value and in the WHERE clause, so
 * the key is written back unchanged. If no row has that id, nothing is updated. OR ABORT stops the
 * statement on a constraint error.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Feature;

public final class FormUpdateAdapter3 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `form` SET `id` = ?,`requires_update` = ? WHERE `id` = ?";
    }

    public FormUpdateAdapter3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement driverStatement, Object object) {
        Feature.FormRequiresUpdate formRequiresUpdate = (Feature.FormRequiresUpdate) object;
        driverStatement.bindLong(1, formRequiresUpdate.id);
        driverStatement.bindLong(2, (long)(formRequiresUpdate.requiresUpdate ? 1 : 0));
        driverStatement.bindLong(3, formRequiresUpdate.id);
    }
}
