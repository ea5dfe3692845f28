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
        // Meeting attendees use OR IGNORE, so an update that hits a constraint conflict is skipped
        // without error. JHA activities use OR ABORT, which fails the statement instead.
        return switch (this.kind) {
            case 0 -> "UPDATE OR IGNORE `meeting_attendee` SET `_id` = ?,`guid` = ?,`meeting_id` = ?,`attended` = ?,`on_site` = ?,`name` = ?,`note` = ?,`signature_uri` = ? WHERE `_id` = ?";
            default -> "UPDATE OR ABORT `JHARecordedActivity` SET `ID` = ?,`guid` = ?,`ActivityTemplateId` = ?,`JobId` = ?,`BusinessUnitId` = ?,`Revision` = ?,`Date` = ?,`SentDate` = ?,`ShowSteps` = ?,`ShowHazards` = ?,`ShowControls` = ?,`Name` = ?,`Notes` = ?,`FormName` = ?,`LocationNote` = ?,`ScopeOfWorkNote` = ?,`SupervisorNote` = ?,`TaskNote` = ?,`Format` = ?,`ReadyToSend` = ?,`PdfUrl` = ? WHERE `ID` = ?";
        };
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object entity) {
        // Each bind index matches a ? in b(), counting from 1. Adding or reordering a column means
        // renumbering here as well.
        switch (this.kind) {
            case 0 -> {
                MeetingAttendee local = (MeetingAttendee) entity;
                if (local.id == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, local.id);
                }
                connection.bindString(2, local.guid);
                connection.bindLong(3, local.meetingId);
                // Booleans are stored as 1 or 0.
                connection.bindLong(4, local.attended ? 1L : 0);
                connection.bindLong(5, local.onSite ? 1L : 0);
                connection.bindString(6, local.name);
                if (local.note == null) {
                    connection.bindNull(7);
                } else {
                    connection.bindString(7, local.note);
                }
                if (local.signatureUri == null) {
                    connection.bindNull(8);
                } else {
                    connection.bindString(8, local.signatureUri);
                }
                // The last index feeds WHERE. It binds the same id as index 1, so the row keeps
                // its key. A null id matches no row, since `_id` = NULL is never true.
                if (local.id == null) {
                    connection.bindNull(9);
                } else {
                    connection.bindLong(9, local.id);
                }
            }
            default -> {
                // Same layout as above: 21 SET columns, then the id again at 22 for WHERE.
                JHARecordedActivity local = (JHARecordedActivity) entity;
                if (local.id == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, local.id);
                }
                if (local.guid == null) {
                    connection.bindNull(2);
                } else {
                    connection.bindString(2, local.guid);
                }
                connection.bindLong(3, local.activityTemplateId);
                connection.bindLong(4, local.jobId);
                connection.bindLong(5, local.businessUnitId);
                connection.bindLong(6, local.revision);
                connection.bindLong(7, local.date);
                connection.bindLong(8, local.sentDate);
                connection.bindLong(9, local.showSteps ? 1L : 0);
                connection.bindLong(10, local.showHazards ? 1L : 0);
                connection.bindLong(11, local.showControls ? 1L : 0);
                connection.bindString(12, local.name);
                connection.bindString(13, local.notes);
                connection.bindString(14, local.formName);
                connection.bindString(15, local.locationNote);
                connection.bindString(16, local.scopeOfWorkNote);
                connection.bindString(17, local.supervisorNote);
                connection.bindString(18, local.taskNote);
                connection.bindLong(19, local.format);
                connection.bindLong(20, local.readyToSend ? 1L : 0);
                if (local.pdfUrl == null) {
                    connection.bindNull(21);
                } else {
                    connection.bindString(21, local.pdfUrl);
                }
                if (local.id == null) {
                    connection.bindNull(22);
                } else {
                    connection.bindLong(22, local.id);
                }
            }
        }
    }
}
