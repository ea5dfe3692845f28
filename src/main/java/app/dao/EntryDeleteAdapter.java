/*
 * Room deletion adapter: for each CyroLiaEntry handed to delete, binds the entry's _id into the
 * query's single placeholder.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.CyroLiaEntry;

/**
 * Deletes ixnotia_entry rows by their _id.
 */
public final class EntryDeleteAdapter extends EntityDeletionOrUpdateAdapter<CyroLiaEntry> {
    public EntryDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ixnotia_entry` WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CyroLiaEntry entry) {
        Long id = entry.get_id();
        // A null _id binds NULL, and because `_id = NULL` is never true in SQL, such an entry
        // deletes no row.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
    }
}
