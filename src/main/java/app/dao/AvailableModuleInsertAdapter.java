/*
 * Binds an AvailableModule to a three-column insert into available_module for Room's insertion
 * adapter. Because the statement is INSERT OR ABORT, a row that breaks a uniqueness constraint
 * makes the statement fail instead of replacing the existing row.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.AvailableModule;

public final class AvailableModuleInsertAdapter extends EntityInsertionAdapter<AvailableModule> {
    public AvailableModuleInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `available_module` (`_id`,`module_name`,`is_available`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, AvailableModule entity) {
        // A null _id is bound as SQL NULL instead of being unboxed, which would throw a
        // NullPointerException.
        if (entity.get_id() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, entity.get_id().longValue());
        }
        stmt.bindString(2, entity.getModuleName());
        // The boolean is stored as an integer, 1 for true and 0 for false.
        stmt.bindLong(3, entity.getAvailable() ? 1 : 0);
    }
}
