/*
 * Room update adapter that rewrites only the Note column of the Inspection row matching an
 * Inspection.NoteRecord's id.
 */
package app.dao;

import app.model3.Inspection;

public final class InspectionUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public InspectionUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR REPLACE `Inspection` SET `ID` = ?,`Note` = ? WHERE `ID` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    Inspection.NoteRecord entity = (Inspection.NoteRecord) obj;
    statement.bindLong(1, entity.getId());
    // The note must be non-null, since bindString is called here without the null branch that
    // optional fields use elsewhere.
    statement.bindString(2, entity.getNote());
    statement.bindLong(3, entity.getId());
  }
}
