/*
 * Binds a MeetingPhoto to an UPDATE OR IGNORE on meeting_photo that rewrites all five columns of
 * the row whose _id matches the photo's id.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.MeetingPhoto;

public final class MeetingPhotoUpdateAdapter extends EntityDeletionOrUpdateAdapter<MeetingPhoto> {

  public MeetingPhotoUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR IGNORE `meeting_photo` SET `_id` = ?,`meeting_id` = ?,`photo_uri` = ?,`photo_upload_url` = ?,`sync_time_stamp` = ? WHERE `_id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final MeetingPhoto entity) {
    // A null id binds NULL, and since `_id` = NULL is never true in SQL, such a photo updates no
    // row.
    if (entity.getId()== null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    statement.bindLong(2, entity.getMeetingId());
    // Meeting id and photo URI are bound without a null check, unlike the other fields.
    statement.bindString(3, entity.getPhotoUri());
    if (entity.getPhotoUploadUrl()== null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPhotoUploadUrl());
    }
    if (entity.getSyncTimeStamp()== null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getSyncTimeStamp());
    }
    // Parameter 6 repeats the id for the WHERE clause.
    if (entity.getId()== null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getId());
    }
  }
}
