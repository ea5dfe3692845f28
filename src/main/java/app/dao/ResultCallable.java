/*
 * Runs one Room read query and maps its cursor into result objects; kind decides which DAO the
 * source must be and how rows are mapped. Kind 0 builds ActivationTokenCopy items from a
 * MobileEmployeeDao database, and kind 1 builds SendableTransaction items from a
 * TransmissionDaoImpl database. Kind 2 loads a single Meeting with its JHA activities inside a
 * MeetingDaoImpl transaction, and any other kind builds CyroLiaEmployeeHour items inside a
 * TimeCardDaoImpl transaction. Release of the RoomSQLiteQuery depends on kind: kind 0 releases it
 * at the end of call, and kinds 1 to 3 release it in finalize. Every branch closes its cursor in a
 * finally block, even when mapping throws.
 */
package app.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.migrations.TypeConverters;
import app.model3.JHARecordedActivity;
import app.model3.Meeting;
import app.model3.MeetingWithJhas;
import app.model3.CyroLiaEmployeeHour;
import app.session.ActivationTokenCopy;
import transaction.SendableTransaction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Declared as a raw Callable, so call returns Object. Callers must cast the result to the list or
 * MeetingWithJhas that their kind produces.
 */
public final class ResultCallable implements Callable {
    /**
     * Must match the runtime type of source. call casts source without checking, so a mismatch
     * throws ClassCastException.
     */
    public final int kind;
    public final Object source;
    /**
     * call only executes this query; any arguments must already be bound by whoever built it.
     */
    public final RoomSQLiteQuery query;

    public ResultCallable(Object source, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    // Kinds 1 to 3 keep the query alive until this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Kind 0 and any kind above 3 fall through to super.finalize. Kind 0 has already released
        // its query at the end of call.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                MobileEmployeeDao mobileEmployeeDao = (MobileEmployeeDao) this.source;
                // With false, the cursor is used as returned instead of being copied into memory
                // first.
                Cursor cursor = DBUtil.query(mobileEmployeeDao.database, this.query, false);
                try {
                    // The row count presizes the list. Columns are read by position, so the query
                    // must select the long at 0 and the string at 1.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        String string = cursor.getString(1);
                        arrayList.add(new ActivationTokenCopy(id, string));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Releasing returns the query to Room's shared pool, so a kind-0 callable
                    // serves a single call.
                    this.query.release();
                }
            }
            case 1: {
                TransmissionDaoImpl transmissionDaoImpl = (TransmissionDaoImpl) this.source;
                Cursor cursor = DBUtil.query(transmissionDaoImpl.database, this.query, false);
                try {
                    // Positions 0 to 6 must match the select order. Only master guid (3) and
                    // status code (6) are null-checked; for example, a row with NULL at 6 yields a
                    // null statusCode rather than 0.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long rowId = cursor.getLong(0);
                        int typeCode = cursor.getInt(1);
                        long associatedId = cursor.getLong(2);
                        String masterGuid = cursor.isNull(3) ? null : cursor.getString(3);
                        String description = cursor.getString(4);
                        String transmissionDate = cursor.getString(5);
                        Integer statusCode = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                        arrayList.add(new SendableTransaction(rowId, typeCode, associatedId, masterGuid, description, transmissionDate, statusCode));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays held until finalize releases
                    // it for kind 1.
                    cursor.close();
                }
            }
            case 2: {
                MeetingDaoImpl meetingDaoImpl = (MeetingDaoImpl) this.source;
                RoomDatabase db = meetingDaoImpl.__db;
                // The transaction covers both the meeting read and the activity load, so both see
                // the same data.
                db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(db, this.query, true);
                    try {
                        // Columns are looked up by name, so the select may list them in any order,
                        // but getColumnIndexOrThrow throws if a name is missing.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                        int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                        int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                        int meetingTypeGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meeting_type_guid");
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int hourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hour");
                        int minuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
                        int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                        int syncTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
                        int isScheduledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled");
                        int isScheduledForJobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled_for_job");
                        int scheduleGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_guid");
                        int hasStartedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_started");
                        int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                        int pdfUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pdf_uri");
                        LongSparseArray<ArrayList<JHARecordedActivity>> activitiesByMeeting = new LongSparseArray<>();
                        // Collect meeting ids so the related activities can be loaded in one pass.
                        while (cursor.moveToNext()) {
                            // Rows with a NULL _id add no key, and repeated ids are added once.
                            // For example, ids 5, 5, 7 leave keys 5 and 7, each with an empty
                            // list.
                            if (!cursor.isNull(idIndex)) {
                                long meetingId = cursor.getLong(idIndex);
                                if (!activitiesByMeeting.containsKey(meetingId)) {
                                    activitiesByMeeting.put(meetingId, new ArrayList<>());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // The keyed map is handed over before any Meeting is built, and the lists
                        // are read back from it per row below.
                        meetingDaoImpl.loadJhaActivities(activitiesByMeeting);
                        MeetingWithJhas result = null;
                        // Only the first row is mapped, so a query that matches several meetings
                        // yields just the first. With no rows, the result stays null.
                        if (cursor.moveToFirst()) {
                            Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            String guid = cursor.getString(guidIndex);
                            long businessUnitId = cursor.getLong(businessUnitIdIndex);
                            Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            String meetingTypeGuid = cursor.isNull(meetingTypeGuidIndex) ? null : cursor.getString(meetingTypeGuidIndex);
                            String date = cursor.getString(dateIndex);
                            Integer hour = cursor.isNull(hourIndex) ? null : Integer.valueOf(cursor.getInt(hourIndex));
                            Integer minute = cursor.isNull(minuteIndex) ? null : Integer.valueOf(cursor.getInt(minuteIndex));
                            Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                            // Booleans come from integer columns, where any non-zero value counts
                            // as true; for example, 2 reads as true.
                            boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                            // Sync timestamp, like business unit id, guid and date, is read
                            // without a null check.
                            long syncTimeStamp = cursor.getLong(syncTimeStampIndex);
                            boolean isScheduled = cursor.getInt(isScheduledIndex) != 0;
                            boolean isScheduledForJob = cursor.getInt(isScheduledForJobIndex) != 0;
                            String scheduleGuid = cursor.isNull(scheduleGuidIndex) ? null : cursor.getString(scheduleGuidIndex);
                            boolean hasStarted = cursor.getInt(hasStartedIndex) != 0;
                            String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                            String pdfUriString = cursor.isNull(pdfUriIndex) ? null : cursor.getString(pdfUriIndex);
                            // The pdf string, which may be null, is turned into the Meeting's Uri
                            // through TypeConverters.parseUri.
                            Uri pdfUri = TypeConverters.parseUri(pdfUriString);
                            Meeting meeting = new Meeting(id, guid, businessUnitId, jobId, meetingTypeGuid, date, hour, minute, duration, readyToSend, syncTimeStamp, isScheduled, isScheduledForJob, scheduleGuid, hasStarted, note, pdfUri);
                            // A NULL _id never entered the map, so it gets a fresh empty list
                            // instead of a lookup.
                            ArrayList<JHARecordedActivity> activities = cursor.isNull(idIndex) ? new ArrayList<>() : activitiesByMeeting.get(cursor.getLong(idIndex));
                            result = new MeetingWithJhas(meeting, activities);
                        }
                        // The transaction is marked successful only after mapping finishes, so an
                        // exception in any read above makes endTransaction roll it back.
                        db.setTransactionSuccessful();
                        return result;
                    } finally {
                        // The cursor closes before the outer finally ends the transaction, and the
                        // query stays held until finalize releases it.
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                TimeCardDaoImpl timeCardDaoImpl = (TimeCardDaoImpl) this.source;
                RoomDatabase db = timeCardDaoImpl.__db;
                // As in kind 2, the read runs in a transaction, and the success mark at the end is
                // reached only if every row maps.
                db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(db, this.query, false);
                    try {
                        // Positions 0 to 7 must match the select order. The hour values at 0 to 2
                        // are doubles, only positions 3 and 4 may be NULL, and position 5 is an
                        // integer flag where non-zero means true.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            double hours = cursor.getDouble(0);
                            double overtimeHours = cursor.getDouble(1);
                            double doubleHours = cursor.getDouble(2);
                            String optionalText = cursor.isNull(3) ? null : cursor.getString(3);
                            String secondOptionalText = cursor.isNull(4) ? null : cursor.getString(4);
                            boolean flag = cursor.getInt(5) != 0;
                            String text = cursor.getString(6);
                            String secondText = cursor.getString(7);
                            arrayList.add(new CyroLiaEmployeeHour(hours, overtimeHours, doubleHours, optionalText, secondOptionalText, flag, text, secondText));
                        }
                        db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
