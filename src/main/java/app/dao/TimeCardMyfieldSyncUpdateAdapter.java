/*
 * Records a MyField sync on one ixnotia row, writing last_myfield_sync and the status text. The
 * row is matched by _id, bound at index 1 and at index 4. The status value is turned into its
 * stored string by the static TimeCardDaoImpl.syncStatusToString, which takes the DAO instance
 * kept in the converter field.
 */
package app.dao;

import app.model3.CyroLia;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class TimeCardMyfieldSyncUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final TimeCardDaoImpl converter;

    public TimeCardMyfieldSyncUpdateAdapter(TimeCardDaoImpl timeCardDaoImpl, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.converter = timeCardDaoImpl;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        CyroLia.TimeCardSyncState.MyFieldSync myFieldSync = (CyroLia.TimeCardSyncState.MyFieldSync) obj;
        connection.bindLong(1, myFieldSync.getId());
        connection.bindLong(2, myFieldSync.getLastMyfieldSync());
        connection.bindString(3, TimeCardDaoImpl.syncStatusToString(this.converter, myFieldSync.getMyFieldSyncStatus()));
        connection.bindLong(4, myFieldSync.getId());
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict fails this statement and rolls back its change.
        return "UPDATE OR ABORT `ixnotia` SET `_id` = ?,`last_myfield_sync` = ?,`myfield_sync_status` = ? WHERE `_id` = ?";
    }
}
