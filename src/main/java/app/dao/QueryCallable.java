/*
 * Runs one of two single-row Room queries chosen by kind: 0 reads a Transmission through
 * MaterialEntryDao's database, and any other value reads a CodedEntity through JobDataSourceImpl's
 * database. The owner supplies the database, and the query holds the SQL and its bound arguments.
 * call() opens a cursor, resolves column indexes by name, converts the first row if there is one
 * and closes the cursor. The query is released only in finalize, so it stays usable across calls
 * while the instance lives.
 */
package app.dao;

import android.database.Cursor;

import app.model3.CodedEntity;
import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    // Selects which of the merged queries call() runs
    public final int kind;
    /**
     * Must be a MaterialEntryDao for kind 0 and a JobDataSourceImpl otherwise, or the cast in
     * call() throws ClassCastException.
     */
    public final Object owner;
    /**
     * The prepared query that call() runs; finalize releases it.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(Object obj, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.owner = obj;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // Both branches release the same query, so kind makes no difference here.
        switch (this.kind) {
            case 0:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                MaterialEntryDao materialEntryDao = (MaterialEntryDao) this.owner;
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = materialEntryDao.database;
                Cursor transmissionCursor = DBUtil.query(mobileRoomDatabase_Impl, this.query, false);
                try {
                    // Indexes are resolved by column name, so the query may return its columns in
                    // any order, but if any of these nine is missing, getColumnIndexOrThrow
                    // throws.
                    int associatedIdIndex = CursorUtil.getColumnIndexOrThrow(transmissionCursor, "associated_id");
                    int transmissionTypeIndex = CursorUtil.getColumnIndexOrThrow(transmissionCursor, "transmission_type");
                    int associatedTimestampIndex = CursorUtil.getColumnIndexOrThrow(transmissionCursor, "associated_timestamp");
                    int associatedJobIndex = CursorUtil.getColumnIndexOrThrow(transmissionCursor, "associated_job");
                    int queuedTimestampIndex = CursorUtil.getColumnIndexOrThrow(transmissionCursor, "queued_timestamp");
                    int completedTimestampIndex = CursorUtil.getColumnIndexOrThrow(transmissionCursor, "completed_timestamp");
                    int transmissionStatusIndex = CursorUtil.getColumnIndexOrThrow(transmissionCursor, "transmission_status");
                    int responseCodeIndex = CursorUtil.getColumnIndexOrThrow(transmissionCursor, "response_code");
                    int responseBodyIndex = CursorUtil.getColumnIndexOrThrow(transmissionCursor, "response_body");
                    // Stays null when the query returns no rows, so callers receive null rather
                    // than an exception.
                    Transmission transmission = null;
                    // Only the first row is read; any further rows are ignored.
                    if (transmissionCursor.moveToFirst()) {
                        long associatedId = transmissionCursor.getLong(associatedIdIndex);
                        // The stored type text is converted by the DAO's own parser, not by an
                        // inline switch like the status below.
                        TransmissionType type = MaterialEntryDao.parseTransmissionType(materialEntryDao, transmissionCursor.getString(transmissionTypeIndex));
                        long associatedTimestamp = transmissionCursor.getLong(associatedTimestampIndex);
                        long associatedJob = transmissionCursor.getLong(associatedJobIndex);
                        long queuedTimestamp = transmissionCursor.getLong(queuedTimestampIndex);
                        // completed_timestamp may be NULL and then maps to null, while the other
                        // timestamps are read as plain longs.
                        Long completedTimestamp = transmissionCursor.isNull(completedTimestampIndex) ? null : Long.valueOf(transmissionCursor.getLong(completedTimestampIndex));
                        String string = transmissionCursor.getString(transmissionStatusIndex);
                        TransmissionStatus transmissionStatus;
                        // Matching is exact and case-sensitive: "PENDING" maps to PENDING, but
                        // "pending" or any other text falls to default and throws, which aborts
                        // the read.
                        switch (string) {
                            case "FAILED":
                                transmissionStatus = TransmissionStatus.FAILED;
                                break;
                            case "PENDING":
                                transmissionStatus = TransmissionStatus.PENDING;
                                break;
                            case "SUCCESSFUL":
                                transmissionStatus = TransmissionStatus.SUCCESSFUL;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string));
                        }
                        // response_code and response_body become null when their column is NULL;
                        // otherwise the code is read as an int and the body as text.
                        transmission = new Transmission(associatedId, type, associatedTimestamp, associatedJob, queuedTimestamp, completedTimestamp, transmissionStatus, transmissionCursor.isNull(responseCodeIndex) ? null : Integer.valueOf(transmissionCursor.getInt(responseCodeIndex)), transmissionCursor.isNull(responseBodyIndex) ? null : transmissionCursor.getString(responseBodyIndex));
                    }
                    return transmission;
                } finally {
                    transmissionCursor.close();
                }
            default:
                JobDataSourceImpl jobDataSourceImpl = (JobDataSourceImpl) this.owner;
                // Same pattern as kind 0, on the job owner's database: fifteen columns are
                // resolved by name, then at most one row is converted.
                Cursor jobCursor = DBUtil.query(jobDataSourceImpl.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "ID");
                    int accountingCodeIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "AccountingCode");
                    int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "BusinessUnitID");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "Code");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "Description");
                    int recentlySelectedIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "RecentlySelected");
                    int dateTimeStampIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "DateTimeStamp");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "IsActive");
                    int isSafetyIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "IsSafety");
                    int syncTimestampIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "SyncTimestamp");
                    int guidIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "Guid");
                    int masterGuidIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "MasterGuid");
                    int startOfPayweekIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "startOfPayweek");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "Latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(jobCursor, "Longitude");
                    // Remains null when no row matches.
                    CodedEntity codedEntity = null;
                    if (jobCursor.moveToFirst()) {
                        // Integer flags become booleans by a nonzero test, so IsActive stored as 1
                        // gives true and 0 gives false. AccountingCode, Description, DateTimeStamp
                        // and SyncTimestamp map NULL to null, and Latitude and Longitude are read
                        // as floats.
                        codedEntity = new CodedEntity(jobCursor.getLong(idIndex), jobCursor.isNull(accountingCodeIndex) ? null : jobCursor.getString(accountingCodeIndex), jobCursor.getLong(businessUnitIdIndex), jobCursor.getString(codeIndex), jobCursor.isNull(descriptionIndex) ? null : jobCursor.getString(descriptionIndex), jobCursor.getInt(recentlySelectedIndex) != 0, jobCursor.isNull(dateTimeStampIndex) ? null : Long.valueOf(jobCursor.getLong(dateTimeStampIndex)), jobCursor.getInt(isActiveIndex) != 0, jobCursor.getInt(isSafetyIndex) != 0, jobCursor.isNull(syncTimestampIndex) ? null : Long.valueOf(jobCursor.getLong(syncTimestampIndex)), jobCursor.getString(guidIndex), jobCursor.getString(masterGuidIndex), jobCursor.getLong(startOfPayweekIndex), jobCursor.getFloat(latitudeIndex), jobCursor.getFloat(longitudeIndex));
                    }
                    return codedEntity;
                } finally {
                    // Closed in finally so a failed conversion still frees the cursor.
                    jobCursor.close();
                }
        }
    }
}
