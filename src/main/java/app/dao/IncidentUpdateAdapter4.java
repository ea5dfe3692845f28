/*
 * Changes only person_in_charge_id on the incident row whose id matches an
 * Incident.PersonInChargeId. The id fills both the SET slot and the WHERE slot, so the key is
 * rewritten to itself. OR REPLACE removes a clashing row instead of aborting on a constraint
 * conflict.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Incident;

public final class IncidentUpdateAdapter4 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`person_in_charge_id` = ? WHERE `id` = ?";
    }

    public IncidentUpdateAdapter4(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement driverStatement, Object object) {
        Incident.PersonInChargeId personInChargeId = (Incident.PersonInChargeId) object;
        driverStatement.bindLong(1, personInChargeId.getId());
        driverStatement.bindLong(2, personInChargeId.getPersonInChargeId());
        driverStatement.bindLong(3, personInChargeId.getId());
    }
}
