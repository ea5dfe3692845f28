/*
 * Covers updates to two tables, with kind choosing both the SQL and the binding branch, so each
 * instance handles one entity type. Kind 0 rewrites a sent transmission's status, completion time
 * and response, matching the row by associated id plus transmission type. It uses UPDATE OR ABORT,
 * so a constraint clash fails the statement. Any other kind rewrites every column of a meeting
 * matched by _id, using UPDATE OR IGNORE so a clashing update is skipped without error. Enum and
 * Uri values are converted to strings before binding.
 */
package app.dao;

import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Meeting;
import app.model3.SentTransmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

// Kind 0 updates sent transmissions, any other kind updates meetings.
public final class TransmissionMeetingUpdater extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * 0 selects the transmission update; any other value selects the meeting update.
     */
    public final int kind;
    /**
     * Read only for kind 0, where it must be a TransmissionDaoImpl.
     */
    public final Object owner;

    /**
     * The database arrives as the generated MobileRoomDatabase_Impl and is passed up as the
     * adapter's RoomDatabase.
     */
    public TransmissionMeetingUpdater(Object obj, MobileRoomDatabase_Impl mobileRoomDatabase_Impl, int kind) {
        super(mobileRoomDatabase_Impl);
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `Transmission` SET `associated_id` = ?,`transmission_type` = ?,`transmission_status` = ?,`completed_timestamp` = ?,`response_code` = ?,`response_body` = ? WHERE `associated_id` = ? AND `transmission_type` = ?";
            default:
                return "UPDATE OR IGNORE `meeting` SET `_id` = ?,`guid` = ?,`business_unit_id` = ?,`job_id` = ?,`meeting_type_guid` = ?,`date` = ?,`hour` = ?,`minute` = ?,`duration` = ?,`ready_to_send` = ?,`sync_time_stamp` = ?,`is_scheduled` = ?,`is_scheduled_for_job` = ?,`schedule_guid` = ?,`has_started` = ?,`note` = ?,`pdf_uri` = ? WHERE `_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int kind = this.kind;
        // Both branches share str: the meeting path uses it for the pdf Uri text and the
        // transmission path for the status name.
        String str = null;
        if (kind != 0) {
            Meeting meeting = (Meeting) obj;
            Long id = meeting.getId();
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, id.longValue());
            }
            // Guid and date (6) have no null branch and must be set on the Meeting. Business unit
            // id and sync timestamp are primitives and are always bound.
            statement.bindString(2, meeting.getGuid());
            statement.bindLong(3, meeting.getBusinessUnitId());
            Long jobId = meeting.getJobId();
            if (jobId == null) {
                statement.bindNull(4);
            } else {
                statement.bindLong(4, jobId.longValue());
            }
            String meetingTypeGuid = meeting.getMeetingTypeGuid();
            if (meetingTypeGuid == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, meetingTypeGuid);
            }
            statement.bindString(6, meeting.getDate());
            // Hour and minute are widened from Integer to long. A meeting with no time set binds
            // NULL at positions 7 and 8.
            Integer hour = meeting.getHour();
            if (hour == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, hour.intValue());
            }
            Integer minute = meeting.getMinute();
            if (minute == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, minute.intValue());
            }
            Long duration = meeting.getDuration();
            if (duration == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, duration.longValue());
            }
            statement.bindLong(10, meeting.getReadyToSend() ? 1L : 0L);
            statement.bindLong(11, meeting.getSyncTimeStamp());
            statement.bindLong(12, meeting.isScheduled() ? 1L : 0L);
            statement.bindLong(13, meeting.isScheduledForJob() ? 1L : 0L);
            String scheduleGuid = meeting.getScheduleGuid();
            if (scheduleGuid == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, scheduleGuid);
            }
            statement.bindLong(15, meeting.getHasStarted() ? 1L : 0L);
            String note = meeting.getNote();
            if (note == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, note);
            }
            // A null Uri leaves str null, so pdf_uri is cleared. Otherwise the Uri's toString form
            // is stored.
            Uri uri = meeting.getPdfUri();
            if (uri != null) {
                str = uri.toString();
            }
            if (str == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, str);
            }
            // Position 18 is the WHERE key. A null id binds NULL, and since `_id` = NULL is never
            // true in SQL, no row is updated.
            Long whereId = meeting.getId();
            if (whereId == null) {
                statement.bindNull(18);
                return;
            } else {
                statement.bindLong(18, whereId.longValue());
                return;
            }
        }
        SentTransmission sentTransmission = (SentTransmission) obj;
        // Associated id and type fill both the SET slots (1 and 2) and the WHERE slots (7 and 8),
        // so the matched row keeps its key.
        statement.bindLong(1, sentTransmission.getAssociatedId());
        // This cast requires owner to be a TransmissionDaoImpl; any other object throws
        // ClassCastException here, before the remaining positions are bound.
        TransmissionDaoImpl bulkRepository = (TransmissionDaoImpl) this.owner;
        TransmissionType transmissionType = sentTransmission.getTransmissionType();
        statement.bindString(2, TransmissionDaoImpl.typeToString(transmissionType));
        TransmissionStatus transmissionStatus = sentTransmission.getTransmissionStatus();
        // Status is stored by name; for example, FAILED binds the string FAILED. A value outside
        // the three throws IllegalArgumentException, and a null status throws NullPointerException
        // from the switch.
        switch (transmissionStatus) {
            case PENDING:
                str = "PENDING";
                break;
            case SUCCESSFUL:
                str = "SUCCESSFUL";
                break;
            case FAILED:
                str = "FAILED";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + transmissionStatus);
        }
        statement.bindString(3, str);
        // Completed timestamp and response body are optional and become SQL NULL. Response code is
        // a primitive and is always bound.
        Long completedTimestamp = sentTransmission.getCompletedTimestamp();
        if (completedTimestamp == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, completedTimestamp.longValue());
        }
        statement.bindLong(5, sentTransmission.getResponseCode());
        String responseBody = sentTransmission.getResponseBody();
        if (responseBody == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, responseBody);
        }
        statement.bindLong(7, sentTransmission.getAssociatedId());
        // typeToString is called again with the same type, so positions 2 and 8 carry the same
        // string.
        statement.bindString(8, TransmissionDaoImpl.typeToString(transmissionType));
    }
}
