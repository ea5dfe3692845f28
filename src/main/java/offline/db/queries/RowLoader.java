/*
 * Maps the first row of a prepared Room query to one model object, taking the DAO to query and the
 * row mapping from kind. The Incident branch reads both the database and a TypeConverters instance
 * from its DAO and turns four text date columns into OffsetDateTime values through
 * TypeConverters.parseOffsetDateTime. The CodedEntity branch uses only plain column getters. In
 * both branches every column index is looked up by name before the cursor moves, and the cursor is
 * closed in a finally block. The query is never released in call(), so it stays usable for
 * repeated calls until finalize().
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
import app.database.migrations.TypeConverters;
import app.model3.CodedEntity;
import app.model3.Incident;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;


import java.time.OffsetDateTime;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;


/**
 * Runs one of several database jobs, chosen by kind, so one Callable class can back several DAO
 * calls. Kind 1 loads an Incident and any other value loads a CodedEntity. owner and argument
 * are cast to the types each kind expects, so a mismatched pair fails with ClassCastException when
 * call() or finalize() runs, not at construction.
 */
public final class RowLoader implements Callable {
    /**
     * Value 1 selects the Incident mapping, and every other value falls to the CodedEntity branch
     * of call(); finalize() releases only for 1 and 2.
     */
    public final int kind;
    /**
     * Either an IncidentDaoImpl, which supplies both the database and the converters, or a
     * JobDataSourceImpl, which supplies only the database.
     */
    public final Object owner;
    /**
     * The RoomSQLiteQuery run by call(); only finalize() releases it.
     */
    public final Object argument;

    /**
     * Stores the values unchecked; nothing is cast or queried until call() runs.
     */
    public RowLoader(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Returns the first row the query loads, or null when it yields no rows; any further rows are
     * ignored.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 1:
                {
                    IncidentDaoImpl incidentDao = (IncidentDaoImpl) owner;
                    MobileRoomDatabase_Impl database = incidentDao.__db;
                    TypeConverters converters = incidentDao.converters;
                    // The cursor belongs to this block, and the finally below must close it on
                    // every path.
                    Cursor cursor = DBUtil.query(database, (RoomSQLiteQuery) this.argument, false);
                    // Stays null unless moveToFirst() succeeds, which is how an empty result
                    // returns null.
                    Incident incident = null;
                    try {
                        // All 28 indexes are resolved before the cursor moves, so a result missing
                        // any named column throws IllegalArgumentException even when it has no
                        // rows.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                        int recordedIncidentGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recorded_incident_guid");
                        int requestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "request_id");
                        int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                        int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                        int personInChargeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "person_in_charge_id");
                        int personInChargePhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "person_in_charge_phone");
                        int personInChargeEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "person_in_charge_email");
                        int personMostFamiliarIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "person_most_familiar_id");
                        int personMostFamiliarPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "person_most_familiar_phone");
                        int personMostFamiliarEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "person_most_familiar_email");
                        int recordedGmtDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recorded_gmt_date");
                        int incidentGmtDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incident_gmt_date");
                        int reportedGmtDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reported_gmt_date");
                        int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                        int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                        int sentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sent_date");
                        int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                        int recorderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recorder_id");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                        int address1Index = CursorUtil.getColumnIndexOrThrow(cursor, "address1");
                        int address2Index = CursorUtil.getColumnIndexOrThrow(cursor, "address2");
                        int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                        int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        int zipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
                        int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                        // With several rows the query's own ordering decides the result: if it
                        // returns ids 9 then 4, the Incident for id 9 is built.
                        if (cursor.moveToFirst()) {
                            // Even the id is nullable here, so a NULL id gives a null Long, unlike
                            // the CodedEntity branch, which reads ID as a primitive long.
                            Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            String guid = cursor.isNull(guidIndex) ? null : cursor.getString(guidIndex);
                            String recordedIncidentGuid = cursor.isNull(recordedIncidentGuidIndex) ? null : cursor.getString(recordedIncidentGuidIndex);
                            String requestId = cursor.isNull(requestIdIndex) ? null : cursor.getString(requestIdIndex);
                            Long jobId = cursor.isNull(jobIdIndex) ? null : Long.valueOf(cursor.getLong(jobIdIndex));
                            String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                            Long personInChargeId = cursor.isNull(personInChargeIdIndex) ? null : Long.valueOf(cursor.getLong(personInChargeIdIndex));
                            String personInChargePhone = cursor.isNull(personInChargePhoneIndex) ? null : cursor.getString(personInChargePhoneIndex);
                            String personInChargeEmail = cursor.isNull(personInChargeEmailIndex) ? null : cursor.getString(personInChargeEmailIndex);
                            Long personMostFamiliarId = cursor.isNull(personMostFamiliarIdIndex) ? null : Long.valueOf(cursor.getLong(personMostFamiliarIdIndex));
                            String personMostFamiliarPhone = cursor.isNull(personMostFamiliarPhoneIndex) ? null : cursor.getString(personMostFamiliarPhoneIndex);
                            String personMostFamiliarEmail = cursor.isNull(personMostFamiliarEmailIndex) ? null : cursor.getString(personMostFamiliarEmailIndex);
                            // The text is read with a null check first, so a NULL column passes a
                            // null String to the parser.
                            String recordedGmtDateText = cursor.isNull(recordedGmtDateIndex) ? null : cursor.getString(recordedGmtDateIndex);
                            // Dereferences converters so that a null converters field fails here
                            // with NullPointerException, even though the parse calls below are
                            // static.
                            converters.getClass();
                            // parseOffsetDateTime is static, so all four date columns go through
                            // the same conversion whichever TypeConverters instance the DAO holds.
                            OffsetDateTime recordedDate = TypeConverters.parseOffsetDateTime(recordedGmtDateText);
                            // The incident and reported dates use the same null check and parse,
                            // done inline.
                            OffsetDateTime incidentDate = TypeConverters.parseOffsetDateTime(cursor.isNull(incidentGmtDateIndex) ? null : cursor.getString(incidentGmtDateIndex));
                            OffsetDateTime reportedDate = TypeConverters.parseOffsetDateTime(cursor.isNull(reportedGmtDateIndex) ? null : cursor.getString(reportedGmtDateIndex));
                            // Any nonzero integer maps to true: 1 gives true and 0 gives false.
                            boolean isActive = cursor.getInt(isActiveIndex) != 0;
                            boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                            OffsetDateTime sentDate = TypeConverters.parseOffsetDateTime(cursor.isNull(sentDateIndex) ? null : cursor.getString(sentDateIndex));
                            // business_unit_id is the only non-boolean numeric column read without
                            // a null check, so it maps to a primitive long.
                            long businessUnitId = cursor.getLong(businessUnitIdIndex);
                            Long recorderId = cursor.isNull(recorderIdIndex) ? null : Long.valueOf(cursor.getLong(recorderIdIndex));
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                            String address1 = cursor.isNull(address1Index) ? null : cursor.getString(address1Index);
                            String address2 = cursor.isNull(address2Index) ? null : cursor.getString(address2Index);
                            String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                            String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                            String zip = cursor.isNull(zipIndex) ? null : cursor.getString(zipIndex);
                            String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                            // Arguments are positional, and many neighbours share a type, such as
                            // the String phone and email fields, so swapping two would still
                            // compile and silently misplace values.
                            incident = new Incident(id, guid, recordedIncidentGuid, requestId, jobId, location, personInChargeId,
                                    personInChargePhone, personInChargeEmail, personMostFamiliarId, personMostFamiliarPhone,
                                    personMostFamiliarEmail, recordedDate, incidentDate, reportedDate, isActive, readyToSend,
                                    sentDate, businessUnitId, recorderId, description, notes, address1, address2, city, state,
                                    zip, country);
                        }
                    } finally {
                        // Only the cursor is closed; the query stays open for finalize().
                        cursor.close();
                    }
                    return incident;
                }
            default:
                {
                    // The default branch queries the JobDataSourceImpl's database field.
                    Cursor cursor = DBUtil.query(((JobDataSourceImpl) owner).database, (RoomSQLiteQuery) this.argument, false);
                    // Stays null unless moveToFirst() finds a row.
                    CodedEntity entity = null;
                    try {
                        // Fifteen indexes are resolved by name before the cursor moves; any absent
                        // column throws IllegalArgumentException.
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
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            // Only AccountingCode, Description, DateTimeStamp and SyncTimestamp
                            // are null-checked; Code, Guid and MasterGuid are read with no check.
                            String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                            long businessUnitId = cursor.getLong(businessUnitIdIndex);
                            String code = cursor.getString(codeIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            // Any nonzero integer maps to true: 1 gives true and 0 gives false.
                            boolean recentlySelected = cursor.getInt(recentlySelectedIndex) != 0;
                            Long dateTimeStamp = cursor.isNull(dateTimeStampIndex) ? null : Long.valueOf(cursor.getLong(dateTimeStampIndex));
                            boolean isActive = cursor.getInt(isActiveIndex) != 0;
                            boolean isSafety = cursor.getInt(isSafetyIndex) != 0;
                            Long syncTimestamp = cursor.isNull(syncTimestampIndex) ? null : Long.valueOf(cursor.getLong(syncTimestampIndex));
                            String guid = cursor.getString(guidIndex);
                            String masterGuid = cursor.getString(masterGuidIndex);
                            long startOfPayweek = cursor.getLong(startOfPayweekIndex);
                            // getFloat narrows the stored coordinates to float precision.
                            float latitude = cursor.getFloat(latitudeIndex);
                            float longitude = cursor.getFloat(longitudeIndex);
                            entity = new CodedEntity(id, accountingCode, businessUnitId, code, description, recentlySelected,
                                    dateTimeStamp, isActive, isSafety, syncTimestamp, guid, masterGuid, startOfPayweek,
                                    latitude, longitude);
                        }
                    } finally {
                        // Closing in finally frees the cursor even if a getter or the constructor
                        // throws.
                        cursor.close();
                    }
                    return entity;
                }
        }
    }

    // Queries not released at the end of call() are released when this loader is collected.
    @Override
    public void finalize() throws Throwable {
        // Kinds 1 and 2 leave their query unreleased in call(), so they release it here, whether or
        // not call() ever ran.
        switch (kind) {
            case 1:
                ((RoomSQLiteQuery) argument).release();
                return;
            case 2:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
