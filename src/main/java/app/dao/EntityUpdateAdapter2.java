/*
 * Updates either a meeting_attachment row or a near_miss row, with both the SQL and the binding
 * chosen by the same kind field. Each statement sets every column, including the key, and then
 * matches the row by that key in the last placeholder. bind must therefore fill slots in exactly
 * the order createQuery lists the columns, with the id once more at the end. Nullable getters are
 * bound as SQL NULL.
 */
package app.dao;

import app.model3.MeetingAttachment;
import app.model3.NearMiss;

public final class EntityUpdateAdapter2 extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 binds meeting attachments, any other value near misses
    public final int kind;

    public EntityUpdateAdapter2(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return switch (kind) {
            case 0 ->
                    "UPDATE OR IGNORE `meeting_attachment` SET `_id` = ?,`meeting_id` = ?,`attachment_url` = ? WHERE `_id` = ?";
            default ->
                    "UPDATE OR ABORT `near_miss` SET `id` = ?,`business_unit_id` = ?,`job_id` = ?,`description` = ?,`location_description` = ?,`latitude` = ?,`longitude` = ?,`type_guid` = ?,`severity_guid` = ?,`probability_guid` = ?,`exposure_guid` = ?,`unsafe_act_guid` = ?,`condition_guid` = ?,`equipment_issue_guid` = ?,`corrective_action_guid` = ?,`corrective_action_note` = ?,`trade_id` = ?,`category_id` = ?,`commitment_id` = ?,`is_sif` = ?,`last_edit_timestamp` = ?,`last_sync_timestamp` = ? WHERE `id` = ?";
        };
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object entity) {
        switch (kind) {
            case 0:

                MeetingAttachment meetingAttachment = (MeetingAttachment) entity;
                // A null id binds NULL both here and in slot 4, and WHERE _id = NULL matches no
                // row, so nothing is updated.
                if (meetingAttachment.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, meetingAttachment.getId());
                }
                connection.bindLong(2, meetingAttachment.getMeetingId());
                connection.bindString(3, meetingAttachment.getAttachmentUrl());
                // Slot 4 is the WHERE key and must repeat slot 1.
                if (meetingAttachment.getId() == null) {
                    connection.bindNull(4);
                } else {
                    connection.bindLong(4, meetingAttachment.getId());
                }
                return;
            default:

                NearMiss nearMiss = (NearMiss) entity;
                if (nearMiss.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, nearMiss.getId());
                }
                // Slots 2 to 16 come from getters bound without null checks, in the same order as
                // the SET list.
                connection.bindLong(2, nearMiss.getBusinessUnitId());
                connection.bindLong(3, nearMiss.getJobId());
                connection.bindString(4, nearMiss.getDescription());
                connection.bindString(5, nearMiss.getLocationDescription());
                // Coordinates are bound as doubles, so they keep their fractional part.
                connection.bindDouble(6, nearMiss.getLatitude());
                connection.bindDouble(7, nearMiss.getLongitude());
                connection.bindString(8, nearMiss.getTypeGuid());
                connection.bindString(9, nearMiss.getSeverityGuid());
                connection.bindString(10, nearMiss.getProbabilityGuid());
                connection.bindString(11, nearMiss.getExposureGuid());
                connection.bindString(12, nearMiss.getUnsafeActGuid());
                connection.bindString(13, nearMiss.getConditionGuid());
                connection.bindString(14, nearMiss.getEquipmentIssueGuid());
                connection.bindString(15, nearMiss.getCorrectiveActionGuid());
                connection.bindString(16, nearMiss.getCorrectiveActionNote());
                // Trade, category and commitment are nullable wrappers, each bound as NULL when
                // absent and as a long otherwise.
                final var _tmpTradeValue = nearMiss.getTradeValue();
                if (_tmpTradeValue == null) {
                    connection.bindNull(17);
                } else {
                    connection.bindLong(17, _tmpTradeValue);
                }
                final var _tmpCategoryValue = nearMiss.getCategoryValue();
                if (_tmpCategoryValue == null) {
                    connection.bindNull(18);
                } else {
                    connection.bindLong(18, _tmpCategoryValue);
                }
                final var _tmpCommitmentValue = nearMiss.getCommitmentValue();
                if (_tmpCommitmentValue == null) {
                    connection.bindNull(19);
                } else {
                    connection.bindLong(19, _tmpCommitmentValue);
                }
                // isSif has three states that map in two steps through an Integer: null becomes
                // NULL, true becomes 1 and false becomes 0.
                final Integer _tmp;
                final Boolean _tmp_1 = nearMiss.isSif();
                if (_tmp_1 == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmp_1 ? 1 : 0;
                }
                if (_tmp == null) {
                    connection.bindNull(20);
                } else {
                    connection.bindLong(20, _tmp);
                }
                // The timestamps have no null checks and are bound as longs.
                connection.bindLong(21, nearMiss.getLastEditTimestamp());
                connection.bindLong(22, nearMiss.getLastSyncTimestamp());
                // Slot 23 is the WHERE key and repeats the id bound in slot 1. A null id matches
                // no row.
                if (nearMiss.getId() == null) {
                    connection.bindNull(23);
                } else {
                    connection.bindLong(23, nearMiss.getId());
                }
                return;
        }
    }
}
