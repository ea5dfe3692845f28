/*
 * Binds a FuelType to a five-column insert into fuel_type. Because the statement is INSERT OR
 * REPLACE, a row that breaks a uniqueness constraint replaces the existing row instead of failing,
 * so saving the same record again overwrites it.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.FuelType;

public final class FuelTypeInsertAdapter extends EntityInsertionAdapter<FuelType> {
    public FuelTypeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `fuel_type` (`ID`,`code`,`description`,`guid`,`is_deleted`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, FuelType entity) {
        // A null ID is bound as NULL instead of being unboxed, which would throw.
        if (entity.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, entity.getId().longValue());
        }
        stmt.bindString(2, entity.getCode());
        stmt.bindString(3, entity.getDescription());
        stmt.bindString(4, entity.getGuid());
        // The deleted flag is stored as 1 or 0.
        stmt.bindLong(5, entity.isDeleted() ? 1 : 0);
    }
}
