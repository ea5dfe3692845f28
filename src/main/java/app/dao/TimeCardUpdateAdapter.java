/*
 * Room update adapter that rewrites only the sync status of an ixnotia row, from a partial entity
 * holding just the id and that status.
 */
package app.dao;

import app.model3.CyroLia;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class TimeCardUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final TimeCardDaoImpl timeCardDao;

    public TimeCardUpdateAdapter(TimeCardDaoImpl timeCardDao, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.timeCardDao = timeCardDao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its changes.
        return "UPDATE OR ABORT `ixnotia` SET `_id` = ?,`myfield_sync_status` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        CyroLia.TimeCardSyncState.MyFieldSyncStatusOnly entity = (CyroLia.TimeCardSyncState.MyFieldSyncStatusOnly) o;
        // The id is bound to both the SET and WHERE slots, so the row keeps its key and only
        // myfield_sync_status changes.
        statement.bindLong(1, entity.getId());
        // The status enum is turned into its stored text by TimeCardDaoImpl's helper, which takes
        // this adapter's dao.
        statement.bindString(2, TimeCardDaoImpl.syncStatusToString(this.timeCardDao, entity.getMyFieldSyncStatus()));
        statement.bindLong(3, entity.getId());
    }
}
