/*
 * Supplies Room with the insert SQL and parameter binding for one of two tables, chosen once by
 * kind: 0 writes DeviceInfo objects to device_info, and any other value writes
 * MeetingTopicAttachment objects to meeting_topic_attachment. Room calls createQuery for the
 * statement and bind once per entity, so each object passed to bind must match the kind, or the
 * cast throws ClassCastException.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.DeviceInfo;
import app.model3.MeetingTopicAttachment;

public final class DeviceOrAttachmentInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction and read by both createQuery and bind, so the SQL and the bound values
     * always describe the same table.
     */
    public final int kind;

    public DeviceOrAttachmentInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind != 0) {
            return "INSERT OR IGNORE INTO `meeting_topic_attachment` (`_id`,`guid`,`topic_guid`,`media_uri`,`description`,`is_active`) VALUES (?,?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `device_info` (`id`,`device`,`os`,`app_version`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement driverStatement, Object object) {
        if (this.kind != 0) {
            Long id = ((MeetingTopicAttachment)object).getId();
            // A null id binds NULL; a set id is written as given.
            if (id == null) {
                driverStatement.bindNull(1);
            } else {
                driverStatement.bindLong(1, id);
            }
            driverStatement.bindString(2, ((MeetingTopicAttachment)object).getGuid());
            driverStatement.bindString(3, ((MeetingTopicAttachment)object).getTopicGuid());
            driverStatement.bindString(4, ((MeetingTopicAttachment)object).getMediaUri());
            driverStatement.bindString(5, ((MeetingTopicAttachment)object).getDescription());
            // is_active is stored as 1 or 0.
            driverStatement.bindLong(6, (long)(((MeetingTopicAttachment)object).getActive() ? 1 : 0));
            return;
        }
        // Every device row is bound with id 0, and app_version is the literal below rather than a
        // value taken from the DeviceInfo; under OR REPLACE, a write that collides with an
        // existing row replaces that row instead of adding another.
        driverStatement.bindLong(1, 0L);
        driverStatement.bindString(2, ((DeviceInfo)object).getDevice());
        driverStatement.bindString(3, ((DeviceInfo)object).getOs());
        driverStatement.bindString(4, "2025.1.0");
    }
}
