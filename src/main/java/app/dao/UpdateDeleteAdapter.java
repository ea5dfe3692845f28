/*
 * Room adapter whose createQuery and bind both switch on the same kind. The number of placeholders
 * bound must therefore match the chosen statement: six for form_answer, seven for
 * meeting_topic_group and two for the delete. Room takes the text from createQuery and calls bind
 * once per entity.
 */
package app.dao;

import app.model3.FormAnswer;
import app.model3.MeetingTopicGroup;
import app.model3.ResourceLink;

/**
 * kind 0 updates form_answer, 1 updates meeting_topic_group, and any other value deletes
 * ixnotia_job rows. The entity passed to d() must be the type for the kind.
 */
public final class UpdateDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // Selects which of the merged update/delete statements this adapter binds.
    public final int kind;

    public UpdateDeleteAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT stops this statement on a constraint violation and undoes its changes.
                return "UPDATE OR ABORT `form_answer` SET `id` = ?,`recorded_form_id` = ?,`question_id` = ?,`answer` = ?,`guid` = ? WHERE `id` = ?";
            case 1:
                // OR REPLACE deletes any rows that conflict with the new values on a unique
                // constraint before this update is applied.
                return "UPDATE OR REPLACE `meeting_topic_group` SET `guid` = ?,`business_unit_id` = ?,`meeting_type_guid` = ?,`name` = ?,`is_active` = ?,`is_free` = ? WHERE `guid` = ?";
            default:
                return "DELETE FROM `ixnotia_job` WHERE `time_card_id` = ? AND `job_id` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                FormAnswer formAnswer = (FormAnswer) entity;
                // A null id is bound as SQL NULL instead of calling bindLong.
                Long l = formAnswer.getId();
                if (l == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l.longValue());
                }
                statement.bindLong(2, formAnswer.getRecordedFormId());
                statement.bindLong(3, formAnswer.getQuestionId());
                String str = formAnswer.getAnswer();
                if (str == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str);
                }
                String str2 = formAnswer.getGuid();
                if (str2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str2);
                }
                // The id is bound again for the WHERE clause. A null id makes the condition `id` =
                // NULL, which is never true in SQL, so no row is updated.
                Long l2 = formAnswer.getId();
                if (l2 == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindLong(6, l2.longValue());
                    return;
                }
            case 1:
                MeetingTopicGroup meetingTopicGroup = (MeetingTopicGroup) entity;
                // The guid fills both the SET and WHERE slots, so the row keeps its key.
                statement.bindString(1, meetingTopicGroup.getGuid());
                statement.bindLong(2, meetingTopicGroup.getBusinessUnitId());
                statement.bindString(3, meetingTopicGroup.getMeetingTypeGuid());
                statement.bindString(4, meetingTopicGroup.getName());
                // Booleans are stored as integers: true binds 1 and false binds 0.
                statement.bindLong(5, meetingTopicGroup.getActive() ? 1 : 0);
                statement.bindLong(6, meetingTopicGroup.getFree() ? 1 : 0);
                statement.bindString(7, meetingTopicGroup.getGuid());
                return;
            default:
                ResourceLink link = (ResourceLink) entity;
                // A row is deleted only when both time_card_id and job_id match the link's fields.
                statement.bindLong(1, link.timeCardId);
                statement.bindLong(2, link.jobId);
                return;
        }
    }
}
