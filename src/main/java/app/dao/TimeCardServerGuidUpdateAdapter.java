/*
 * Stores the server GUID for one ixnotia row from a CyroLia.TimeCardSyncState.ServerGuid object.
 * The id fills both SET `_id` and WHERE `_id`, so the row keeps its key and in effect only
 * server_guid changes. With OR ABORT, a conflicting write is rejected.
 */
package app.dao;

import app.model3.CyroLia;

public final class TimeCardServerGuidUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public TimeCardServerGuidUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        CyroLia.TimeCardSyncState.ServerGuid serverGuid = (CyroLia.TimeCardSyncState.ServerGuid) obj;
        connection.bindLong(1, serverGuid.getId());
        connection.bindString(2, serverGuid.getServerGuid());
        connection.bindLong(3, serverGuid.getId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `ixnotia` SET `_id` = ?,`server_guid` = ? WHERE `_id` = ?";
    }
}
