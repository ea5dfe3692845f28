/*
 * Gives Room the INSERT OR REPLACE statement for Skill rows and binds one Skill to its ten
 * placeholders, storing each boolean as 1 or 0. On a unique key conflict, SQLite deletes the
 * existing row and inserts the new one.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Skill;

public final class SkillInsertionAdapter extends EntityInsertionAdapter {
    public SkillInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * nullif(?, 0) turns an id of 0 into NULL: getId() 0 stores ID as NULL, while 42 stores 42.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Skill` (`ID`,`companyGuid`,`description`,`expirationAlertThreshold`,`hasExpiration`,`guid`,`isDeleted`,`name`,`skillTypeID`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object entity) {
        Skill local = (Skill) entity;
        connection.bindLong(1, local.getId());
        connection.bindString(2, local.getCompanyGuid());
        connection.bindString(3, local.getDescription());
        connection.bindLong(4, local.getExpirationAlertThreshold());
        connection.bindLong(5, local.getHasExpiration() ? 1L : 0);
        connection.bindString(6, local.getGuid());
        connection.bindLong(7, local.isDeleted() ? 1L : 0);
        connection.bindString(8, local.getName());
        connection.bindString(9, local.getSkillTypeId());
        connection.bindLong(10, local.isActive() ? 1L : 0);
    }
}
