/*
 * Updates a form row from a Feature.Form. Room acquires the statement and calls bind with the
 * entity, and the WHERE clause at index 5 picks the row by the same id written at index 1.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Feature;

public final class InspectionFormUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override    // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `form` SET `id` = ?,`guid` = ?,`name` = ?,`revision` = ? WHERE `id` = ?";
    }

    @Override    // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Feature.Form form = (Feature.Form)obj;
        statement.bindLong(1, form.id);
        // guid and name get no null branch, and Android's bindString rejects null, so both must be
        // set.
        statement.bindString(2, form.guid);
        statement.bindString(3, form.name);
        statement.bindLong(4, form.revision);
        statement.bindLong(5, form.id);
    }

    public InspectionFormUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
