/*
 * Reads every row the given Room query returns from the incident DAO's database and builds one
 * Incident per row, keeping the cursor's order. The constructor stores the DAO and the query in
 * untyped fields and sets i to 1. Call ignores i, since its switch has only a default branch,
 * while finalize uses i to decide whether to release the query. The cursor is opened and closed
 * within each call. Releasing the RoomSQLiteQuery is left to finalize.
 */
package app.measurement2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import app.dao.IncidentDaoImpl;
import app.database.migrations.TypeConverters;
import app.model3.Incident;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the incident query and maps each row to an Incident.
 */
public final class IncidentListQuery implements Callable {
    /**
     * Fixed at 1 by the only constructor, which sends finalize down its release branch.
     */
    public final int i;
    /**
     * Holds the RoomSQLiteQuery, cast back in call and finalize.
     */
    public Object appinfo;
    /**
     * Holds the IncidentDaoImpl whose __db the query runs against.
     */
    public Object params;

    public IncidentListQuery(IncidentDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.i = 1;
        this.params = dao;
        this.appinfo = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.i) {
            default:
                IncidentDaoImpl impl = (IncidentDaoImpl) this.params;
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = impl.__db;
                RoomSQLiteQuery sqLiteQuery = (RoomSQLiteQuery) this.appinfo;

                // The false argument asks Room not to copy the cursor into memory, and null means
                // no cancellation signal.
                Cursor query = DBUtil.query(mobileRoomDatabase_Impl, sqLiteQuery, false, null);
                try {
                    // Each index is looked up once, before the loop. A missing column throws
                    // IllegalArgumentException before any row is read, so a schema mismatch fails
                    // fast.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int guidIndex = CursorUtil.getColumnIndexOrThrow(query, "guid");
                    int recordedIncidentGuidIndex = CursorUtil.getColumnIndexOrThrow(query, "recorded_incident_guid");
                    int requestIdIndex = CursorUtil.getColumnIndexOrThrow(query, "request_id");
                    int jobIdIndex = CursorUtil.getColumnIndexOrThrow(query, "job_id");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
                    int personInChargeIdIndex = CursorUtil.getColumnIndexOrThrow(query, "person_in_charge_id");
                    int personInChargePhoneIndex = CursorUtil.getColumnIndexOrThrow(query, "person_in_charge_phone");
                    int personInChargeEmailIndex = CursorUtil.getColumnIndexOrThrow(query, "person_in_charge_email");
                    int personMostFamiliarIdIndex = CursorUtil.getColumnIndexOrThrow(query, "person_most_familiar_id");
                    int personMostFamiliarPhoneIndex = CursorUtil.getColumnIndexOrThrow(query, "person_most_familiar_phone");
                    int personMostFamiliarEmailIndex = CursorUtil.getColumnIndexOrThrow(query, "person_most_familiar_email");
                    int recordedDateIndex = CursorUtil.getColumnIndexOrThrow(query, "recorded_gmt_date");
                    int incidentDateIndex = CursorUtil.getColumnIndexOrThrow(query, "incident_gmt_date");
                    int reportedDateIndex = CursorUtil.getColumnIndexOrThrow(query, "reported_gmt_date");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(query, "is_active");
                    int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(query, "ready_to_send");
                    int sentDateIndex = CursorUtil.getColumnIndexOrThrow(query, "sent_date");
                    int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(query, "business_unit_id");
                    int recorderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "recorder_id");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(query, "notes");
                    int address1Index = CursorUtil.getColumnIndexOrThrow(query, "address1");
                    int address2Index = CursorUtil.getColumnIndexOrThrow(query, "address2");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(query, "city");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(query, "state");
                    int zipIndex = CursorUtil.getColumnIndexOrThrow(query, "zip");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(query, "country");
                    // The list is presized to the row count. An empty result returns an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each nullable column is tested with isNull first, so a SQL NULL becomes
                        // a Java null instead of 0 or an empty value.
                        Long id = query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex));
                        String guid = query.isNull(guidIndex) ? null : query.getString(guidIndex);
                        String recordedIncidentGuid = query.isNull(recordedIncidentGuidIndex) ? null : query.getString(recordedIncidentGuidIndex);
                        String requestId = query.isNull(requestIdIndex) ? null : query.getString(requestIdIndex);
                        Long jobId = query.isNull(jobIdIndex) ? null : Long.valueOf(query.getLong(jobIdIndex));
                        String location = query.isNull(locationIndex) ? null : query.getString(locationIndex);
                        Long personInChargeId = query.isNull(personInChargeIdIndex) ? null : Long.valueOf(query.getLong(personInChargeIdIndex));
                        String personInChargePhone = query.isNull(personInChargePhoneIndex) ? null : query.getString(personInChargePhoneIndex);
                        String personInChargeEmail = query.isNull(personInChargeEmailIndex) ? null : query.getString(personInChargeEmailIndex);
                        Long personMostFamiliarId = query.isNull(personMostFamiliarIdIndex) ? null : Long.valueOf(query.getLong(personMostFamiliarIdIndex));
                        String personMostFamiliarPhone = query.isNull(personMostFamiliarPhoneIndex) ? null : query.getString(personMostFamiliarPhoneIndex);
                        String personMostFamiliarEmail = query.isNull(personMostFamiliarEmailIndex) ? null : query.getString(personMostFamiliarEmailIndex);
                        String recordedDateText = query.isNull(recordedDateIndex) ? null : query.getString(recordedDateIndex);
                        // Date columns are stored as text and turned into OffsetDateTime by
                        // TypeConverters. The text passed is null when the column is NULL.
                        OffsetDateTime recordedDate = TypeConverters.parseOffsetDateTime(recordedDateText);
                        OffsetDateTime incidentDate = TypeConverters.parseOffsetDateTime(query.isNull(incidentDateIndex) ? null : query.getString(incidentDateIndex));
                        OffsetDateTime reportedDate = TypeConverters.parseOffsetDateTime(query.isNull(reportedDateIndex) ? null : query.getString(reportedDateIndex));
                        // Both flags are read as ints with no null check. Any nonzero value is
                        // true, for example 1 gives true and 0 gives false.
                        boolean isActive = query.getInt(isActiveIndex) != 0;
                        boolean readyToSend = query.getInt(readyToSendIndex) != 0;
                        OffsetDateTime sentDate = TypeConverters.parseOffsetDateTime(query.isNull(sentDateIndex) ? null : query.getString(sentDateIndex));
                        // business_unit_id is read into a primitive long with no null check,
                        // unlike recorder_id below.
                        long businessUnitId = query.getLong(businessUnitIdIndex);
                        Long recorderId = query.isNull(recorderIdIndex) ? null : Long.valueOf(query.getLong(recorderIdIndex));
                        String description = query.isNull(descriptionIndex) ? null : query.getString(descriptionIndex);
                        String notes = query.isNull(notesIndex) ? null : query.getString(notesIndex);
                        String address1 = query.isNull(address1Index) ? null : query.getString(address1Index);
                        String address2 = query.isNull(address2Index) ? null : query.getString(address2Index);
                        String city = query.isNull(cityIndex) ? null : query.getString(cityIndex);
                        String state = query.isNull(stateIndex) ? null : query.getString(stateIndex);
                        String zip = query.isNull(zipIndex) ? null : query.getString(zipIndex);
                        String country = query.isNull(countryIndex) ? null : query.getString(countryIndex);
                        // Arguments are positional and must stay in the same order as Incident's
                        // constructor parameters. Swapping two same-typed values, such as the
                        // phone and email strings, would compile but mix up fields.
                        Incident incident = new Incident(
                                id,
                                guid,
                                recordedIncidentGuid,
                                requestId,
                                jobId,
                                location,
                                personInChargeId,
                                personInChargePhone,
                                personInChargeEmail,
                                personMostFamiliarId,
                                personMostFamiliarPhone,
                                personMostFamiliarEmail,
                                recordedDate,
                                incidentDate,
                                reportedDate,
                                isActive,
                                readyToSend,
                                sentDate,
                                businessUnitId,
                                recorderId,
                                description,
                                notes,
                                address1,
                                address2,
                                city,
                                state,
                                zip,
                                country);
                        arrayList.add(incident);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when a read or a date parse throws. The query
                    // object stays open for finalize.
                    query.close();
                }
        }
    }

    /**
     * With i at 1, the query is released when this object is collected, and Object.finalize is not
     * called on that branch.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.i) {
            case 1:
                ((RoomSQLiteQuery) this.appinfo).release();
                return;
            default:
                super.finalize();
        }
    }
}
