/*
 * Room insertion adapter for meeting_attendee rows; INSERT OR IGNORE means a row that would break
 * a key or unique constraint is skipped without error and the existing row is kept.
 */
package app.dao;

import app.model3.MeetingAttendee;

public final class MeetingAttendeeInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public MeetingAttendeeInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `meeting_attendee` (`_id`,`guid`,`meeting_id`,`attended`,`on_site`,`name`,`note`,`signature_uri`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    MeetingAttendee entity = (MeetingAttendee) obj;
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    // guid, meeting id and name are bound without null checks, so each attendee must supply them.
    statement.bindString(2, entity.getGuid());
    statement.bindLong(3, entity.getMeetingId());
    // SQLite has no boolean type, so attended and on_site are stored as 1 for true and 0 for
    // false.
    statement.bindLong(4, entity.getAttended() ? 1 : 0);
    statement.bindLong(5, entity.getOnSite() ? 1 : 0);
    statement.bindString(6, entity.getName());
    if (entity.getNote() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getNote());
    }
    if (entity.getSignatureUri() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getSignatureUri());
    }
  }
}
