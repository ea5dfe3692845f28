/*
 * Updates only the person_most_familiar_email column of one incident row, taking the id and the
 * email from an Incident.PersonMostFamiliarEmail partial object. The id fills both the SET and the
 * WHERE placeholders, so the row keeps its key. OR REPLACE makes a unique-constraint conflict
 * replace the other row instead of failing.
 */
package app.dao;

import app.model3.Incident;

public final class IncidentEmailUpdateAdapter2 extends androidx.room.EntityDeletionOrUpdateAdapter {
    public IncidentEmailUpdateAdapter2(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`person_most_familiar_email` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        Incident.PersonMostFamiliarEmail personMostFamiliarEmail = (Incident.PersonMostFamiliarEmail) obj;
        connection.bindLong(1, personMostFamiliarEmail.getId());
        String email = personMostFamiliarEmail.getPersonMostFamiliarEmail();
        // A null email clears the column to NULL.
        if (email == null) {
            connection.bindNull(2);
        } else {
            connection.bindString(2, email);
        }
        connection.bindLong(3, personMostFamiliarEmail.getId());
    }
}
