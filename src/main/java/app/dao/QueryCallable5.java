package app.dao;

import android.database.Cursor;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import app.database.migrations.TypeConverters;
import app.model3.Incident;
import app.model3.MaterialEntry;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of two queries. Kind 0 reads a single Incident through IncidentDaoImpl. Any other kind
 * reads a list of MaterialEntry through MaterialEntryDao. target must match kind, or the cast
 * throws ClassCastException.
 */
public final class QueryCallable5 implements Callable {
    // Selects which of the two queries below this instance runs.
    public final int kind;
    public final Object target;
    public final F3.w_2 query;

    public QueryCallable5(Object target, F3.w_2 query, int kind) {
        this.kind = kind;
        this.target = target;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                IncidentDaoImpl incidentDaoImpl = (IncidentDaoImpl) this.target;
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = incidentDaoImpl.database;
                TypeConverters converters = incidentDaoImpl.converters;
                F3.w_2 sql = this.query;
                Cursor cursor = H3.c_2.d(mobileRoomDatabase_Impl, sql, false);
                try {
                    // Each position comes from the column name passed in, so the query may return
                    // columns in any order. The Incident constructor below still takes them in a
                    // fixed order.
                    int idColumn = H3.a_2.b(cursor, "id");
                    int guidColumn = H3.a_2.b(cursor, "guid");
                    int recordedIncidentGuidColumn = H3.a_2.b(cursor, "recorded_incident_guid");
                    int requestIdColumn = H3.a_2.b(cursor, "request_id");
                    int jobIdColumn = H3.a_2.b(cursor, "job_id");
                    int locationColumn = H3.a_2.b(cursor, "location");
                    int personInChargeIdColumn = H3.a_2.b(cursor, "person_in_charge_id");
                    int personInChargePhoneColumn = H3.a_2.b(cursor, "person_in_charge_phone");
                    int personInChargeEmailColumn = H3.a_2.b(cursor, "person_in_charge_email");
                    int personMostFamiliarIdColumn = H3.a_2.b(cursor, "person_most_familiar_id");
                    int personMostFamiliarPhoneColumn = H3.a_2.b(cursor, "person_most_familiar_phone");
                    int personMostFamiliarEmailColumn = H3.a_2.b(cursor, "person_most_familiar_email");
                    int recordedGmtDateColumn = H3.a_2.b(cursor, "recorded_gmt_date");
                    int incidentGmtDateColumn = H3.a_2.b(cursor, "incident_gmt_date");
                    int reportedGmtDateColumn = H3.a_2.b(cursor, "reported_gmt_date");
                    int isActiveColumn = H3.a_2.b(cursor, "is_active");
                    int readyToSendColumn = H3.a_2.b(cursor, "ready_to_send");
                    int sentDateColumn = H3.a_2.b(cursor, "sent_date");
                    int businessUnitIdColumn = H3.a_2.b(cursor, "business_unit_id");
                    int recorderIdColumn = H3.a_2.b(cursor, "recorder_id");
                    int descriptionColumn = H3.a_2.b(cursor, "description");
                    int notesColumn = H3.a_2.b(cursor, "notes");
                    int address1Column = H3.a_2.b(cursor, "address1");
                    int address2Column = H3.a_2.b(cursor, "address2");
                    int cityColumn = H3.a_2.b(cursor, "city");
                    int stateColumn = H3.a_2.b(cursor, "state");
                    int zipColumn = H3.a_2.b(cursor, "zip");
                    int countryColumn = H3.a_2.b(cursor, "country");
                    // Stays null when the query returns no row. Only the first row is read, and
                    // further rows are ignored.
                    Incident incident = null;
                    if (cursor.moveToFirst()) {
                        Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                        String guid = cursor.isNull(guidColumn) ? null : cursor.getString(guidColumn);
                        String recordedIncidentGuid = cursor.isNull(recordedIncidentGuidColumn) ? null : cursor.getString(recordedIncidentGuidColumn);
                        String requestId = cursor.isNull(requestIdColumn) ? null : cursor.getString(requestIdColumn);
                        Long jobId = cursor.isNull(jobIdColumn) ? null : Long.valueOf(cursor.getLong(jobIdColumn));
                        String location = cursor.isNull(locationColumn) ? null : cursor.getString(locationColumn);
                        Long personInChargeId = cursor.isNull(personInChargeIdColumn) ? null : Long.valueOf(cursor.getLong(personInChargeIdColumn));
                        String personInChargePhone = cursor.isNull(personInChargePhoneColumn) ? null : cursor.getString(personInChargePhoneColumn);
                        String personInChargeEmail = cursor.isNull(personInChargeEmailColumn) ? null : cursor.getString(personInChargeEmailColumn);
                        Long personMostFamiliarId = cursor.isNull(personMostFamiliarIdColumn) ? null : Long.valueOf(cursor.getLong(personMostFamiliarIdColumn));
                        String personMostFamiliarPhone = cursor.isNull(personMostFamiliarPhoneColumn) ? null : cursor.getString(personMostFamiliarPhoneColumn);
                        String personMostFamiliarEmail = cursor.isNull(personMostFamiliarEmailColumn) ? null : cursor.getString(personMostFamiliarEmailColumn);
                        String recordedGmtDate = cursor.isNull(recordedGmtDateColumn) ? null : cursor.getString(recordedGmtDateColumn);
                        // Throws NullPointerException if converters is null, before any date is
                        // converted. The conversions themselves are static calls.
                        converters.getClass();
                        // The four dates are stored as text. A NULL column hands null to
                        // toOffsetDateTime.
                        OffsetDateTime recordedDate = TypeConverters.toOffsetDateTime(recordedGmtDate);
                        OffsetDateTime incidentDate = TypeConverters.toOffsetDateTime(cursor.isNull(incidentGmtDateColumn) ? null : cursor.getString(incidentGmtDateColumn));
                        OffsetDateTime reportedDate = TypeConverters.toOffsetDateTime(cursor.isNull(reportedGmtDateColumn) ? null : cursor.getString(reportedGmtDateColumn));
                        // is_active, ready_to_send and business_unit_id are read without a null
                        // check. Any non-zero flag counts as true, so 2 reads as true just like 1.
                        boolean isActive = cursor.getInt(isActiveColumn) != 0;
                        boolean readyToSend = cursor.getInt(readyToSendColumn) != 0;
                        OffsetDateTime sentDate = TypeConverters.toOffsetDateTime(cursor.isNull(sentDateColumn) ? null : cursor.getString(sentDateColumn));
                        long businessUnitId = cursor.getLong(businessUnitIdColumn);
                        Long recorderId = cursor.isNull(recorderIdColumn) ? null : Long.valueOf(cursor.getLong(recorderIdColumn));
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                        String address1 = cursor.isNull(address1Column) ? null : cursor.getString(address1Column);
                        String address2 = cursor.isNull(address2Column) ? null : cursor.getString(address2Column);
                        String city = cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn);
                        String state = cursor.isNull(stateColumn) ? null : cursor.getString(stateColumn);
                        String zip = cursor.isNull(zipColumn) ? null : cursor.getString(zipColumn);
                        String country = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                        // Argument order must match Incident's constructor. Swapping two
                        // same-typed values, such as a phone and an email string, would still
                        // compile but store each in the wrong field.
                        incident = new Incident(id, guid, recordedIncidentGuid, requestId, jobId, location, personInChargeId, personInChargePhone, personInChargeEmail, personMostFamiliarId, personMostFamiliarPhone, personMostFamiliarEmail, recordedDate, incidentDate, reportedDate, isActive, readyToSend, sentDate, businessUnitId, recorderId, description, notes, address1, address2, city, state, zip, country);
                    }
                    return incident;
                } finally {
                    cursor.close();
                    // Kind 0 releases its query right after its single run, so finalize() does
                    // nothing further for it.
                    sql.e();
                }
            }
            default: {
                Cursor cursor = H3.c_2.d(((MaterialEntryDao) this.target).database, this.query, false);
                try {
                    int idColumn = H3.a_2.b(cursor, "_id");
                    int jobIdColumn = H3.a_2.b(cursor, "job_id");
                    int dateColumn = H3.a_2.b(cursor, "date");
                    int materialTemplateIdColumn = H3.a_2.b(cursor, "material_template_id");
                    int costCodeIdColumn = H3.a_2.b(cursor, "cost_code_id");
                    int costCodeTagGuidColumn = H3.a_2.b(cursor, "cost_code_tag_guid");
                    int vendorIdColumn = H3.a_2.b(cursor, "vendor_id");
                    int loadsColumn = H3.a_2.b(cursor, "loads");
                    int receivedColumn = H3.a_2.b(cursor, "received");
                    int installedColumn = H3.a_2.b(cursor, "installed");
                    int tAndMColumn = H3.a_2.b(cursor, "t_and_m");
                    int purchaseOrderColumn = H3.a_2.b(cursor, "purchase_order");
                    int noteColumn = H3.a_2.b(cursor, "note");
                    int referenceNumberColumn = H3.a_2.b(cursor, "reference_number");
                    int onSiteColumn = H3.a_2.b(cursor, "on_site");
                    int numberOfPeopleColumn = H3.a_2.b(cursor, "number_of_people");
                    int onSiteHoursColumn = H3.a_2.b(cursor, "on_site_hours");
                    int stampColumn = H3.a_2.b(cursor, "stamp");
                    int revisionColumn = H3.a_2.b(cursor, "revision");
                    int lastEditTimeStampColumn = H3.a_2.b(cursor, "last_edit_time_stamp");
                    int lastSyncTimeStampColumn = H3.a_2.b(cursor, "last_sync_time_stamp");
                    int readyToSendColumn = H3.a_2.b(cursor, "ready_to_send");
                    // Sized from the row count. With no rows this is an empty list, never null.
                    int count = cursor.getCount();
                    ArrayList arrayList = new ArrayList<>(count);
                    while (cursor.moveToNext()) {
                        // The 22 arguments must follow MaterialEntry's constructor order. job_id,
                        // date, material_template_id, note, on_site, revision, both timestamps and
                        // ready_to_send are read without a null check. Unlike in Incident,
                        // ready_to_send is passed as a long here, not a boolean.
                        MaterialEntry materialEntry = new MaterialEntry(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)), cursor.getLong(jobIdColumn), cursor.getString(dateColumn), cursor.getLong(materialTemplateIdColumn), cursor.isNull(costCodeIdColumn) ? null : Long.valueOf(cursor.getLong(costCodeIdColumn)), cursor.isNull(costCodeTagGuidColumn) ? null : cursor.getString(costCodeTagGuidColumn), cursor.isNull(vendorIdColumn) ? null : Long.valueOf(cursor.getLong(vendorIdColumn)), cursor.isNull(loadsColumn) ? null : Long.valueOf(cursor.getLong(loadsColumn)), cursor.isNull(receivedColumn) ? null : Float.valueOf(cursor.getFloat(receivedColumn)), cursor.isNull(installedColumn) ? null : Float.valueOf(cursor.getFloat(installedColumn)), cursor.isNull(tAndMColumn) ? null : Long.valueOf(cursor.getLong(tAndMColumn)), cursor.isNull(purchaseOrderColumn) ? null : cursor.getString(purchaseOrderColumn), cursor.getString(noteColumn), cursor.isNull(referenceNumberColumn) ? null : cursor.getString(referenceNumberColumn), cursor.getLong(onSiteColumn), cursor.isNull(numberOfPeopleColumn) ? null : Long.valueOf(cursor.getLong(numberOfPeopleColumn)), cursor.isNull(onSiteHoursColumn) ? null : Float.valueOf(cursor.getFloat(onSiteHoursColumn)), cursor.isNull(stampColumn) ? null : cursor.getString(stampColumn), cursor.getLong(revisionColumn), cursor.getLong(lastEditTimeStampColumn), cursor.getLong(lastSyncTimeStampColumn), cursor.getLong(readyToSendColumn));
                        arrayList.add(materialEntry);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // The list query is not released after each run, only when this callable is collected.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.query.e();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
