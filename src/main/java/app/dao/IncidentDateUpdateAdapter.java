/*
 * Updates only incident_gmt_date on the incident row with the entity's id. The Instant is turned
 * into text by TypeConverters.formatInstant before it is bound. The id fills both the SET and
 * WHERE placeholders, so the key does not change, and OR REPLACE settles constraint clashes by
 * replacing.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import app.database.migrations.TypeConverters;
import app.model3.Incident;

public final class IncidentDateUpdateAdapter extends EntityDeletionOrUpdateAdapter<Incident.IncidentDate> {
    public final IncidentDaoImpl dao;

    public IncidentDateUpdateAdapter(IncidentDaoImpl incidentDaoImpl, MobileRoomDatabase_Impl database) {
        super(database);
        this.dao = incidentDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`incident_gmt_date` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Incident.IncidentDate entity) {
        stmt.bindLong(1, entity.getId());
        // A null result from formatInstant is bound as SQL NULL, which clears the stored date
        // instead of throwing.
        String str = TypeConverters.formatInstant(entity.getIncidentGmtDate());
        if (str == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, str);
        }
        stmt.bindLong(3, entity.getId());
    }
}
