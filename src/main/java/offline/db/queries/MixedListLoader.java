/*
 * Runs a prepared Room query against the database of the DAO cast from owner and maps the cursor
 * into model objects chosen by kind. Every branch follows the same path: get the database, run
 * argument through DBUtil.query, map the rows, and close the cursor in a finally block. The
 * branches differ in who releases the query. The single-row branch releases it before returning,
 * so a second call() would run an already released query. The list branches keep it open for
 * finalize(), so they can be called repeatedly.
 */
package offline.db.queries;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import app.dao.IncidentDaoImpl;
import app.dao.JobDataSourceImpl;
import app.dao.ObservationDaoImpl;
import app.model3.CodedEntity;
import app.model3.Observation;
import app.ui3.JobSelectionItem;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Mixes single-row and list loads behind one kind switch. Kind 1 returns one JobSelectionItem or
 * null, kind 2 returns a
 * list of Observation rows, and any other kind returns a list of CodedEntity rows. Which kinds
 * release their own query differs from the other loaders, so finalize() must be kept in step with
 * call().
 */
public final class MixedListLoader implements Callable {
    /**
     * finalize() releases for 2 and 3, so it matches the CodedEntity branch of call() by the value
     * 3.
     */
    public final int kind;
    /**
     * Cast to IncidentDaoImpl for kind 1, ObservationDaoImpl for kind 2 and JobDataSourceImpl
     * otherwise; a mismatched owner throws ClassCastException inside call().
     */
    public final Object owner;
    /**
     * The RoomSQLiteQuery that call() executes; kind 1 releases it itself, and the other kinds
     * rely on finalize().
     */
    public final Object argument;

    /**
     * Stores the values unchecked; casting happens only when call() or finalize() runs.
     */
    public MixedListLoader(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Returns a single item or null for kind 1, and a list that is
     * empty, never null, for the list kinds.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                {
                    MobileRoomDatabase_Impl database = ((IncidentDaoImpl) owner).__db;
                    // Kept in a local so the same query object can be released in the finally
                    // block below.
                    RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                    Cursor cursor = DBUtil.query(database, query, false);
                    JobSelectionItem jobSelectionItem;
                    try {
                        // Only the first row is mapped; any further rows the query returns are
                        // skipped.
                        if (cursor.moveToFirst()) {
                            // Columns are read by position, so the SELECT must return id, code and
                            // description in that order.
                            long id = cursor.getLong(0);
                            String code = cursor.getString(1);
                            String description = cursor.getString(2);
                            jobSelectionItem = new JobSelectionItem(id, code, description);
                        } else {
                            jobSelectionItem = null;
                        }
                    } finally {
                        // The cursor is closed before the query is released, and both happen in
                        // finally, so the query is released even if reading a column throws.
                        cursor.close();
                        query.release();
                    }
                    return jobSelectionItem;
                }
            case 2:
                {
                    // The Observation branch queries the ObservationDaoImpl's database field.
                    Cursor cursor = DBUtil.query(((ObservationDaoImpl) owner).database, (RoomSQLiteQuery) this.argument, false);
                    ArrayList list;
                    try {
                        // Eighteen indexes are resolved by name before the first row, so a missing
                        // column throws IllegalArgumentException before any Observation is built.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int emailIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_id");
                        int isAnonymousIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_anonymous");
                        int foremanCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foreman_code");
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int hourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hour");
                        int minuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
                        int isPositiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_positive");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int riskRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "risk_rate");
                        int causeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cause");
                        int observationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observation_type");
                        int lastSyncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_date");
                        int lastEditDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_date");
                        int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                        int requestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "request_id");
                        // Sizing the list with getCount() up front means adding the rows never has
                        // to grow it.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            // A NULL job_id gives a null Long, not 0; for example a row with id 7
                            // and job_id NULL yields an Observation with id 7 and jobId null.
                            Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String emailId = cursor.isNull(emailIdIndex) ? null : cursor.getString(emailIdIndex);
                            // Any nonzero integer reads as true, so stored 1 gives true and 0
                            // gives false.
                            boolean isAnonymous = cursor.getInt(isAnonymousIndex) != 0;
                            String foremanCode = cursor.isNull(foremanCodeIndex) ? null : cursor.getString(foremanCodeIndex);
                            // date is passed on as unparsed text with no null check, and hour and
                            // minute follow as separate ints.
                            String date = cursor.getString(dateIndex);
                            int hour = cursor.getInt(hourIndex);
                            int minute = cursor.getInt(minuteIndex);
                            boolean isPositive = cursor.getInt(isPositiveIndex) != 0;
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            // A NULL risk_rate stays a null Integer, so a missing rating and a
                            // stored 0 remain distinct.
                            Integer riskRate = cursor.isNull(riskRateIndex) ? null : Integer.valueOf(cursor.getInt(riskRateIndex));
                            String cause = cursor.isNull(causeIndex) ? null : cursor.getString(causeIndex);
                            String observationType = cursor.isNull(observationTypeIndex) ? null : cursor.getString(observationTypeIndex);
                            // Both sync and edit dates are primitive longs with no null check,
                            // unlike the nullable Long timestamps in the CodedEntity branch.
                            long lastSyncDate = cursor.getLong(lastSyncDateIndex);
                            long lastEditDate = cursor.getLong(lastEditDateIndex);
                            boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                            // request_id is read without a null check, unlike the other text
                            // columns around it.
                            String requestId = cursor.getString(requestIdIndex);
                            list.add(new Observation(id, jobId, name, emailId, isAnonymous, foremanCode, date, hour, minute,
                                    isPositive, description, riskRate, cause, observationType, lastSyncDate, lastEditDate,
                                    readyToSend, requestId));
                        }
                    } finally {
                        // Only the cursor is closed here; the query remains open for finalize() to
                        // release.
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    // The CodedEntity branch queries the JobDataSourceImpl's database field.
                    Cursor cursor = DBUtil.query(((JobDataSourceImpl) owner).database, (RoomSQLiteQuery) this.argument, false);
                    ArrayList list;
                    try {
                        // Fifteen indexes are resolved by name before iterating; any absent column
                        // throws IllegalArgumentException.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                        int accountingCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AccountingCode");
                        int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitID");
                        int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Code");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                        int recentlySelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RecentlySelected");
                        int dateTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DateTimeStamp");
                        int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                        int isSafetyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsSafety");
                        int syncTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SyncTimestamp");
                        int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
                        int masterGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MasterGuid");
                        int startOfPayweekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startOfPayweek");
                        int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                        int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                        // Sizing the list with getCount() up front means adding the rows never has
                        // to grow it.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            // Only AccountingCode, Description, DateTimeStamp and SyncTimestamp
                            // are null-checked; the remaining columns go through getters that
                            // never yield null for numbers.
                            String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                            long businessUnitId = cursor.getLong(businessUnitIdIndex);
                            String code = cursor.getString(codeIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            boolean recentlySelected = cursor.getInt(recentlySelectedIndex) != 0;
                            // A NULL DateTimeStamp becomes a null Long, while a stored value such
                            // as 1000 becomes Long 1000.
                            Long dateTimeStamp = cursor.isNull(dateTimeStampIndex) ? null : Long.valueOf(cursor.getLong(dateTimeStampIndex));
                            boolean isActive = cursor.getInt(isActiveIndex) != 0;
                            boolean isSafety = cursor.getInt(isSafetyIndex) != 0;
                            Long syncTimestamp = cursor.isNull(syncTimestampIndex) ? null : Long.valueOf(cursor.getLong(syncTimestampIndex));
                            String guid = cursor.getString(guidIndex);
                            String masterGuid = cursor.getString(masterGuidIndex);
                            long startOfPayweek = cursor.getLong(startOfPayweekIndex);
                            // Latitude and Longitude are read with getFloat, so the stored values
                            // are narrowed to float precision.
                            float latitude = cursor.getFloat(latitudeIndex);
                            float longitude = cursor.getFloat(longitudeIndex);
                            list.add(new CodedEntity(id, accountingCode, businessUnitId, code, description, recentlySelected,
                                    dateTimeStamp, isActive, isSafety, syncTimestamp, guid, masterGuid, startOfPayweek,
                                    latitude, longitude));
                        }
                    } finally {
                        // The cursor is closed even if mapping throws, and the query stays open
                        // for finalize().
                        cursor.close();
                    }
                    return list;
                }
        }
    }

    // Queries not released at the end of call() are released when this loader is collected.
    @Override
    public void finalize() throws Throwable {
        // Kinds 2 and 3 are the ones whose query call() leaves open. Kind 1 has already released
        // its query, so it falls through to super.finalize().
        switch (kind) {
            case 2:
                ((RoomSQLiteQuery) argument).release();
                return;
            case 3:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
