/*
 * Binds an Attachment3 to a full-row UPDATE of NearMissOption for Room's
 * EntityDeletionOrUpdateAdapter. It writes all seven columns and finds the row by the same id.
 */
package app.dao;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import app.model3.Attachment3;

public final class NearMissOptionUpdater extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final WorkRecordDao dao;

    public NearMissOptionUpdater(WorkRecordDao dao, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT turns a constraint conflict into an aborted statement and an error, not a
        // silent skip.
        return "UPDATE OR ABORT `NearMissOption` SET `ID` = ?,`Guid` = ?,`Name` = ?,`Type` = ?,`IsActive` = ?,`BusinessUnit` = ?,`ItemOrder` = ? WHERE `ID` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        Attachment3 nearMissOption = (Attachment3) obj;
        connection.bindLong(1, nearMissOption.id);
        // guid and name have no null branch, so both must be non-null.
        connection.bindString(2, nearMissOption.guid);
        connection.bindString(3, nearMissOption.name);
        // Throws NullPointerException if dao is null; nearMissOptionTypeToString is static and
        // reads nothing from it.
        this.dao.getClass();
        connection.bindString(4, WorkRecordDao.nearMissOptionTypeToString(nearMissOption.type));
        connection.bindLong(5, nearMissOption.isActive);
        connection.bindLong(6, nearMissOption.businessUnit);
        connection.bindLong(7, nearMissOption.itemOrder);
        // The last parameter is the WHERE `ID` = ? of the update.
        connection.bindLong(8, nearMissOption.id);
    }
}
