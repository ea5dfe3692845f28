/*
 * Room update adapter that sets only person_in_charge_email on the incident row whose id matches
 * the Incident.PersonInChargeEmail projection, leaving the other columns untouched.
 */
package app.dao;

import app.model3.Incident;

public final class IncidentEmailUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public IncidentEmailUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR REPLACE `incident` SET `id` = ?,`person_in_charge_email` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    Incident.PersonInChargeEmail entity = (Incident.PersonInChargeEmail) obj;
    statement.bindLong(1, entity.getId());
    // A null email is written as SQL NULL, which clears the stored value rather than skipping it.
    if (entity.getPersonInChargeEmail() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getPersonInChargeEmail());
    }
    statement.bindLong(3, entity.getId());
  }
}
