/*
 * Inserts MeetingTopic rows into meeting_topic. The column list holds no numeric key, so guid
 * leads, and each topic is bound in the listed eight-column order.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.MeetingTopic;

public final class MeetingTopicInsertAdapter extends EntityInsertionAdapter {
    public MeetingTopicInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, a topic that clashes with an existing key or unique value is dropped
        // without error, so re-inserting a known topic leaves the stored row unchanged.
        return "INSERT OR IGNORE INTO `meeting_topic` (`guid`,`business_unit_id`,`topic_group_guid`,`name`,`description`,`duration`,`is_active`,`is_free`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        MeetingTopic meetingTopic = (MeetingTopic) obj;
        connection.bindString(1, meetingTopic.getGuid());
        connection.bindLong(2, meetingTopic.getBusinessUnitId());
        String str = meetingTopic.getTopicGroupGuid();
        if (str == null) {
            connection.bindNull(3);
        } else {
            connection.bindString(3, str);
        }
        connection.bindString(4, meetingTopic.getName());
        connection.bindString(5, meetingTopic.getDescription());
        // A null duration binds NULL. The active and free flags below are stored as 1 or 0.
        Long l = meetingTopic.getDuration();
        if (l == null) {
            connection.bindNull(6);
        } else {
            connection.bindLong(6, l.longValue());
        }
        connection.bindLong(7, meetingTopic.getActive() ? 1 : 0);
        connection.bindLong(8, meetingTopic.getFree() ? 1 : 0);
    }
}
