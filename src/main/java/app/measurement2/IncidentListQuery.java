package app.measurement2;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.u5_2;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import app.dao.IncidentDaoImpl;
import app.database.migrations.TypeConverters;
import app.dbutil.Columns;
import app.dbutil.QueryRunner;
import app.model3.Incident;
import app.support.SqlQuery;
import app.ui.binding.PairedViewBinding;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Has two modes selected by i. Mode 0 builds a remote-config object from a Skill in appinfo and a
 * package name in params; the caller sets both fields. Mode 1 runs the incident query and maps
 * each row to an Incident.
 */
public final class IncidentListQuery implements Callable {
    public final int i;
    public Object appinfo;
    public Object params;

    public IncidentListQuery() {
        this.i = 0;
    }

    /**
     * Here the query is not released in call(). It is released only in finalize, so repeated calls
     * can reuse the same query.
     */
    public IncidentListQuery(IncidentDaoImpl dao, SqlQuery roomSQLiteQuery) {
        this.i = 1;
        this.params = dao;
        this.appinfo = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.i) {
            case 0:
                Skill remoteConfig = (Skill) this.appinfo;
                String packageName = (String) this.params;
                PairedViewBinding remoteConfig2 = new PairedViewBinding(remoteConfig, packageName);
                // Registers the binding under the key "getValue" on an object named
                // "internal.remoteConfig".
                com.google.android.gms.internal.measurement.m remoteConfig3 = new a4_2("internal.remoteConfig");
                remoteConfig3.s.put("getValue", new u5_2(remoteConfig2));
                return remoteConfig3;
            default:
                IncidentDaoImpl impl = (IncidentDaoImpl) this.params;
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = impl.database;
                SqlQuery sqLiteQuery = (SqlQuery) this.appinfo;

                Cursor query = QueryRunner.query(mobileRoomDatabase_Impl, sqLiteQuery, false);
                try {
                    // Each index is resolved by column name once, before the loop, so the mapping
                    // does not depend on the column order in the SQL.
                    int idIndex = Columns.indexOf(query, "id");
                    int guidIndex = Columns.indexOf(query, "guid");
                    int recordedIncidentGuidIndex = Columns.indexOf(query, "recorded_incident_guid");
                    int requestIdIndex = Columns.indexOf(query, "request_id");
                    int jobIdIndex = Columns.indexOf(query, "job_id");
                    int locationIndex = Columns.indexOf(query, "location");
                    int personInChargeIdIndex = Columns.indexOf(query, "person_in_charge_id");
                    int personInChargePhoneIndex = Columns.indexOf(query, "person_in_charge_phone");
                    int personInChargeEmailIndex = Columns.indexOf(query, "person_in_charge_email");
                    int personMostFamiliarIdIndex = Columns.indexOf(query, "person_most_familiar_id");
                    int personMostFamiliarPhoneIndex = Columns.indexOf(query, "person_most_familiar_phone");
                    int personMostFamiliarEmailIndex = Columns.indexOf(query, "person_most_familiar_email");
                    int recordedDateIndex = Columns.indexOf(query, "recorded_gmt_date");
                    int incidentDateIndex = Columns.indexOf(query, "incident_gmt_date");
                    int reportedDateIndex = Columns.indexOf(query, "reported_gmt_date");
                    int isActiveIndex = Columns.indexOf(query, "is_active");
                    int readyToSendIndex = Columns.indexOf(query, "ready_to_send");
                    int sentDateIndex = Columns.indexOf(query, "sent_date");
                    int businessUnitIdIndex = Columns.indexOf(query, "business_unit_id");
                    int recorderIdIndex = Columns.indexOf(query, "recorder_id");
                    int descriptionIndex = Columns.indexOf(query, "description");
                    int notesIndex = Columns.indexOf(query, "notes");
                    int address1Index = Columns.indexOf(query, "address1");
                    int address2Index = Columns.indexOf(query, "address2");
                    int cityIndex = Columns.indexOf(query, "city");
                    int stateIndex = Columns.indexOf(query, "state");
                    int zipIndex = Columns.indexOf(query, "zip");
                    int countryIndex = Columns.indexOf(query, "country");
                    // getCount only sizes the list; an empty result returns an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each nullable column maps SQL NULL to null, not to 0 or an empty string.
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
                        // The date columns are stored as text and parsed by TypeConverters. A NULL
                        // column is passed to the converter as null.
                        OffsetDateTime recordedDate = TypeConverters.parseOffsetDateTime(recordedDateText);
                        OffsetDateTime incidentDate = TypeConverters.parseOffsetDateTime(query.isNull(incidentDateIndex) ? null : query.getString(incidentDateIndex));
                        OffsetDateTime reportedDate = TypeConverters.parseOffsetDateTime(query.isNull(reportedDateIndex) ? null : query.getString(reportedDateIndex));
                        // is_active and ready_to_send are stored as integers, and any non-zero
                        // value means true. They are read without a NULL check.
                        boolean isActive = query.getInt(isActiveIndex) != 0;
                        boolean readyToSend = query.getInt(readyToSendIndex) != 0;
                        OffsetDateTime sentDate = TypeConverters.parseOffsetDateTime(query.isNull(sentDateIndex) ? null : query.getString(sentDateIndex));
                        // business_unit_id is read as a primitive long, unlike the other id
                        // columns, which are nullable.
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
                        // Arguments must follow the Incident constructor order exactly. Many
                        // neighbours share a type (Long or String), so a swapped pair would still
                        // compile.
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
                    // The cursor is closed on every path, including when mapping a row throws.
                    query.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.i) {
            case 1:
                ((SqlQuery) this.appinfo).release();
                return;
            default:
                super.finalize();
        }
    }
}
