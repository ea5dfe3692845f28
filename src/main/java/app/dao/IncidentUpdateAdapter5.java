/*
 * Writes an Incident back to the incident table. createQuery lists 28 SET columns plus the WHERE
 * id, and bind fills all 29 placeholders in that same order. A nullable field binds NULL when it
 * is absent. Dates become text through TypeConverters.formatInstant, and flags are stored as 1 or
 * 0. If the column list changes, every bind index after the change must be renumbered to match.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.TypeConverters;
import app.model3.Incident;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class IncidentUpdateAdapter5 extends EntityDeletionOrUpdateAdapter {
    /**
     * Holds the incident DAO; bind reaches the DAO's own converters field through it and reads
     * nothing else from it.
     */
    public final IncidentDaoImpl converters;

    public IncidentUpdateAdapter5(IncidentDaoImpl converters, MobileRoomDatabase_Impl databaseImpl) {
        super(databaseImpl);
        this.converters = converters;
    }

    @Override    // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // A plain UPDATE uses SQLite's default ABORT conflict handling. The row is chosen by the
        // id bound at index 29, which repeats the id written at index 1.
        return "UPDATE `incident` SET `id` = ?,`guid` = ?,`recorded_incident_guid` = ?,`request_id` = ?,`job_id` = ?,`location` = ?,`person_in_charge_id` = ?,`person_in_charge_phone` = ?,`person_in_charge_email` = ?,`person_most_familiar_id` = ?,`person_most_familiar_phone` = ?,`person_most_familiar_email` = ?,`recorded_gmt_date` = ?,`incident_gmt_date` = ?,`reported_gmt_date` = ?,`is_active` = ?,`ready_to_send` = ?,`sent_date` = ?,`business_unit_id` = ?,`recorder_id` = ?,`description` = ?,`notes` = ?,`address1` = ?,`address2` = ?,`city` = ?,`state` = ?,`zip` = ?,`country` = ? WHERE `id` = ?";
    }

    @Override    // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // bind receives the entity as Object; anything other than an Incident fails this cast with
        // ClassCastException.
        Incident incident = (Incident) obj;

        // Each nullable field follows the same pattern: a null value binds NULL, otherwise its
        // string or long is bound at its place in the SET list.
        if(incident.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, incident.getId().longValue());
        }

        if(incident.getGuid() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, incident.getGuid());
        }

        if(incident.getRecordedIncidentGuid() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, incident.getRecordedIncidentGuid());
        }

        if(incident.getRequestId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, incident.getRequestId());
        }

        if(incident.getJobId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, incident.getJobId().longValue());
        }

        if(incident.getLocation() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, incident.getLocation());
        }

        if(incident.getPersonInChargeId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, incident.getPersonInChargeId().longValue());
        }

        if(incident.getPersonInChargePhone() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, incident.getPersonInChargePhone());
        }

        if(incident.getPersonInChargeEmail() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, incident.getPersonInChargeEmail());
        }

        if(incident.getPersonMostFamiliarId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, incident.getPersonMostFamiliarId().longValue());
        }

        if(incident.getPersonMostFamiliarPhone() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, incident.getPersonMostFamiliarPhone());
        }

        if(incident.getPersonMostFamiliarEmail() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, incident.getPersonMostFamiliarEmail());
        }

        IncidentDaoImpl incidentDao = this.converters;
        // Calling getClass() on a null converters field throws NullPointerException before any
        // date is bound. The returned class is discarded, and the formatting itself is a static
        // call.
        incidentDao.converters.getClass();
        // formatInstant returns text or null. A null result leaves recorded_gmt_date NULL, and the
        // incident, reported and sent dates follow the same rule.
        String s1 = TypeConverters.formatInstant(incident.getRecordedGmtDate());
        if(s1 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, s1);
        }

        incidentDao.converters.getClass();
        String s2 = TypeConverters.formatInstant(incident.getIncidentGmtDate());
        if(s2 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, s2);
        }

        String s3 = TypeConverters.formatInstant(incident.getReportedGmtDate());
        if(s3 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, s3);
        }

        // Flags become integers, so an active incident stores 1 in is_active and an inactive one
        // stores 0; ready_to_send follows the same rule.
        statement.bindLong(16, (long) (incident.isActive() ? 1 : 0));

        statement.bindLong(17, (long) (incident.getReadyToSend() ? 1 : 0));

        String s4 = TypeConverters.formatInstant(incident.getSentDate());
        if(s4 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, s4);
        }

        // business_unit_id has no null branch and is always written.
        statement.bindLong(19, incident.getBusinessUnitId());

        if(incident.getRecorderId() == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, incident.getRecorderId().longValue());
        }

        if(incident.getDescription() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, incident.getDescription());
        }

        // The notes column takes its value from getNote().
        if(incident.getNote() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, incident.getNote());
        }

        if(incident.getAddress1() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, incident.getAddress1());
        }

        if(incident.getAddress2() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, incident.getAddress2());
        }

        if(incident.getCity() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, incident.getCity());
        }

        if(incident.getState() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, incident.getState());
        }

        if(incident.getZip() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, incident.getZip());
        }

        // country, at index 28, is the last SET column; the next bind belongs to the WHERE clause.
        if(incident.getCountry() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, incident.getCountry());
        }

        // Index 29 is the WHERE id. A null id binds NULL, and because id = NULL is never true in
        // SQL, that update changes no row.
        if(incident.getId() == null) {
            statement.bindNull(29);
        } else {
            statement.bindLong(29, incident.getId().longValue());
        }
    }
}
