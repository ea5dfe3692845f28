/*
 * Inserts a link row that ties an incident to a recorded form together with a status. The status
 * is converted to text through the FormDaoImpl passed in at construction, so this adapter depends
 * on that DAO for the enum-to-string mapping.
 */
package app.dao;

import app.model3.IncidentRecordedForm;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class IncidentRecordedFormInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final FormDaoImpl converter;

    public IncidentRecordedFormInsertAdapter(FormDaoImpl converter, MobileRoomDatabase_Impl database) {
        super(database);
        this.converter = converter;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE removes a conflicting existing row and writes the new one instead of failing,
        // so saving again updates the status.
        return "INSERT OR REPLACE INTO `incident_recorded_form` (`incident_id`,`recorded_form_id`,`status`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object entity) {
        IncidentRecordedForm value = (IncidentRecordedForm) entity;
        connection.bindLong(1, value.incidentId);
        connection.bindLong(2, value.recordedFormId);
        // The conversion goes through a static helper that takes the converter instance, and the
        // resulting string is what the status column stores.
        connection.bindString(3, FormDaoImpl.transmissionStatusToString(converter, value.status));
    }
}
