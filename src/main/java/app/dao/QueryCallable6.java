/*
 * Runs one prepared Room query and maps its cursor rows into a list, with type choosing both the
 * DAO and the row mapping. Type 0 reads BusinessUnit rows and 1 builds SendableTransaction values
 * by column position. Type 2 loads meetings with their related types, jobs, employees and
 * attendees, and any other value returns the first column of each row as a string. Each branch
 * closes its cursor in a finally block. The query is held for the life of the object and is
 * released in finalize, not after call.
 */
package app.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import app.database.migrations.TypeConverters;
import app.model3.BusinessUnit;
import app.model3.CodedEntity;
import app.model3.Meeting;
import app.model3.MeetingAttendee;
import app.model3.MeetingEmployee;
import app.model3.MeetingType;
import meeting.MeetingDetails;
import transaction.SendableTransaction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable6 implements Callable {
    /**
     * Selects the branch in call and in finalize; any value other than 0, 1 or 2 falls to the
     * string-list branch.
     */
    public final int type;
    /**
     * The DAO the query runs against; call casts it to MobileEmployeeDao, TransmissionDaoImpl,
     * MeetingDaoImpl or TimeCardDaoImpl by type, so a mismatched pair fails there with
     * ClassCastException.
     */
    public final Object dao;
    /**
     * The bound query used by every call; it is released only in finalize.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public QueryCallable6(Object obj, androidx.room.RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.type = i;
        this.dao = obj;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                Cursor cursor = androidx.room.util.DBUtil.query(((MobileEmployeeDao) this.dao).database, this.query, false);
                try {
                    // Column positions are looked up by name once, before the loop; a column
                    // missing from the result throws IllegalArgumentException.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int companyGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "CompanyGUID");
                    int accountingCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "AccountingCode");
                    int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Code");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                    int dateTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "DateTimeStamp");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                    int masterGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "MasterGuid");
                    // Sized to the row count; an empty result gives an empty list, not null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable columns are checked with isNull first, because getLong on a
                        // NULL column returns 0 and would hide the missing value; Code, IsActive
                        // and MasterGuid are read directly.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String companyGuid = cursor.isNull(companyGuidIndex) ? null : cursor.getString(companyGuidIndex);
                        String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                        String code = cursor.getString(codeIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Long dateTimeStamp = cursor.isNull(dateTimeStampIndex) ? null : Long.valueOf(cursor.getLong(dateTimeStampIndex));
                        long isActive = cursor.getLong(isActiveIndex);
                        String masterGuid = cursor.getString(masterGuidIndex);
                        list.add(new BusinessUnit(id, companyGuid, accountingCode, code, description, name, dateTimeStamp, isActive, masterGuid));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                Cursor cursor = androidx.room.util.DBUtil.query(((TransmissionDaoImpl) this.dao).database, this.query, false);
                try {
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // This branch reads columns by position 0 to 6, so it depends on the order
                        // of the query's select list, unlike the name-based branches; only columns
                        // 3 and 6 may be NULL, and 6 is boxed as an Integer.
                        list.add(new SendableTransaction(cursor.getLong(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6))));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                MeetingDaoImpl meetingDaoImpl = (MeetingDaoImpl) this.dao;
                androidx.room.RoomDatabase database = meetingDaoImpl.__db;
                // A transaction wraps the main query and the four follow-up loads so that all of
                // them read one database state; endTransaction in the outer finally ends it
                // whether or not mapping completed.
                database.beginTransaction();
                try {
                    Cursor cursor = androidx.room.util.DBUtil.query(database, this.query, true);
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
                        // Relation maps are keyed by meeting type guid, job id and the meeting's
                        // own _id; the first pass gives each distinct key an empty list, and the
                        // load calls below fill it.
                        ArrayMap<String, ArrayList<MeetingType>> meetingTypes = new ArrayMap<>();
                        LongSparseArray<ArrayList<CodedEntity>> jobs = new LongSparseArray<>();
                        LongSparseArray<ArrayList<MeetingEmployee>> employees = new LongSparseArray<>();
                        LongSparseArray<ArrayList<MeetingAttendee>> attendees = new LongSparseArray<>();
                        // First pass collects the keys of the related rows.
                        while (cursor.moveToNext()) {
                            String meetingTypeKey = cursor.isNull(meetingTypeGuidIndex) ? null : cursor.getString(meetingTypeGuidIndex);
                            if (meetingTypeKey != null && !meetingTypes.containsKey(meetingTypeKey)) {
                                meetingTypes.put(meetingTypeKey, new ArrayList<>());
                            }
                            Long jobKey = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            if (jobKey != null && !jobs.containsKey(jobKey)) {
                                jobs.put(jobKey, new ArrayList<>());
                            }
                            // Employees and attendees are both keyed by the meeting's _id, so both
                            // read idIndex.
                            Long employeeKey = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            if (employeeKey != null && !employees.containsKey(employeeKey)) {
                                employees.put(employeeKey, new ArrayList<>());
                            }
                            Long attendeeKey = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            if (attendeeKey != null && !attendees.containsKey(attendeeKey)) {
                                attendees.put(attendeeKey, new ArrayList<>());
                            }
                        }
                        // Rewinding to before the first row lets the second loop start again from
                        // row 0.
                        cursor.moveToPosition(-1);
                        // These loads run after the key pass and before mapping, so every list is
                        // already filled when a meeting picks it up by key.
                        meetingDaoImpl.loadMeetingTypes(meetingTypes);
                        meetingDaoImpl.loadJobs(jobs);
                        meetingDaoImpl.loadMeetingEmployees(employees);
                        meetingDaoImpl.loadMeetingAttendees(attendees);
                        ArrayList list = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            String guid = cursor.getString(guidIndex);
                            long businessUnitId = cursor.getLong(businessUnitIdIndex);
                            Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            String meetingTypeGuid = cursor.isNull(meetingTypeGuidIndex) ? null : cursor.getString(meetingTypeGuidIndex);
                            String date = cursor.getString(dateIndex);
                            Integer hour = cursor.isNull(hourIndex) ? null : Integer.valueOf(cursor.getInt(hourIndex));
                            Integer minute = cursor.isNull(minuteIndex) ? null : Integer.valueOf(cursor.getInt(minuteIndex));
                            Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                            // Flags are stored as integers, and any nonzero value counts as true.
                            boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                            long syncTimeStamp = cursor.getLong(syncTimeStampIndex);
                            boolean isScheduled = cursor.getInt(isScheduledIndex) != 0;
                            boolean isScheduledForJob = cursor.getInt(isScheduledForJobIndex) != 0;
                            String scheduleGuid = cursor.isNull(scheduleGuidIndex) ? null : cursor.getString(scheduleGuidIndex);
                            boolean hasStarted = cursor.getInt(hasStartedIndex) != 0;
                            String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                            String pdfUriText = cursor.isNull(pdfUriIndex) ? null : cursor.getString(pdfUriIndex);
                            Uri pdfUri = TypeConverters.parseUri(pdfUriText);
                            Meeting meeting = new Meeting(id, guid, businessUnitId, jobId, meetingTypeGuid, date, hour, minute, duration, readyToSend, syncTimeStamp,
                                    isScheduled, isScheduledForJob, scheduleGuid, hasStarted, note, pdfUri);
                            String meetingTypeKey = cursor.isNull(meetingTypeGuidIndex) ? null : cursor.getString(meetingTypeGuidIndex);
                            // A row whose key is NULL gets a new empty list instead of a lookup,
                            // while a non-null key finds the entry made in the first pass. Rows
                            // with the same key share one list instance: two meetings with
                            // meeting_type_guid A both get the list stored under A.
                            ArrayList<MeetingType> meetingTypeList = meetingTypeKey != null ? meetingTypes.get(meetingTypeKey) : new ArrayList<>();
                            Long jobKey = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            ArrayList<CodedEntity> jobList = jobKey != null ? jobs.get(jobKey) : new ArrayList<>();
                            Long employeeKey = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            // longValue() calls the long overload of LongSparseArray.get; the job
                            // lookup above passes the boxed Long, which unboxes to the same call.
                            ArrayList<MeetingEmployee> employeeList = employeeKey != null ? employees.get(employeeKey.longValue()) : new ArrayList<>();
                            Long attendeeKey = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            ArrayList<MeetingAttendee> attendeeList = attendeeKey != null ? attendees.get(attendeeKey.longValue()) : new ArrayList<>();
                            list.add(new MeetingDetails(meeting, meetingTypeList, jobList, employeeList, attendeeList));
                        }
                        // Marked successful only after every row is mapped; an exception skips
                        // this, and the finally blocks close the cursor before the transaction
                        // ends.
                        database.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                // Covers every type other than 0, 1 and 2 and collects column 0 of each row as a
                // string.
                Cursor cursor = androidx.room.util.DBUtil.query(((TimeCardDaoImpl) this.dao).database, this.query, false);
                try {
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        switch(this.type) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
