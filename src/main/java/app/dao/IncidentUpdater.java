/*
 * Updates the id and address2 columns of one incident row from an Incident.Address2 value, finding
 * the row by that same id.
 */
package app.dao;

import app.model3.Incident;

public final class IncidentUpdater extends androidx.room.EntityDeletionOrUpdateAdapter {
   public IncidentUpdater(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR REPLACE `incident` SET `id` = ?,`address2` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
    final Incident.Address2 entity = (Incident.Address2) o;
    // Parameters one and three both get getId(), so id is written back to its current value and
    // the WHERE clause matches that same row.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getAddress2());
    statement.bindLong(3, entity.getId());
  }
}
