/*
 * Room update adapter that marks an incident row as sent: it binds an Incident.Sent's ready flag,
 * formatted sent date and request id to the row matched by id, using UPDATE OR REPLACE on
 * conflicts.
 */
package app.dao;

import app.database.migrations.TypeConverters;
import app.model3.Incident;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class IncidentUpdateAdapter3 extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final IncidentDaoImpl dao;

    public IncidentUpdateAdapter3(IncidentDaoImpl incidentDao, MobileRoomDatabase_Impl database) {
        super(database);
        this.dao = incidentDao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`ready_to_send` = ?,`sent_date` = ?,`request_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        Incident.Sent sent = (Incident.Sent) object;
        statement.bindLong(1, sent.getId());
        statement.bindLong(2, sent.getReadyToSend() ? 1 : 0);
        // TypeConverters.formatInstant turns the Instant into text; a null result is stored as SQL
        // NULL instead of being bound as a string.
        String sentDate = TypeConverters.formatInstant(sent.getSentDate());
        if (sentDate == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, sentDate);
        }
        String requestId = sent.getRequestId();
        if (requestId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, requestId);
        }
        statement.bindLong(5, sent.getId());
    }
}
