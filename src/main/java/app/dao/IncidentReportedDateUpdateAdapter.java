/*
 * Writes a new reported_gmt_date for one incident row from an Incident.ReportedDate partial
 * object. The instant is formatted to text with the static TypeConverters.formatInstant. The id is
 * bound at index 1 and at index 3, so the row is matched and keeps its key.
 */
package app.dao;

import app.database.migrations.TypeConverters;
import app.model3.Incident;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class IncidentReportedDateUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final IncidentDaoImpl converters;

    public IncidentReportedDateUpdateAdapter(IncidentDaoImpl incidentDaoImpl, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.converters = incidentDaoImpl;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        Incident.ReportedDate reportedDate = (Incident.ReportedDate) obj;
        connection.bindLong(1, reportedDate.getId());
        // Dereferences the DAO's __typeConverters field. If that field is null, this throws
        // NullPointerException before column 2 is bound.
        this.converters.__typeConverters.getClass();
        String reportedGmtDate = TypeConverters.formatInstant(reportedDate.getReportedGmtDate());
        // A null formatted value binds NULL, which clears reported_gmt_date.
        if (reportedGmtDate == null) {
            connection.bindNull(2);
        } else {
            connection.bindString(2, reportedGmtDate);
        }
        connection.bindLong(3, reportedDate.getId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`reported_gmt_date` = ? WHERE `id` = ?";
    }
}
