/*
 * Maps one Incident onto the 28 columns of the incident table for Room's insert path: createQuery
 * supplies an INSERT OR ABORT, and bind fills the placeholders in the order the SQL lists the
 * columns. Optional text and ids are bound as NULL when absent. The four timestamps go through
 * TypeConverters.formatInstant, and the two flags are stored as 1 or 0. Because of OR ABORT, an
 * incident that collides with an existing key fails with a constraint error, so this insert never
 * overwrites a stored row.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.migrations.TypeConverters;
import app.model3.Incident;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class IncidentInsertAdapter extends EntityInsertionAdapter {
    /**
     * The IncidentDaoImpl this adapter was created with, held from the constructor.
     */
    public final IncidentDaoImpl converter;

    public IncidentInsertAdapter(IncidentDaoImpl incidentDaoImpl, MobileRoomDatabase_Impl database) {
        super(database);
        converter = incidentDaoImpl;
    }

    @Override
    public final String createQuery() {
        // Placeholders are positional: bind position n is the n-th column here, e.g. 13 is
        // recorded_gmt_date and 28 is country. Adding or moving a column means renumbering every
        // later bind.
        return "INSERT OR ABORT INTO `incident` (`id`,`guid`,`recorded_incident_guid`,`request_id`,`job_id`,`location`,`person_in_charge_id`,`person_in_charge_phone`,`person_in_charge_email`,`person_most_familiar_id`,`person_most_familiar_phone`,`person_most_familiar_email`,`recorded_gmt_date`,`incident_gmt_date`,`reported_gmt_date`,`is_active`,`ready_to_send`,`sent_date`,`business_unit_id`,`recorder_id`,`description`,`notes`,`address1`,`address2`,`city`,`state`,`zip`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement driverStatement, Object object) {
        // str and value are reused in turn for each optional text and id column.
        String str;
        Long value;
        Incident incident = (Incident) object;
        // A null id binds NULL; otherwise the id is written as given.
        value = incident.getId();
        if (value == null) {
            driverStatement.bindNull(1);
        } else {
            driverStatement.bindLong(1, value);
        }
        str = incident.getGuid();
        if (str == null) {
            driverStatement.bindNull(2);
        } else {
            driverStatement.bindString(2, str);
        }
        str = incident.getRecordedIncidentGuid();
        if (str == null) {
            driverStatement.bindNull(3);
        } else {
            driverStatement.bindString(3, str);
        }
        str = incident.getRequestId();
        if (str == null) {
            driverStatement.bindNull(4);
        } else {
            driverStatement.bindString(4, str);
        }
        value = incident.getJobId();
        if (value == null) {
            driverStatement.bindNull(5);
        } else {
            driverStatement.bindLong(5, value);
        }
        str = incident.getLocation();
        if (str == null) {
            driverStatement.bindNull(6);
        } else {
            driverStatement.bindString(6, str);
        }
        value = incident.getPersonInChargeId();
        if (value == null) {
            driverStatement.bindNull(7);
        } else {
            driverStatement.bindLong(7, value);
        }
        str = incident.getPersonInChargePhone();
        if (str == null) {
            driverStatement.bindNull(8);
        } else {
            driverStatement.bindString(8, str);
        }
        str = incident.getPersonInChargeEmail();
        if (str == null) {
            driverStatement.bindNull(9);
        } else {
            driverStatement.bindString(9, str);
        }
        value = incident.getPersonMostFamiliarId();
        if (value == null) {
            driverStatement.bindNull(10);
        } else {
            driverStatement.bindLong(10, value);
        }
        str = incident.getPersonMostFamiliarPhone();
        if (str == null) {
            driverStatement.bindNull(11);
        } else {
            driverStatement.bindString(11, str);
        }
        str = incident.getPersonMostFamiliarEmail();
        if (str == null) {
            driverStatement.bindNull(12);
        } else {
            driverStatement.bindString(12, str);
        }
        // Timestamps are stored as the text formatInstant returns, and the column gets NULL when
        // it returns null. The same rule covers the incident and reported dates and sent_date.
        str = TypeConverters.formatInstant(incident.getRecordedGmtDate());
        if (str == null) {
            driverStatement.bindNull(13);
        } else {
            driverStatement.bindString(13, str);
        }
        str = TypeConverters.formatInstant(incident.getIncidentGmtDate());
        if (str == null) {
            driverStatement.bindNull(14);
        } else {
            driverStatement.bindString(14, str);
        }
        str = TypeConverters.formatInstant(incident.getReportedGmtDate());
        if (str == null) {
            driverStatement.bindNull(15);
        } else {
            driverStatement.bindString(15, str);
        }
        // is_active and ready_to_send are stored as 1 or 0.
        driverStatement.bindLong(16, (long)(incident.isActive() ? 1 : 0));
        driverStatement.bindLong(17, (long)(incident.getReadyToSend() ? 1 : 0));
        str = TypeConverters.formatInstant(incident.getSentDate());
        if (str == null) {
            driverStatement.bindNull(18);
        } else {
            driverStatement.bindString(18, str);
        }
        // business_unit_id is bound directly, with no null branch.
        driverStatement.bindLong(19, incident.getBusinessUnitId());
        // recorderId has its own local but follows the same null-to-NULL rule.
        Long recorderId = incident.getRecorderId();
        if (recorderId == null) {
            driverStatement.bindNull(20);
        } else {
            driverStatement.bindLong(20, recorderId);
        }
        str = incident.getDescription();
        if (str == null) {
            driverStatement.bindNull(21);
        } else {
            driverStatement.bindString(21, str);
        }
        // The note getter feeds the notes column.
        str = incident.getNote();
        if (str == null) {
            driverStatement.bindNull(22);
        } else {
            driverStatement.bindString(22, str);
        }
        // Each address field, from address1 through country, is optional and binds NULL when
        // missing.
        str = incident.getAddress1();
        if (str == null) {
            driverStatement.bindNull(23);
        } else {
            driverStatement.bindString(23, str);
        }
        str = incident.getAddress2();
        if (str == null) {
            driverStatement.bindNull(24);
        } else {
            driverStatement.bindString(24, str);
        }
        str = incident.getCity();
        if (str == null) {
            driverStatement.bindNull(25);
        } else {
            driverStatement.bindString(25, str);
        }
        str = incident.getState();
        if (str == null) {
            driverStatement.bindNull(26);
        } else {
            driverStatement.bindString(26, str);
        }
        str = incident.getZip();
        if (str == null) {
            driverStatement.bindNull(27);
        } else {
            driverStatement.bindString(27, str);
        }
        str = incident.getCountry();
        if (str == null) {
            driverStatement.bindNull(28);
        } else {
            driverStatement.bindString(28, str);
        }
    }
}
