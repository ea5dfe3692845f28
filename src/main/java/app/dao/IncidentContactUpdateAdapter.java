/*
 * Room update adapter that writes only the person-most-familiar contact columns of one incident
 * row, taking the values from an Incident.PersonMostFamiliar projection; UPDATE OR REPLACE settles
 * a constraint conflict by replacing the conflicting row instead of aborting.
 */
package app.dao;

import app.model3.Incident;

public final class IncidentContactUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public IncidentContactUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR REPLACE `incident` SET `id` = ?,`person_most_familiar_id` = ?,`person_most_familiar_phone` = ?,`person_most_familiar_email` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    Incident.PersonMostFamiliar entity = (Incident.PersonMostFamiliar) obj;
    // The id is bound twice, once as the new value of id and once at placeholder 5 in the WHERE
    // clause that picks the row, so the row keeps its id.
    statement.bindLong(1, entity.getId());
    if (entity.getPersonMostFamiliarId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getPersonMostFamiliarId());
    }
    if (entity.getPersonMostFamiliarPhone() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getPersonMostFamiliarPhone());
    }
    if (entity.getPersonMostFamiliarEmail() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPersonMostFamiliarEmail());
    }
    statement.bindLong(5, entity.getId());
  }
}
