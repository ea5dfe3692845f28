/*
 * Updates only the person_most_familiar_phone column of one incident row, using an
 * Incident.PersonMostFamiliarPhone projection that carries the id and the phone text.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Incident;

public final class IncidentPhoneUpdater extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`person_most_familiar_phone` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        Incident.PersonMostFamiliarPhone personMostFamiliarPhone = (Incident.PersonMostFamiliarPhone) obj;
        // The same id fills both the SET placeholder and the WHERE placeholder at index 3, and a
        // null phone clears the column to NULL.
        c.bindLong(1, personMostFamiliarPhone.getId());
        String phone = personMostFamiliarPhone.getPersonMostFamiliarPhone();
        if (phone == null) {
            c.bindNull(2);
        } else {
            c.bindString(2, phone);
        }
        c.bindLong(3, personMostFamiliarPhone.getId());
    }

    public IncidentPhoneUpdater(RoomDatabase database) {
        super(database);
    }
}
