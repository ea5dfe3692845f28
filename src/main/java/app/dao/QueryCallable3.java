/*
 * Bundles four separate Room tasks behind one Callable, with kind choosing which one runs in call.
 * Kinds 0 and 2 and the default path read a prepared query through the DAO or data source held in
 * arg, mapping rows to CodedEntity, ObservationPhoto or Transmission objects. Kind 1 inserts an
 * IncidentAttachment array inside a transaction and returns the new row ids. The query kinds close
 * their cursor on each call but keep the statement until finalize, so call can be repeated on one
 * instance.
 */
package app.dao;

import android.database.Cursor;

import app.model3.CodedEntity;
import app.model3.IncidentAttachment;
import app.model3.ObservationPhoto;
import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// kind selects the work; arg is the owning DAO and input is the query or the entities to insert
public final class QueryCallable3 implements Callable {
    /**
     * Fixed at construction, and it must agree with the types of arg and input, because both are
     * cast without checks.
     */
    public final int kind;
    public final Object arg;
    public final Object input;

    public QueryCallable3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg = obj;
        this.input = obj2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                androidx.room.RoomSQLiteQuery roomSQLiteQuery = (androidx.room.RoomSQLiteQuery) this.input;
                DiaryStore diaryStore = (DiaryStore) this.arg;
                // The statement is not released here, and finalize returns it to Room later.
                Cursor d = androidx.room.util.DBUtil.query(diaryStore.__db, roomSQLiteQuery, false);
                try {
                    // Column lookups throw if the query does not select every named column.
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "ID");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "AccountingCode");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "BusinessUnitID");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "Code");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "Description");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "RecentlySelected");
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "DateTimeStamp");
                    int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "IsActive");
                    int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "IsSafety");
                    int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "SyncTimestamp");
                    int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "Guid");
                    int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "MasterGuid");
                    int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "startOfPayweek");
                    int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "Latitude");
                    int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "Longitude");
                    CodedEntity codedEntity = null;
                    // Only the first row is mapped, and an empty result returns null.
                    if (d.moveToFirst()) {
                        long j = d.getLong(columnIndexOrThrow);
                        // AccountingCode, Description, DateTimeStamp and SyncTimestamp are the
                        // only nullable columns here. The rest are read directly, and the flags
                        // become true for any nonzero int.
                        String string = d.isNull(columnIndexOrThrow2) ? null : d.getString(columnIndexOrThrow2);
                        long j2 = d.getLong(columnIndexOrThrow3);
                        String string2 = d.getString(columnIndexOrThrow4);
                        String string3 = d.isNull(columnIndexOrThrow5) ? null : d.getString(columnIndexOrThrow5);
                        boolean z = d.getInt(columnIndexOrThrow6) != 0;
                        // Timestamps stay boxed Longs, so a NULL column becomes null rather than
                        // 0.
                        Long valueOf = d.isNull(columnIndexOrThrow7) ? null : Long.valueOf(d.getLong(columnIndexOrThrow7));
                        boolean z2 = d.getInt(columnIndexOrThrow8) != 0;
                        boolean z3 = d.getInt(columnIndexOrThrow9) != 0;
                        Long valueOf2 = d.isNull(columnIndexOrThrow10) ? null : Long.valueOf(d.getLong(columnIndexOrThrow10));
                        String string4 = d.getString(columnIndexOrThrow11);
                        String string5 = d.getString(columnIndexOrThrow12);
                        long j3 = d.getLong(columnIndexOrThrow13);
                        // Latitude and Longitude are read as float, so any double-precision value
                        // stored there is narrowed.
                        float f = d.getFloat(columnIndexOrThrow14);
                        float f2 = d.getFloat(columnIndexOrThrow15);
                        codedEntity = new CodedEntity(j, string, j2, string2, string3, z, valueOf, z2, z3, valueOf2, string4, string5, j3, f, f2);
                    }
                    return codedEntity;
                } finally {
                    // Closing in finally frees the cursor even when mapping throws.
                    d.close();
                }
            case 1:
                IncidentDaoImpl incidentDaoImpl = (IncidentDaoImpl) this.arg;
                IncidentAttachment[] incidentAttachmentArr = (IncidentAttachment[]) this.input;
                // The whole batch commits or none of it does, because if any insert throws,
                // endTransaction rolls the transaction back.
                incidentDaoImpl.__db.beginTransaction();
                try {
                    // Returns one row id for each attachment, in array order, so three attachments
                    // give a list of three ids.
                    java.util.List j4 = incidentDaoImpl.__insertionAdapterOfAttachment.insertAndReturnIdsList(incidentAttachmentArr);
                    incidentDaoImpl.__db.setTransactionSuccessful();
                    return j4;
                } finally {
                    // Ends the transaction on both paths, and the commit happens only if
                    // setTransactionSuccessful ran.
                    incidentDaoImpl.__db.endTransaction();
                }
            case 2:
                androidx.room.RoomSQLiteQuery roomSQLiteQuery2 = (androidx.room.RoomSQLiteQuery) this.input;
                Cursor d2 = androidx.room.util.DBUtil.query(((ObservationDaoImpl) this.arg).database, roomSQLiteQuery2, false);
                try {
                    int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d2, "_id");
                    int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d2, "observation_id");
                    int columnIndexOrThrow18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d2, "photo_uri");
                    int columnIndexOrThrow19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d2, "photo_upload_url");
                    int columnIndexOrThrow20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d2, "sync_time_stamp");
                    // Presized to the row count, so an empty result yields an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(d2.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once.
                    while (d2.moveToNext()) {
                        long j5 = d2.getLong(columnIndexOrThrow16);
                        long j6 = d2.getLong(columnIndexOrThrow17);
                        String string6 = d2.getString(columnIndexOrThrow18);
                        String string7 = d2.isNull(columnIndexOrThrow19) ? null : d2.getString(columnIndexOrThrow19);
                        // The constructor takes sync_time_stamp before photo_uri and
                        // photo_upload_url, unlike the column order above.
                        arrayList.add(new ObservationPhoto(j5, j6, d2.isNull(columnIndexOrThrow20) ? null : Long.valueOf(d2.getLong(columnIndexOrThrow20)), string6, string7));
                    }
                    return arrayList;
                } finally {
                    d2.close();
                }
            default:
                // Reached for kind 3 and for every other unmatched kind.
                JobDataSourceImpl jobDataSourceImpl = (JobDataSourceImpl) this.arg;
                androidx.room.RoomSQLiteQuery roomSQLiteQuery3 = (androidx.room.RoomSQLiteQuery) this.input;
                Cursor d3 = androidx.room.util.DBUtil.query(jobDataSourceImpl.database, roomSQLiteQuery3, false);
                try {
                    // Column indexes are resolved once before the loop, and every row reuses them.
                    int columnIndexOrThrow21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d3, "associated_id");
                    int columnIndexOrThrow22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d3, "transmission_type");
                    int columnIndexOrThrow23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d3, "associated_timestamp");
                    int columnIndexOrThrow24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d3, "associated_job");
                    int columnIndexOrThrow25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d3, "queued_timestamp");
                    int columnIndexOrThrow26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d3, "completed_timestamp");
                    int columnIndexOrThrow27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d3, "transmission_status");
                    int columnIndexOrThrow28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d3, "response_code");
                    int columnIndexOrThrow29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d3, "response_body");
                    ArrayList arrayList2 = new ArrayList(d3.getCount());
                    while (d3.moveToNext()) {
                        long j7 = d3.getLong(columnIndexOrThrow21);
                        JobDataSourceImpl jobDataSourceImpl2 = jobDataSourceImpl;
                        // The transmission_type text is converted by the data source's
                        // parseFormType.
                        TransmissionType parseFormType = jobDataSourceImpl2.parseFormType(d3.getString(columnIndexOrThrow22));
                        long j8 = d3.getLong(columnIndexOrThrow23);
                        long j9 = d3.getLong(columnIndexOrThrow24);
                        long j10 = d3.getLong(columnIndexOrThrow25);
                        // completed_timestamp is the only nullable timestamp here, and the other
                        // three are read as plain longs.
                        Long valueOf3 = d3.isNull(columnIndexOrThrow26) ? null : Long.valueOf(d3.getLong(columnIndexOrThrow26));
                        String string8 = d3.getString(columnIndexOrThrow27);
                        // Throws NullPointerException when transmission_status is NULL, before the
                        // status match below.
                        string8.getClass();
                        // 65535 marks "no match" until a case below claims the string.
                        char c = 65535;
                        // Matches on the hash first and then confirms with equals, because
                        // distinct strings can share a hash. The matching is case-sensitive.
                        switch (string8.hashCode()) {
                            case -248539494:
                                if (string8.equals("SUCCESSFUL")) {
                                    c = 0;
                                    break;
                                }
                                break;
                            case 35394935:
                                if (string8.equals("PENDING")) {
                                    c = 1;
                                    break;
                                }
                                break;
                            case 2066319421:
                                if (string8.equals("FAILED")) {
                                    c = 2;
                                    break;
                                }
                                break;
                        }
                        // Maps match indexes 0, 1 and 2 to SUCCESSFUL, PENDING and FAILED, and any
                        // other text yields null.
                        TransmissionStatus transmissionStatus = c != 0 ? c != 1 ? c != 2 ? null : TransmissionStatus.FAILED : TransmissionStatus.PENDING : TransmissionStatus.SUCCESSFUL;
                        if (transmissionStatus == null) {
                            // An unknown status, such as a lowercase "pending", fails the whole
                            // call instead of skipping that row.
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string8));
                        }
                        // response_code and response_body stay null when their columns are NULL,
                        // and response_code is boxed as an Integer.
                        arrayList2.add(new Transmission(j7, parseFormType, j8, j9, j10, valueOf3, transmissionStatus, d3.isNull(columnIndexOrThrow28) ? null : Integer.valueOf(d3.getInt(columnIndexOrThrow28)), d3.isNull(columnIndexOrThrow29) ? null : d3.getString(columnIndexOrThrow29)));
                        jobDataSourceImpl = jobDataSourceImpl2;
                    }
                    return arrayList2;
                } finally {
                    d3.close();
                }
        }
    }

    // Query kinds release their statement once this callable is collected
    @Override
    public void finalize() throws Throwable {
        // Kinds 0, 2 and 3 hold a RoomSQLiteQuery in input. Kind 1's input is an attachment array
        // rather than a query, so it takes the default path to Object's finalize, along with any
        // kind above 3.
        switch (this.kind) {
            case 0:
                ((androidx.room.RoomSQLiteQuery) this.input).release();
                return;
            case 2:
                ((androidx.room.RoomSQLiteQuery) this.input).release();
                return;
            case 3:
                ((androidx.room.RoomSQLiteQuery) this.input).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
