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

/**
 * One Callable serves four queries, chosen by type. Type 0 lists BusinessUnit rows, 1 lists
 * SendableTransaction rows, and 2 lists MeetingDetails with their related rows. Any other value
 * lists column 0 as strings.
 */
public final class QueryCallable6 implements Callable {
    public final int type;
    public final Object dao;
    public final F3.w_2 query;

    public QueryCallable6(Object obj, F3.w_2 roomSQLiteQuery, int i) {
        this.type = i;
        this.dao = obj;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                Cursor cursor = H3.c_2.d(((BusinessUnitDaoImpl) this.dao).database, this.query, false);
                try {
                    int idIndex = H3.a_2.b(cursor, "ID");
                    int companyGuidIndex = H3.a_2.b(cursor, "CompanyGUID");
                    int accountingCodeIndex = H3.a_2.b(cursor, "AccountingCode");
                    int codeIndex = H3.a_2.b(cursor, "Code");
                    int descriptionIndex = H3.a_2.b(cursor, "Description");
                    int nameIndex = H3.a_2.b(cursor, "Name");
                    int dateTimeStampIndex = H3.a_2.b(cursor, "DateTimeStamp");
                    int isActiveIndex = H3.a_2.b(cursor, "IsActive");
                    int masterGuidIndex = H3.a_2.b(cursor, "MasterGuid");
                    // The list is sized from the row count, so it never grows while filling.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable columns are checked with isNull before reading. Code, IsActive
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
                    // Closing in finally releases the cursor even when reading a row throws.
                    cursor.close();
                }
            }
            case 1: {
                Cursor cursor = H3.c_2.d(((TransmissionDaoImpl) this.dao).database, this.query, false);
                try {
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so the query must return them in exactly
                        // the constructor's order, 0 to 6. Only columns 3 and 6 may be NULL.
                        list.add(new SendableTransaction(cursor.getLong(0), cursor.getInt(1), cursor.getLong(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6))));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                MeetingDaoImpl meetingDaoImpl = (MeetingDaoImpl) this.dao;
                F3.s_2 database = meetingDaoImpl.database;
                // All reads and the four relation loads run between c() and l(). q() is reached
                // only after every row is built, so an exception anywhere skips it.
                database.c();
                try {
                    Cursor cursor = H3.c_2.d(database, this.query, true);
                    try {
                        int idIndex = H3.a_2.b(cursor, "_id");
                        int guidIndex = H3.a_2.b(cursor, "guid");
                        int businessUnitIdIndex = H3.a_2.b(cursor, "business_unit_id");
                        int jobIdIndex = H3.a_2.b(cursor, "job_id");
                        int meetingTypeGuidIndex = H3.a_2.b(cursor, "meeting_type_guid");
                        int dateIndex = H3.a_2.b(cursor, "date");
                        int hourIndex = H3.a_2.b(cursor, "hour");
                        int minuteIndex = H3.a_2.b(cursor, "minute");
                        int durationIndex = H3.a_2.b(cursor, "duration");
                        int readyToSendIndex = H3.a_2.b(cursor, "ready_to_send");
                        int syncTimeStampIndex = H3.a_2.b(cursor, "sync_time_stamp");
                        int isScheduledIndex = H3.a_2.b(cursor, "is_scheduled");
                        int isScheduledForJobIndex = H3.a_2.b(cursor, "is_scheduled_for_job");
                        int scheduleGuidIndex = H3.a_2.b(cursor, "schedule_guid");
                        int hasStartedIndex = H3.a_2.b(cursor, "has_started");
                        int noteIndex = H3.a_2.b(cursor, "note");
                        int pdfUriIndex = H3.a_2.b(cursor, "pdf_uri");
                        ArrayMap<String, ArrayList<MeetingType>> meetingTypes = new ArrayMap<>();
                        LongSparseArray<ArrayList<CodedEntity>> jobs = new LongSparseArray<>();
                        LongSparseArray<ArrayList<MeetingEmployee>> employees = new LongSparseArray<>();
                        LongSparseArray<ArrayList<MeetingAttendee>> attendees = new LongSparseArray<>();
                        // First pass collects the keys of the related rows.
                        while (cursor.moveToNext()) {
                            // Each distinct non-null key gets one empty list. Repeated keys across
                            // rows reuse that list, so each key is loaded once.
                            String meetingTypeKey = cursor.isNull(meetingTypeGuidIndex) ? null : cursor.getString(meetingTypeGuidIndex);
                            if (meetingTypeKey != null && !meetingTypes.containsKey(meetingTypeKey)) {
                                meetingTypes.put(meetingTypeKey, new ArrayList<>());
                            }
                            Long jobKey = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            if (jobKey != null && !jobs.containsKey(jobKey)) {
                                jobs.put(jobKey, new ArrayList<>());
                            }
                            // Employees and attendees are both keyed by the meeting's own _id.
                            Long employeeKey = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            if (employeeKey != null && !employees.containsKey(employeeKey)) {
                                employees.put(employeeKey, new ArrayList<>());
                            }
                            Long attendeeKey = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            if (attendeeKey != null && !attendees.containsKey(attendeeKey)) {
                                attendees.put(attendeeKey, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second pass starts at row 0.
                        // Without this, moveToNext would return false and the result would be
                        // empty.
                        cursor.moveToPosition(-1);
                        // The loaders fill the lists held in these maps, and the second pass reads
                        // them afterwards.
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
                            // Booleans are stored as integers, and any non-zero value reads as
                            // true.
                            boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                            long syncTimeStamp = cursor.getLong(syncTimeStampIndex);
                            boolean isScheduled = cursor.getInt(isScheduledIndex) != 0;
                            boolean isScheduledForJob = cursor.getInt(isScheduledForJobIndex) != 0;
                            String scheduleGuid = cursor.isNull(scheduleGuidIndex) ? null : cursor.getString(scheduleGuidIndex);
                            boolean hasStarted = cursor.getInt(hasStartedIndex) != 0;
                            String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                            String pdfUriText = cursor.isNull(pdfUriIndex) ? null : cursor.getString(pdfUriIndex);
                            // The stored text, which may be null, is passed to
                            // TypeConverters.parseUri.
                            Uri pdfUri = TypeConverters.parseUri(pdfUriText);
                            Meeting meeting = new Meeting(id, guid, businessUnitId, jobId, meetingTypeGuid, date, hour, minute, duration, readyToSend, syncTimeStamp,
                                    isScheduled, isScheduledForJob, scheduleGuid, hasStarted, note, pdfUri);
                            String meetingTypeKey = cursor.isNull(meetingTypeGuidIndex) ? null : cursor.getString(meetingTypeGuidIndex);
                            // A non-null key was put in the map during the first pass, so get
                            // finds the list the loader filled. A null key gets a fresh empty
                            // list.
                            ArrayList<MeetingType> meetingTypeList = meetingTypeKey != null ? meetingTypes.get(meetingTypeKey) : new ArrayList<>();
                            Long jobKey = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            ArrayList<CodedEntity> jobList = jobKey != null ? jobs.get(jobKey) : new ArrayList<>();
                            Long employeeKey = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            // LongSparseArray.get takes a primitive long, so the boxed key is
                            // unboxed.
                            ArrayList<MeetingEmployee> employeeList = employeeKey != null ? employees.get(employeeKey.longValue()) : new ArrayList<>();
                            Long attendeeKey = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            ArrayList<MeetingAttendee> attendeeList = attendeeKey != null ? attendees.get(attendeeKey.longValue()) : new ArrayList<>();
                            list.add(new MeetingDetails(meeting, meetingTypeList, jobList, employeeList, attendeeList));
                        }
                        database.q();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.l();
                }
            }
            default: {
                // Reads only column 0 of each row, as a string.
                Cursor cursor = H3.c_2.d(((TimeCardDaoImpl) this.dao).database, this.query, false);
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

    /**
     * Runs when the callable is garbage-collected, not after call(), so call() may run more than
     * once on the same query. Every type makes the same e() call.
     */
    @Override
    public final void finalize() {
        switch(this.type) {
            case 0:
                this.query.e();
                return;
            case 1:
                this.query.e();
                return;
            default:
                this.query.e();
                return;
        }
    }
}
