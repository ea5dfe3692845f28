/*
 * Gives Room an UPDATE statement and its binding for either a MeetingAttendee or a
 * JHARecordedActivity, with the choice fixed by the kind given at construction. Room takes the SQL
 * from createQuery and calls bind for each entity. bind casts the entity to the matching class and
 * fills each 1-based placeholder in the order of the SET columns, then binds the id once more for
 * the WHERE clause. The two statements differ in conflict handling: a meeting attendee update that
 * breaks a constraint is skipped, while one for a recorded activity stops the statement with an
 * error.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.JHARecordedActivity;
import app.model3.MeetingAttendee;

public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects the statement: 0 updates a meeting attendee, anything else a JHA recorded activity.
     */
    public final int kind;

    public EntityUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return switch (this.kind) {
            // With OR IGNORE, a row whose new values would violate a unique or other constraint is
            // left unchanged and no error is raised.
            case 0 -> "UPDATE OR IGNORE `meeting_attendee` SET `_id` = ?,`guid` = ?,`meeting_id` = ?,`attended` = ?,`on_site` = ?,`name` = ?,`note` = ?,`signature_uri` = ? WHERE `_id` = ?";
            default -> "UPDATE OR ABORT `JHARecordedActivity` SET `ID` = ?,`guid` = ?,`ActivityTemplateId` = ?,`JobId` = ?,`BusinessUnitId` = ?,`Revision` = ?,`Date` = ?,`SentDate` = ?,`ShowSteps` = ?,`ShowHazards` = ?,`ShowControls` = ?,`Name` = ?,`Notes` = ?,`FormName` = ?,`LocationNote` = ?,`ScopeOfWorkNote` = ?,`SupervisorNote` = ?,`TaskNote` = ?,`Format` = ?,`ReadyToSend` = ?,`PdfUrl` = ? WHERE `ID` = ?";
        };
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object entity) {
        switch (this.kind) {
            case 0 -> {
                MeetingAttendee local = (MeetingAttendee) entity;
                if (local.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, local.getId());
                }
                connection.bindString(2, local.getGuid());
                connection.bindLong(3, local.getMeetingId());
                // Booleans are stored as integers: attended true binds 1 and false binds 0, and
                // on_site and the JHA flags follow the same rule.
                connection.bindLong(4, local.getAttended() ? 1L : 0);
                connection.bindLong(5, local.getOnSite() ? 1L : 0);
                connection.bindString(6, local.getName());
                if (local.getNote() == null) {
                    connection.bindNull(7);
                } else {
                    connection.bindString(7, local.getNote());
                }
                if (local.getSignatureUri() == null) {
                    connection.bindNull(8);
                } else {
                    connection.bindString(8, local.getSignatureUri());
                }
                // Placeholder 9 feeds the WHERE clause; a null id binds NULL there, which matches
                // no row, so nothing is updated.
                if (local.getId() == null) {
                    connection.bindNull(9);
                } else {
                    connection.bindLong(9, local.getId());
                }
            }
            default -> {
                // Eight SET columns plus the key made nine placeholders above; here 21 SET columns
                // plus the key make 22, and the indices below must keep that exact order.
                JHARecordedActivity local = (JHARecordedActivity) entity;
                if (local.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, local.getId());
                }
                if (local.getGuid() == null) {
                    connection.bindNull(2);
                } else {
                    connection.bindString(2, local.getGuid());
                }
                connection.bindLong(3, local.getActivityTemplateId());
                connection.bindLong(4, local.getJobId());
                connection.bindLong(5, local.getBusinessUnitId());
                connection.bindLong(6, local.getRevision());
                connection.bindLong(7, local.getDate());
                connection.bindLong(8, local.getSentDate());
                connection.bindLong(9, local.getShowSteps() ? 1L : 0);
                connection.bindLong(10, local.getShowHazards() ? 1L : 0);
                connection.bindLong(11, local.getShowControls() ? 1L : 0);
                connection.bindString(12, local.getName());
                connection.bindString(13, local.getNotes());
                connection.bindString(14, local.getFormName());
                connection.bindString(15, local.getLocationNote());
                connection.bindString(16, local.getScopeOfWorkNote());
                connection.bindString(17, local.getSupervisorNote());
                connection.bindString(18, local.getTaskNote());
                connection.bindLong(19, local.getFormat());
                connection.bindLong(20, local.getReadyToSend() ? 1L : 0);
                // PdfUrl, the id and guid are the only fields this branch checks for null; the
                // other strings are passed straight to bindString.
                if (local.getPdfUrl() == null) {
                    connection.bindNull(21);
                } else {
                    connection.bindString(21, local.getPdfUrl());
                }
                // Position 22 repeats the id as the WHERE key, so the row updated is the one whose
                // ID equals the entity's current id.
                if (local.getId() == null) {
                    connection.bindNull(22);
                } else {
                    connection.bindLong(22, local.getId());
                }
            }
        }
    }
}
