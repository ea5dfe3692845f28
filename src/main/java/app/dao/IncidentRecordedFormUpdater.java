/*
 * Updates one incident_recorded_form row found by its composite key of incident_id and
 * recorded_form_id. It rewrites status as the string that FormDaoImpl.transmissionStatusToString
 * produces.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.IncidentRecordedForm;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class IncidentRecordedFormUpdater extends EntityDeletionOrUpdateAdapter {
    public final FormDaoImpl formDao;

    public IncidentRecordedFormUpdater(FormDaoImpl formDao, MobileRoomDatabase_Impl database) {
        super(database);
        this.formDao = formDao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `incident_recorded_form` SET `incident_id` = ?,`recorded_form_id` = ?,`status` = ? WHERE `incident_id` = ? AND `recorded_form_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        IncidentRecordedForm entity = (IncidentRecordedForm) value;
        // Both key columns are bound from the same entity in SET and in WHERE, so only status can
        // actually change.
        statement.bindLong(1, entity.incidentId);
        statement.bindLong(2, entity.recordedFormId);
        // The conversion is a static method, but it takes the owning FormDaoImpl as its first
        // argument.
        statement.bindString(3, FormDaoImpl.transmissionStatusToString(this.formDao, entity.status));
        statement.bindLong(4, entity.incidentId);
        statement.bindLong(5, entity.recordedFormId);
    }
}
