/*
 * Gives Room a delete-by-key statement for one of two tables, chosen by classId. With 0 it deletes
 * a form row whose id matches a Feature; with any other value it deletes a
 * meeting_topic_attachment row whose _id matches a MeetingTopicAttachment. The entity passed to
 * bind must match classId, or its cast throws ClassCastException.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Feature;
import app.model3.MeetingTopicAttachment;

public final class EntityDeleter extends EntityDeletionOrUpdateAdapter {
    // Selects which table this adapter deletes from.
    public final int classId;

    public EntityDeleter(RoomDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override
    public String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM `form` WHERE `id` = ?";
            default:
                return "DELETE FROM `meeting_topic_attachment` WHERE `_id` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.classId) {
            case 0:
                Feature instance = (Feature) entity;
                // Feature's id is bound as a primitive long, so there is no NULL case on this
                // path.
                statement.bindLong(1, instance.getId());
                break;
            default:
                MeetingTopicAttachment meetingTopicAttachment = (MeetingTopicAttachment) entity;
                final Long id = meetingTopicAttachment.getId();
                // A null id binds NULL. Because `_id = NULL` is never true in SQL, such an
                // attachment deletes no row.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                break;
        }
    }
}
