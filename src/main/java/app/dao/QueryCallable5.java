/*
 * Runs one of two Room read queries and maps the cursor rows into model objects. Kind 0 reads at
 * most one Incident through IncidentDaoImpl's database and type converters, then releases the
 * query. Any other kind reads every row into a list of MaterialEntry through MaterialEntryDao's
 * database and keeps the query, which finalize releases for kind 1. target must be the DAO that
 * matches kind, or the cast throws ClassCastException.
 */
package app.dao;

import android.database.Cursor;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import app.database.migrations.TypeConverters;
import app.model3.Incident;
import app.model3.MaterialEntry;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable5 implements Callable {
    // Selects which of the two queries below this instance runs.
    public final int kind;
    /**
     * The DAO whose database the query runs on: IncidentDaoImpl for kind 0, MaterialEntryDao
     * otherwise.
     */
    public final Object target;
    /**
     * An already bound query; call never binds arguments, so the caller must bind them before
     * passing it in.
     */
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * Parameter order differs from field order: kind comes last.
     */
    public QueryCallable5(Object target, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.target = target;
        this.query = query;
    }

    /**
     * Runs the query synchronously on the calling thread and returns either an Incident or null
     * (kind 0) or an ArrayList of MaterialEntry (other kinds).
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The database and the type converters both come from the same DAO, so rows are
                // parsed with that DAO's converters.
                IncidentDaoImpl incidentDaoImpl = (IncidentDaoImpl) this.target;
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = incidentDaoImpl.__db;
                TypeConverters converters = incidentDaoImpl.__typeConverters;
                androidx.room.RoomSQLiteQuery sql = this.query;
                Cursor cursor = androidx.room.util.DBUtil.query(mobileRoomDatabase_Impl, sql, false);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // query may select columns in any order. A missing column throws
                    // IllegalArgumentException before mapping starts.
                    int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int guidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int recordedIncidentGuidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recorded_incident_guid");
                    int requestIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "request_id");
                    int jobIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                    int locationColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int personInChargeIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_in_charge_id");
                    int personInChargePhoneColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_in_charge_phone");
                    int personInChargeEmailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_in_charge_email");
                    int personMostFamiliarIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_most_familiar_id");
                    int personMostFamiliarPhoneColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_most_familiar_phone");
                    int personMostFamiliarEmailColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_most_familiar_email");
                    int recordedGmtDateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recorded_gmt_date");
                    int incidentGmtDateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incident_gmt_date");
                    int reportedGmtDateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reported_gmt_date");
                    int isActiveColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int readyToSendColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                    int sentDateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sent_date");
                    int businessUnitIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                    int recorderIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recorder_id");
                    int descriptionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int notesColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int address1Column = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "address1");
                    int address2Column = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "address2");
                    int cityColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int stateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int zipColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "zip");
                    int countryColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    // incident stays null when the cursor is empty, so no match gives the caller
                    // null, not an exception.
                    Incident incident = null;
                    // Only the first row is mapped; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        // Each nullable column is tested with isNull first because getLong returns
                        // 0 for SQL NULL; a NULL id yields null here, not 0.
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
                        // Throws NullPointerException if the DAO has no converters;
                        // parseOffsetDateTime itself is static.
                        converters.getClass();
                        // Date columns are stored as text and handed to
                        // TypeConverters.parseOffsetDateTime, with a NULL column passed as null.
                        OffsetDateTime recordedDate = TypeConverters.parseOffsetDateTime(recordedGmtDate);
                        // The incident, reported and sent dates go through the same conversion as
                        // the recorded date.
                        OffsetDateTime incidentDate = TypeConverters.parseOffsetDateTime(cursor.isNull(incidentGmtDateColumn) ? null : cursor.getString(incidentGmtDateColumn));
                        OffsetDateTime reportedDate = TypeConverters.parseOffsetDateTime(cursor.isNull(reportedGmtDateColumn) ? null : cursor.getString(reportedGmtDateColumn));
                        // Booleans are stored as integers, and any nonzero value reads as true: 1
                        // gives true, while 0 or NULL gives false.
                        boolean isActive = cursor.getInt(isActiveColumn) != 0;
                        boolean readyToSend = cursor.getInt(readyToSendColumn) != 0;
                        OffsetDateTime sentDate = TypeConverters.parseOffsetDateTime(cursor.isNull(sentDateColumn) ? null : cursor.getString(sentDateColumn));
                        // business_unit_id has no NULL check, so a NULL there becomes 0;
                        // recorder_id on the next line keeps NULL as null.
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
                        // Arguments are matched to the Incident constructor only by position and
                        // type. Swapping two String values such as city and state would still
                        // compile but store data in the wrong fields.
                        incident = new Incident(id, guid, recordedIncidentGuid, requestId, jobId, location, personInChargeId, personInChargePhone, personInChargeEmail, personMostFamiliarId, personMostFamiliarPhone, personMostFamiliarEmail, recordedDate, incidentDate, reportedDate, isActive, readyToSend, sentDate, businessUnitId, recorderId, description, notes, address1, address2, city, state, zip, country);
                    }
                    // Returns null or a fully built Incident; the constructor runs only after
                    // every column has been read, so no partial object escapes.
                    return incident;
                } finally {
                    // The finally closes the cursor and releases the query even when mapping
                    // throws. Release hands the RoomSQLiteQuery back to Room's pool, so each
                    // kind-0 instance should be called only once.
                    cursor.close();
                    sql.release();
                }
            }
            // Every kind except 0 takes this branch.
            default: {
                // target is cast to MaterialEntryDao; a wrong target throws ClassCastException
                // before the query runs.
                Cursor cursor = androidx.room.util.DBUtil.query(((MaterialEntryDao) this.target).database, this.query, false);
                try {
                    // This table's key column is _id, not id; a missing column again throws before
                    // any row is read.
                    int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int jobIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                    int dateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int materialTemplateIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "material_template_id");
                    int costCodeIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cost_code_id");
                    int costCodeTagGuidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cost_code_tag_guid");
                    int vendorIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vendor_id");
                    int loadsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loads");
                    int receivedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "received");
                    int installedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "installed");
                    int tAndMColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "t_and_m");
                    int purchaseOrderColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchase_order");
                    int noteColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int referenceNumberColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reference_number");
                    int onSiteColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "on_site");
                    int numberOfPeopleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "number_of_people");
                    int onSiteHoursColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "on_site_hours");
                    int stampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stamp");
                    int revisionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "revision");
                    int lastEditTimeStampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_time_stamp");
                    int lastSyncTimeStampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time_stamp");
                    int readyToSendColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                    // Sizing the list to the row count avoids regrowth; an empty result gives an
                    // empty list, not null.
                    int count = cursor.getCount();
                    ArrayList arrayList = new ArrayList<>(count);
                    // A fresh cursor starts before the first row, so moveToNext visits each row
                    // once and stops after the last.
                    while (cursor.moveToNext()) {
                        // Columns read without an isNull test treat NULL differently by type: a
                        // NULL job_id, revision or ready_to_send becomes 0, while a NULL date or
                        // note comes through getString as null. ready_to_send is passed as a long,
                        // not turned into a boolean.
                        MaterialEntry materialEntry = new MaterialEntry(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)), cursor.getLong(jobIdColumn), cursor.getString(dateColumn), cursor.getLong(materialTemplateIdColumn), cursor.isNull(costCodeIdColumn) ? null : Long.valueOf(cursor.getLong(costCodeIdColumn)), cursor.isNull(costCodeTagGuidColumn) ? null : cursor.getString(costCodeTagGuidColumn), cursor.isNull(vendorIdColumn) ? null : Long.valueOf(cursor.getLong(vendorIdColumn)), cursor.isNull(loadsColumn) ? null : Long.valueOf(cursor.getLong(loadsColumn)), cursor.isNull(receivedColumn) ? null : Float.valueOf(cursor.getFloat(receivedColumn)), cursor.isNull(installedColumn) ? null : Float.valueOf(cursor.getFloat(installedColumn)), cursor.isNull(tAndMColumn) ? null : Long.valueOf(cursor.getLong(tAndMColumn)), cursor.isNull(purchaseOrderColumn) ? null : cursor.getString(purchaseOrderColumn), cursor.getString(noteColumn), cursor.isNull(referenceNumberColumn) ? null : cursor.getString(referenceNumberColumn), cursor.getLong(onSiteColumn), cursor.isNull(numberOfPeopleColumn) ? null : Long.valueOf(cursor.getLong(numberOfPeopleColumn)), cursor.isNull(onSiteHoursColumn) ? null : Float.valueOf(cursor.getFloat(onSiteHoursColumn)), cursor.isNull(stampColumn) ? null : cursor.getString(stampColumn), cursor.getLong(revisionColumn), cursor.getLong(lastEditTimeStampColumn), cursor.getLong(lastSyncTimeStampColumn), cursor.getLong(readyToSendColumn));
                        arrayList.add(materialEntry);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the bound query stays usable, so this
                    // callable can run again with the same arguments.
                    cursor.close();
                }
            }
        }
    }

    // The list query is not released after each run, only when this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Kind 0 already released its query inside call and falls to the default; kind 1 releases
        // here once the object is collected.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            default:
                // Every kind other than 1 defers to Object's finalize.
                super.finalize();
                return;
        }
    }
}
