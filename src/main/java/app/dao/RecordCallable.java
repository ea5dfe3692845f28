/*
 * Runs one of four Room operations as a Callable, chosen by kind. Kind 0 inserts a Diary in a
 * transaction and returns its new row id. Kind 1 reads one MeetingAttendee; kind 2 and any other
 * kind each read one Transmission, through the work-record DAO and the time-card DAO respectively.
 * Each single-row read returns null when the query gives no rows and ignores any rows after the
 * first. Kinds 1 and 2 close only their cursor and leave their query to finalize, while the last
 * kind releases its query in call().
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model3.Diary;
import app.model3.MeetingAttendee;
import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.concurrent.Callable;

public final class RecordCallable implements Callable {
    // Selects which operation call() performs
    public final int kind;
    /**
     * A DiaryStore, MeetingDaoImpl, WorkRecordDao or TimeCardDaoImpl, matching kind 0, 1, 2 or any
     * other value.
     */
    public final Object dao;
    /**
     * A Diary for kind 0, a RoomSQLiteQuery for every other kind.
     */
    public final Object argument;

    public RecordCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.dao = obj;
        this.argument = obj2;
    }

    // Kinds 1 and 2 do not release their query after the call, so it is released here
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Kind 0 holds a Diary, which must not be cast to RoomSQLiteQuery. Kinds above 2 already call e() in
        // call()'s own finally block, so finalize leaves them to super.
        switch (this.kind) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Used only by kind 0.
        Long id;
        switch (this.kind) {
            case 0:
                DiaryStore diaryStore = (DiaryStore) this.dao;
                RoomDatabase roomDatabase = diaryStore.__db;
                // endTransaction() sits in finally, so it runs whether the insert returns or throws.
                // setTransactionSuccessful() is reached only when it returns.
                roomDatabase.beginTransaction();
                try {
                    // The Long returned is the row id of the inserted Diary, and it is handed back
                    // only after the transaction is marked successful.
                    id = diaryStore.__insertAdapterOfDiary.insertAndReturnId((Diary) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return id;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                MeetingDaoImpl meetingDaoImpl = (MeetingDaoImpl) this.dao;
                // The query is not released in this branch, so it stays usable after call()
                // returns.
                Cursor cursor = DBUtil.query(meetingDaoImpl.__db, (RoomSQLiteQuery) this.argument, false);
                try {
                    // Indexes are resolved by name up front; a query missing any of these eight
                    // columns throws here.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "meeting_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "attended");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "on_site");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "signature_uri");
                    MeetingAttendee meetingAttendee = null;
                    // moveToFirst is false on an empty result, so null is returned; with several
                    // rows only the first is read.
                    if (cursor.moveToFirst()) {
                        // A NULL _id stays null instead of becoming 0.
                        Long attendeeId = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                        String string = cursor.getString(columnIndexOrThrow2);
                        long j = cursor.getLong(columnIndexOrThrow3);
                        boolean z = cursor.getInt(columnIndexOrThrow4) != 0;
                        boolean z2 = cursor.getInt(columnIndexOrThrow5) != 0;
                        String string2 = cursor.getString(columnIndexOrThrow6);
                        String string3 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        String signatureUri = null;
                        // A NULL signature_uri stays null, as note does above.
                        if (!cursor.isNull(columnIndexOrThrow8)) {
                            signatureUri = cursor.getString(columnIndexOrThrow8);
                        }
                        // Argument order is meeting_id, _id, guid, name, note, signature_uri,
                        // attended, on_site, unlike the column order.
                        meetingAttendee = new MeetingAttendee(j, attendeeId, string, string2, string3, signatureUri, z, z2);
                    }
                    return meetingAttendee;
                } finally {
                    cursor.close();
                }
            case 2: {
                WorkRecordDao workRecordDao_Impl = (WorkRecordDao) this.dao;
                // Reads a single Transmission from the work-record DAO's database; its query is
                // not released in this branch.
                Cursor cursor2 = DBUtil.query(workRecordDao_Impl.database, (RoomSQLiteQuery) this.argument, false);
                try {
                    int associatedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "associated_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "transmission_type");
                    int associatedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "associated_timestamp");
                    int associatedJobIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "associated_job");
                    int queuedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "queued_timestamp");
                    int completedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "completed_timestamp");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "transmission_status");
                    int responseCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "response_code");
                    int responseBodyIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "response_body");
                    Transmission transmission;
                    // No rows gives null; any rows after the first are ignored.
                    if (cursor2.moveToFirst()) {
                        long j2 = cursor2.getLong(associatedIdIndex);
                        // The type string is converted by WorkRecordDao, so its accepted
                        // values are set there.
                        TransmissionType transmissionType = WorkRecordDao.parseActivityType(workRecordDao_Impl, cursor2.getString(typeIndex));
                        long j3 = cursor2.getLong(associatedTimestampIndex);
                        long j4 = cursor2.getLong(associatedJobIndex);
                        long j5 = cursor2.getLong(queuedTimestampIndex);
                        // A NULL completed_timestamp stays null instead of becoming 0.
                        Long completedTimestamp = cursor2.isNull(completedTimestampIndex) ? null : Long.valueOf(cursor2.getLong(completedTimestampIndex));
                        String string4 = cursor2.getString(statusIndex);
                        TransmissionStatus transmissionStatus;
                        // Matching is exact and case sensitive, so "pending" does not match; a
                        // NULL status column makes the String switch throw NullPointerException.
                        switch (string4) {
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
                                // Any unknown status text aborts the read with this exception, and
                                // the finally block still closes the cursor.
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string4);
                        }
                        // response_code and response_body may be NULL and are passed on as null;
                        // the other fields are read as non-null.
                        transmission = new Transmission(j2, transmissionType, j3, j4, j5, completedTimestamp, transmissionStatus, cursor2.isNull(responseCodeIndex) ? null : Integer.valueOf(cursor2.getInt(responseCodeIndex)), cursor2.isNull(responseBodyIndex) ? null : cursor2.getString(responseBodyIndex));
                    } else {
                        transmission = null;
                    }
                    return transmission;
                } finally {
                    cursor2.close();
                }
            }
            default: {
                // Same Transmission mapping as kind 2, but the type is converted by
                // TimeCardDaoImpl and this branch releases its own query.
                TimeCardDaoImpl timeCardDaoImpl = (TimeCardDaoImpl) this.dao;
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = timeCardDaoImpl.database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor3 = DBUtil.query(mobileRoomDatabase_Impl, roomSQLiteQuery, false);
                try {
                    int associatedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "associated_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "transmission_type");
                    int associatedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "associated_timestamp");
                    int associatedJobIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "associated_job");
                    int queuedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "queued_timestamp");
                    int completedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "completed_timestamp");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "transmission_status");
                    int responseCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "response_code");
                    int responseBodyIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "response_body");
                    Transmission transmission;
                    if (cursor3.moveToFirst()) {
                        long j2 = cursor3.getLong(associatedIdIndex);
                        // The type string is converted by TimeCardDaoImpl.toTransmissionType, so
                        // the accepted values are set there, not here.
                        TransmissionType transmissionType = TimeCardDaoImpl.toTransmissionType(timeCardDaoImpl, cursor3.getString(typeIndex));
                        long j3 = cursor3.getLong(associatedTimestampIndex);
                        long j4 = cursor3.getLong(associatedJobIndex);
                        long j5 = cursor3.getLong(queuedTimestampIndex);
                        Long completedTimestamp = cursor3.isNull(completedTimestampIndex) ? null : Long.valueOf(cursor3.getLong(completedTimestampIndex));
                        String string4 = cursor3.getString(statusIndex);
                        TransmissionStatus transmissionStatus;
                        // This copy of the status mapping must be kept in step with the one in
                        // kind 2 when TransmissionStatus changes.
                        switch (string4) {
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
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string4);
                        }
                        transmission = new Transmission(j2, transmissionType, j3, j4, j5, completedTimestamp, transmissionStatus, cursor3.isNull(responseCodeIndex) ? null : Integer.valueOf(cursor3.getInt(responseCodeIndex)), cursor3.isNull(responseBodyIndex) ? null : cursor3.getString(responseBodyIndex));
                    } else {
                        transmission = null;
                    }
                    return transmission;
                } finally {
                    cursor3.close();
                    // Runs even when mapping throws, after the cursor is closed, and returns the
                    // query to Room's pool.
                    roomSQLiteQuery.release();
                }
            }
        }
    }
}
