/*
 * Deletes one row by id: from recorded_form when kind is 0, or from meeting_photo for any other
 * kind. The entity passed to bind must be a RecordedForm or a MeetingPhoto to match the kind.
 */
package app.dao;

import app.model3.MeetingPhoto;
import app.model3.RecordedForm;

public final class RecordDeleter extends androidx.room.EntityDeletionOrUpdateAdapter {
  /**
   * Fixed at construction and used by both createQuery and bind, so the SQL and the entity cast
   * always agree.
   */
  public final int kind;

  public RecordDeleter(final androidx.room.RoomDatabase database, int i) {
    super(database);
    kind = i;
  }

  @Override
  public String createQuery() {
    switch (kind) {
      case 0:
        return "DELETE FROM `recorded_form` WHERE `id` = ?";
      default:
        return "DELETE FROM `meeting_photo` WHERE `_id` = ?";
    }
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
    Long formId;
    Long photoId;
    switch (kind) {
      case 0:
        formId = ((RecordedForm) entity).getId();
        // A null id binds NULL, and since id = NULL is never true in SQL, the delete then matches
        // no row.
        if (formId == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, (long) formId);
        }

        break;
      default:
        final MeetingPhoto meetingPhoto = (MeetingPhoto) entity;
        photoId = meetingPhoto.getId();
        if (photoId == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, (long) photoId);
        }
        break;
    }
  }
}
