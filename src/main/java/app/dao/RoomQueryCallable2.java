/*
 * Runs one of three prepared Room queries through a DAO's database and maps the result into model
 * objects. call() switches on kind and casts owner to TransmissionDaoImpl, MeetingDaoImpl or
 * MobileEmployeeDao. It resolves column indexes by name, reads either the first row or every row,
 * and closes the cursor in a finally block before the result is returned. No branch of call()
 * releases the statement, so the callable can run repeatedly; every kind releases it in finalize
 * instead.
 */
package app.dao;

import android.database.Cursor;
import android.net.Uri;

import app.database.migrations.TypeConverters;
import app.model3.BusinessUnit;
import app.model3.Meeting;
import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RoomQueryCallable2 implements Callable {
    // Selects which of the merged DAO queries this callable runs.
    public final int kind;
    /**
     * DAO whose database is queried. Its runtime class must match kind, or the cast in call()
     * throws ClassCastException.
     */
    public final Object owner;
    /**
     * Prepared query whose result must expose every column name the matching branch looks up, or
     * getColumnIndexOrThrow throws.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Keeps the values as given; kind decides both the owner cast and the row mapping in call().
     */
    public RoomQueryCallable2(Object owner, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.statement = statement;
    }

    /**
     * All three kinds release the statement here, because call() leaves it open for repeated runs.
     * Releasing it earlier would leave any later call() on a released query.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                TransmissionDaoImpl transmissionDao = (TransmissionDaoImpl) this.owner;
                // The cursor is closed in the finally below before the result is returned, so a
                // mapping exception still closes it.
                Cursor cursor = androidx.room.util.DBUtil.query(transmissionDao.database, this.statement, false);
                Transmission transmission;
                try {
                    int associatedIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "associated_id");
                    int transmissionTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transmission_type");
                    int associatedTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "associated_timestamp");
                    int associatedJobIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "associated_job");
                    int queuedTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "queued_timestamp");
                    int completedTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "completed_timestamp");
                    int transmissionStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transmission_status");
                    int responseCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "response_code");
                    int responseBodyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "response_body");
                    // Only the first row becomes a Transmission. An empty result returns null.
                    if (cursor.moveToFirst()) {
                        long associatedId = cursor.getLong(associatedIdIndex);
                        // The stored type text is converted by the DAO's own stringToType helper,
                        // while the status is converted inline below.
                        TransmissionType transmissionType = TransmissionDaoImpl.stringToType(
                                cursor.getString(transmissionTypeIndex));
                        long associatedTimestamp = cursor.getLong(associatedTimestampIndex);
                        long associatedJob = cursor.getLong(associatedJobIndex);
                        long queuedTimestamp = cursor.getLong(queuedTimestampIndex);
                        Long completedTimestamp = cursor.isNull(completedTimestampIndex) ? null
                                : Long.valueOf(cursor.getLong(completedTimestampIndex));
                        String statusName = cursor.getString(transmissionStatusIndex);
                        TransmissionStatus transmissionStatus;
                        // The status text must exactly match an enum name. "PENDING" maps to
                        // PENDING, but "pending" or any other text throws IllegalArgumentException
                        // naming the value, because a String switch is case-sensitive.
                        switch (statusName) {
                            case "SUCCESSFUL":
                                transmissionStatus = TransmissionStatus.SUCCESSFUL;
                                break;
                            case "PENDING":
                                transmissionStatus = TransmissionStatus.PENDING;
                                break;
                            case "FAILED":
                                transmissionStatus = TransmissionStatus.FAILED;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                                        .concat(statusName));
                        }
                        // The response code and body are nullable, so a transmission stored
                        // without a response keeps both as null.
                        Integer responseCode = cursor.isNull(responseCodeIndex) ? null
                                : Integer.valueOf(cursor.getInt(responseCodeIndex));
                        String responseBody = cursor.isNull(responseBodyIndex) ? null
                                : cursor.getString(responseBodyIndex);
                        transmission = new Transmission(associatedId, transmissionType, associatedTimestamp,
                                associatedJob, queuedTimestamp, completedTimestamp, transmissionStatus, responseCode,
                                responseBody);
                    } else {
                        transmission = null;
                    }
                } finally {
                    cursor.close();
                }
                return transmission;
            }
            case 1: {
                MeetingDaoImpl meetingDao = (MeetingDaoImpl) this.owner;
                // This DAO exposes its database as __db rather than database.
                Cursor cursor = androidx.room.util.DBUtil.query(meetingDao.__db, this.statement, false);
                ArrayList list;
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int guidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                    int jobIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                    int meetingTypeGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "meeting_type_guid");
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int hourIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hour");
                    int minuteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minute");
                    int durationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                    int syncTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
                    int isScheduledIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled");
                    int isScheduledForJobIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled_for_job");
                    int scheduleGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "schedule_guid");
                    int hasStartedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "has_started");
                    int noteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int pdfUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pdf_uri");
                    // The list is presized to the row count, and an empty result yields an empty
                    // list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable columns go through isNull, so a missing job, hour, minute or
                        // duration reaches Meeting as null rather than a primitive.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String guid = cursor.getString(guidIndex);
                        long businessUnitId = cursor.getLong(businessUnitIdIndex);
                        Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                        String meetingTypeGuid = cursor.isNull(meetingTypeGuidIndex) ? null
                                : cursor.getString(meetingTypeGuidIndex);
                        // date stays the stored text and is not parsed here.
                        String date = cursor.getString(dateIndex);
                        Integer hour = cursor.isNull(hourIndex) ? null : Integer.valueOf(cursor.getInt(hourIndex));
                        Integer minute = cursor.isNull(minuteIndex) ? null : Integer.valueOf(cursor.getInt(minuteIndex));
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                        long syncTimeStamp = cursor.getLong(syncTimeStampIndex);
                        boolean isScheduled = cursor.getInt(isScheduledIndex) != 0;
                        boolean isScheduledForJob = cursor.getInt(isScheduledForJobIndex) != 0;
                        String scheduleGuid = cursor.isNull(scheduleGuidIndex) ? null
                                : cursor.getString(scheduleGuidIndex);
                        boolean hasStarted = cursor.getInt(hasStartedIndex) != 0;
                        String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                        String pdfUri = cursor.isNull(pdfUriIndex) ? null : cursor.getString(pdfUriIndex);
                        // The stored text, possibly null, is handed to TypeConverters.parseUri,
                        // and Meeting receives the resulting Uri.
                        Uri uri = TypeConverters.parseUri(pdfUri);
                        list.add(new Meeting(id, guid, businessUnitId, jobId, meetingTypeGuid, date, hour, minute,
                                duration, readyToSend, syncTimeStamp, isScheduled, isScheduledForJob, scheduleGuid,
                                hasStarted, note, uri));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            default: {
                // The default kind reads one BusinessUnit through the MobileEmployeeDao's
                // database.
                Cursor cursor = androidx.room.util.DBUtil.query(((MobileEmployeeDao) this.owner).database, this.statement, false);
                BusinessUnit businessUnit;
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int companyGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "CompanyGUID");
                    int accountingCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "AccountingCode");
                    int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Code");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                    int dateTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "DateTimeStamp");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                    int masterGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "MasterGuid");
                    // Only the first row is mapped. An empty result returns null.
                    if (cursor.moveToFirst()) {
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String companyGuid = cursor.isNull(companyGuidIndex) ? null : cursor.getString(companyGuidIndex);
                        String accountingCode = cursor.isNull(accountingCodeIndex) ? null
                                : cursor.getString(accountingCodeIndex);
                        String code = cursor.getString(codeIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Long dateTimeStamp = cursor.isNull(dateTimeStampIndex) ? null
                                : Long.valueOf(cursor.getLong(dateTimeStampIndex));
                        // IsActive stays a raw long rather than becoming a boolean, so a stored 2
                        // reaches BusinessUnit as 2.
                        long isActive = cursor.getLong(isActiveIndex);
                        String masterGuid = cursor.getString(masterGuidIndex);
                        businessUnit = new BusinessUnit(id, companyGuid, accountingCode, code, description, name,
                                dateTimeStamp, isActive, masterGuid);
                    } else {
                        businessUnit = null;
                    }
                } finally {
                    cursor.close();
                }
                return businessUnit;
            }
        }
    }
}
