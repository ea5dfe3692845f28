/*
 * Writes only the person-in-charge phone of one incident row, chosen by id, through a partial
 * entity, so the incident's other columns stay untouched. UPDATE OR REPLACE removes any row whose
 * unique constraint the update would otherwise break.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Incident;

public final class IncidentUpdater2 extends EntityDeletionOrUpdateAdapter<Incident.PersonInChargePhone> {
    public IncidentUpdater2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`person_in_charge_phone` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Incident.PersonInChargePhone personInChargePhone) {
        // The id fills both the SET slot (1) and the WHERE slot (3), so the key is rewritten to
        // itself. A null phone clears the column.
        statement.bindLong(1, personInChargePhone.getId());
        String phone = personInChargePhone.getPersonInChargePhone();
        if (phone == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, phone);
        }
        statement.bindLong(3, personInChargePhone.getId());
    }
}
