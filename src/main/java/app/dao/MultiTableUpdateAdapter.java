/*
 * Room adapter that serves three tables by kind. Kind 0 updates a form_passenger row by id under
 * OR ABORT, kind 1 updates a meeting_topic row by guid under OR REPLACE, and any other kind
 * deletes a tm_report row by _id. createQuery and bind read the same kind, so each entity must be
 * the type its kind expects, or the cast in bind throws ClassCastException.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.FormPassenger;
import app.model3.MeetingTopic;
import app.model3.TMReport;

public final class MultiTableUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public MultiTableUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE OR ABORT `form_passenger` SET `id` = ?,`form_answer_id` = ?,`name` = ?,`address` = ?,`home_phone` = ?,`mobile_phone` = ? WHERE `id` = ?";
            case 1:
                // Under OR REPLACE, a row that would clash with a unique constraint is removed and
                // the update finishes rather than aborting.
                return "UPDATE OR REPLACE `meeting_topic` SET `guid` = ?,`business_unit_id` = ?,`topic_group_guid` = ?,`name` = ?,`description` = ?,`duration` = ?,`is_active` = ?,`is_free` = ? WHERE `guid` = ?";
            default:
                return "DELETE FROM `tm_report` WHERE `_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                FormPassenger entity2 = (FormPassenger) entity;
                // The id appears twice, first in SET and again in WHERE at position 7. A null id
                // binds NULL to both and matches no row.
                if (entity2.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity2.getId().longValue());
                }
                statement.bindLong(2, entity2.getFormAnswerId());
                // name, address and both phone numbers may be null, and each is bound as NULL when
                // absent.
                if (entity2.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity2.getName());
                }
                if (entity2.getAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity2.getAddress());
                }
                if (entity2.getHomePhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity2.getHomePhone());
                }
                if (entity2.getMobilePhone() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity2.getMobilePhone());
                }
                if (entity2.getId() == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindLong(7, entity2.getId().longValue());
                    return;
                }
            case 1:
                MeetingTopic entity3 = (MeetingTopic) entity;
                // Rows are keyed by guid, bound at 1 and again at 9. guid, name and description
                // have no null check and must be non-null, while topicGroupGuid and duration may
                // be NULL.
                statement.bindString(1, entity3.getGuid());
                statement.bindLong(2, entity3.getBusinessUnitId());
                if (entity3.getTopicGroupGuid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity3.getTopicGroupGuid());
                }
                statement.bindString(4, entity3.getName());
                statement.bindString(5, entity3.getDescription());
                if (entity3.getDuration() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity3.getDuration().longValue());
                }
                // Both flags are stored as 1 for true and 0 for false.
                statement.bindLong(7, entity3.getActive() ? 1L : 0L);
                statement.bindLong(8, entity3.getFree() ? 1L : 0L);
                statement.bindString(9, entity3.getGuid());
                return;
            default:
                // Only _id is read from the TMReport, and a null _id deletes nothing.
                Long l = ((TMReport) entity).get_id();
                if (l == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindLong(1, l.longValue());
                    return;
                }
        }
    }
}
