/*
 * Builds and binds the Room statement that rewrites every column of one Config row, found by its
 * ID. It uses the same five-field binding order as the Config insert.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Config;

public final class ConfigUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ConfigUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint clash fails the update with an exception; one example is
        // moving the row onto an ID already in use.
        return "UPDATE OR ABORT `Config` SET `ID` = ?,`Setting` = ?,`Value` = ?,`DateTimeStamp` = ?,`BusinessUnitId` = ? WHERE `ID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        Config config = (Config) obj;
        Long l = config.getId();
        if (l == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, l.longValue());
        }
        connection.bindString(2, config.getSetting());
        String str = config.getValue();
        if (str == null) {
            connection.bindNull(3);
        } else {
            connection.bindString(3, str);
        }
        connection.bindLong(4, config.getDateTimeStamp());
        String businessUnitId = config.getBusinessUnitId();
        if (businessUnitId == null) {
            connection.bindNull(5);
        } else {
            connection.bindString(5, businessUnitId);
        }
        // Parameter 6 feeds the WHERE clause with the same ID as parameter 1. A null ID binds
        // NULL, and `ID` = NULL matches no row, so nothing is updated.
        Long id = config.getId();
        if (id == null) {
            connection.bindNull(6);
        } else {
            connection.bindLong(6, id.longValue());
        }
    }
}
