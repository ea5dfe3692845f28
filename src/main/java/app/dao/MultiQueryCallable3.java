/*
 * Packages one of four Room database operations as a Callable whose work is fixed by the kind
 * passed at construction. owner supplies the DAO and its database, and query supplies the SQL or
 * the entity. Kind 0 maps every row to a SendableTransaction by column position. Kind 1 maps at
 * most one row to a Meeting by column name, turning its pdf_uri text into a Uri. Kind 2 updates a
 * LeadingIndicator in a transaction, and other kinds read CyroLiaEmployeeHour rows inside a
 * transaction. finalize releases the RoomSQLiteQuery for the kinds whose query holds one.
 */
package app.dao;

import android.database.Cursor;
import android.net.Uri;

import app.database.migrations.TypeConverters;
import app.model3.LeadingIndicator;
import app.model3.Meeting;
import app.model3.CyroLiaEmployeeHour;
import transaction.SendableTransaction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of four database reads or writes chosen by kind. The constructor takes kind, then
 * owner, then query. Kinds 0, 1 and 3 expect an androidx.room.RoomSQLiteQuery in query and kind 2 a LeadingIndicator. Any
 * kind other than 0, 1 or 2 is handled as the time-card read.
 */
public final class MultiQueryCallable3 implements Callable {
    /**
     * Read by both call() and finalize, which must agree on what query holds for each value.
     */
    public final int kind;
    public final Object owner; // TransmissionDaoImpl, MeetingDaoImpl, WorkRecordDao, or TimeCardDaoImpl
    public final Object query; // the query, or for kind 2 the entity to update

    /**
     * Parameters come as kind, owner, query. A wrong owner type for the kind surfaces only when
     * call() casts it.
     */
    public MultiQueryCallable3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.query = obj2;
    }

    @Override
    public void finalize() throws Throwable {
        // Only the kinds whose query field holds an androidx.room.RoomSQLiteQuery call e() on it. Kind 2 holds an entity
        // and would fail the cast, so it goes to super.finalize().
        switch (this.kind) {
            // release hands the RoomSQLiteQuery back to Room's shared pool, so the query must not
            // be used after this runs.
            case 0:
                ((androidx.room.RoomSQLiteQuery) query).release();
                return;
            case 1:
                ((androidx.room.RoomSQLiteQuery) query).release();
                return;
            case 3:
                ((androidx.room.RoomSQLiteQuery) query).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                TransmissionDaoImpl daoImpl = (TransmissionDaoImpl) owner;
                androidx.room.RoomDatabase database = daoImpl.database;
                androidx.room.RoomSQLiteQuery roomQuery = (androidx.room.RoomSQLiteQuery) query;
                // Kind 0 reads columns by position 0 to 6, so the query's select list must keep
                // that order.
                Cursor cursor = androidx.room.util.DBUtil.query(database, roomQuery, false);
                try {
                    // Capacity comes from the row count; a query with no rows returns an empty
                    // list.
                    ArrayList result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        long transactionId = cursor.getLong(0);
                        int transactionType = cursor.getInt(1);
                        long sourceId = cursor.getLong(2);

                        String woCode;
                        // Column 3 and column 6 are the only nullable ones here, so a NULL keeps
                        // its value null rather than turning it into a string or number.
                        if (cursor.isNull(3)) {
                            woCode = null;
                        } else {
                            woCode = cursor.getString(3);
                        }

                        String woDescription = cursor.getString(4);
                        String createdAt = cursor.getString(5);

                        Integer revisionNumber;
                        if (cursor.isNull(6)) {
                            revisionNumber = null;
                        } else {
                            revisionNumber = cursor.getInt(6);
                        }

                        SendableTransaction transaction = new SendableTransaction(
                                transactionId,
                                transactionType,
                                sourceId,
                                woCode,
                                woDescription,
                                createdAt,
                                revisionNumber
                        );

                        result.add(transaction);
                    }
                    // The cursor is closed in the finally after this list is handed back.
                    return result;
                } finally {
                    cursor.close();
                }
            case 1:
                MeetingDaoImpl meetingDao = (MeetingDaoImpl) owner;
                androidx.room.RoomDatabase db = meetingDao.__db;
                androidx.room.RoomSQLiteQuery meetingQuery = (androidx.room.RoomSQLiteQuery) query;
                Cursor cur = androidx.room.util.DBUtil.query(db, meetingQuery, false);

                try {
                    // Names are resolved once before reading. Column order in the query does not
                    // matter, but all seventeen names must exist or getColumnIndexOrThrow throws.
                    int idx_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "_id");
                    int idx_guid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "guid");
                    int idx_business_unit_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "business_unit_id");
                    int idx_job_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "job_id");
                    int idx_meeting_type_guid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "meeting_type_guid");
                    int idx_date = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "date");
                    int idx_hour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "hour");
                    int idx_minute = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "minute");
                    int idx_duration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "duration");
                    int idx_ready_to_send = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "ready_to_send");
                    int idx_sync_time_stamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "sync_time_stamp");
                    int idx_is_scheduled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "is_scheduled");
                    int idx_is_scheduled_for_job = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "is_scheduled_for_job");
                    int idx_schedule_guid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "schedule_guid");
                    int idx_has_started = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "has_started");
                    int idx_note = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "note");
                    int idx_pdf_uri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cur, "pdf_uri");

                    Meeting result = null;

                    // Only the first row is mapped; with no rows the method returns null.
                    if (cur.moveToFirst()) {
                        // Nullable columns are checked with isNull first, so _id, job_id, hour,
                        // minute and duration can come back as null boxed values.
                        Long _id = cur.isNull(idx_id) ? null : cur.getLong(idx_id);
                        String guid = cur.getString(idx_guid);
                        long business_unit_id = cur.getLong(idx_business_unit_id);
                        Long job_id = cur.isNull(idx_job_id) ? null : cur.getLong(idx_job_id);

                        String meeting_type_guid = cur.isNull(idx_meeting_type_guid) ? null : cur.getString(idx_meeting_type_guid);

                        String date = cur.getString(idx_date);
                        Integer hour = cur.isNull(idx_hour) ? null : cur.getInt(idx_hour);
                        Integer minute = cur.isNull(idx_minute) ? null : cur.getInt(idx_minute);
                        Long duration = cur.isNull(idx_duration) ? null : cur.getLong(idx_duration);
                        boolean ready_to_send = cur.getInt(idx_ready_to_send) != 0;
                        long sync_time_stamp = cur.getLong(idx_sync_time_stamp);
                        boolean is_scheduled = cur.getInt(idx_is_scheduled) != 0;
                        boolean is_scheduled_for_job = cur.getInt(idx_is_scheduled_for_job) != 0;
                        String schedule_guid = cur.isNull(idx_schedule_guid) ? null : cur.getString(idx_schedule_guid);
                        boolean has_started = cur.getInt(idx_has_started) != 0;
                        String note = cur.isNull(idx_note) ? null : cur.getString(idx_note);
                        String pdf_uri_str = cur.isNull(idx_pdf_uri) ? null : cur.getString(idx_pdf_uri);

                        TypeConverters tc = meetingDao.__typeConverters;
                        // Evaluating getClass only throws NullPointerException when
                        // __typeConverters is null. parseUri is then called statically, so the
                        // instance is not otherwise used.
                        tc.getClass();
                        // The pdf_uri text, possibly null, is passed straight to parseUri to build
                        // the Meeting's Uri field.
                        Uri type_converter = TypeConverters.parseUri(pdf_uri_str);

                        result = new Meeting(
                                _id, guid, business_unit_id, job_id, meeting_type_guid,
                                date, hour, minute, duration, ready_to_send, sync_time_stamp,
                                is_scheduled, is_scheduled_for_job, schedule_guid, has_started,
                                note, type_converter
                        );
                    }
                    return result;
                } finally {
                    cur.close();
                }
            case 2:
                // Kind 2 is the only write, and its query holds the LeadingIndicator rather than a
                // RoomSQLiteQuery.
                WorkRecordDao workRecordDao = (WorkRecordDao) owner;
                androidx.room.RoomDatabase roomDatabase = workRecordDao.database;
                // c() is paired with l() in the finally block, so l() runs whether the update
                // succeeds or throws. q() is reached only when handle() returns normally.
                roomDatabase.beginTransaction();

                try {
                    // Runs the update adapter's UPDATE statement for this single entity.
                    workRecordDao.skillMeetingUpdateAdapter.handle((LeadingIndicator) query);
                    roomDatabase.setTransactionSuccessful();
                    // The outcome of the update call is not passed back, so callers always get
                    // kotlin.Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // When handle throws, setTransactionSuccessful was skipped, so ending the
                    // transaction here rolls the update back before the exception leaves call().
                    roomDatabase.endTransaction();
                }
            default:
                // Every kind other than 0, 1 and 2 ends up here, with TimeCardDaoImpl as owner.
                TimeCardDaoImpl timeCardDaoImpl = (TimeCardDaoImpl) owner;
                androidx.room.RoomDatabase express_database = timeCardDaoImpl.database;
                // The read runs in a transaction that is marked successful only after every row
                // has been mapped.
                express_database.beginTransaction();

                try {
                    // Columns are read by position. Positions 0 to 2 are doubles, 3 and 4 are
                    // nullable strings, 5 is a flag and 6 and 7 are strings, so the select list
                    // must keep this layout.
                    Cursor cursor2 = androidx.room.util.DBUtil.query(express_database, (androidx.room.RoomSQLiteQuery) query, false);
                    try {
                        ArrayList arrayList = new ArrayList(cursor2.getCount());

                        while (cursor2.moveToNext()) {
                            double hours = cursor2.getDouble(0);
                            double overTime = cursor2.getDouble(1);
                            double doubleTime = cursor2.getDouble(2);

                            String attendancecode;
                            if (cursor2.isNull(3)) {
                                attendancecode = null;
                            } else {
                                attendancecode = cursor2.getString(3);
                            }

                            String attendanceCodeDescription;
                            if (cursor2.isNull(4)) {
                                attendanceCodeDescription = null;
                            } else {
                                attendanceCodeDescription = cursor2.getString(4);
                            }

                            // Any non-zero value in column 5 means true.
                            boolean excluded = cursor2.getInt(5) != 0;

                            String timeCardDate = cursor2.getString(6);
                            String wqrGuid = cursor2.getString(7);

                            CyroLiaEmployeeHour hour2 = new CyroLiaEmployeeHour(
                                    hours,
                                    overTime,
                                    doubleTime,
                                    attendancecode,
                                    attendanceCodeDescription,
                                    excluded,
                                    timeCardDate,
                                    wqrGuid
                            );

                            arrayList.add(hour2);
                        }
                        express_database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The inner finally closes the cursor before the outer finally ends the
                        // transaction, on success and on failure alike.
                        cursor2.close();
                    }
                } finally {
                    express_database.endTransaction();
                }
        }
    }
}
