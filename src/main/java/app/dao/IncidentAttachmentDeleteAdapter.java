/*
 * Deletes one incident_attachment row per IncidentAttachment by matching its id; bind fills the
 * single placeholder with that id.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.IncidentAttachment;

public final class IncidentAttachmentDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public IncidentAttachmentDeleteAdapter(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override // androidx.room.EntityDeletionOrUpdateAdapter
  public final String createQuery() {
    return "DELETE FROM `incident_attachment` WHERE `id` = ?";
  }

  @Override // androidx.room.EntityDeletionOrUpdateAdapter
  public final void bind(SupportSQLiteStatement statement, Object obj) {
    Long id = ((IncidentAttachment) obj).id;
    // A null id binds NULL, and `id` = NULL is never true in SQL, so no row is deleted for such an
    // entity.
    if (id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, id.longValue());
    }
  }
}
