/*
 * Gives Room the insert statement and the binding for MeetingTopicGroup rows; OR IGNORE skips a
 * row that breaks a constraint instead of failing.
 */
package app.dao;

import app.model3.MeetingTopicGroup;

public final class MeetingTopicGroupInsertAdapter extends androidx.room.EntityInsertionAdapter {
  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `meeting_topic_group` (`guid`,`business_unit_id`,`meeting_type_guid`,`name`,`is_active`,`is_free`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    final MeetingTopicGroup entity = (MeetingTopicGroup) obj;
    // The four text values are bound with no null check, so each getter must return text.
    statement.bindString(1, entity.getGuid());
    statement.bindLong(2, entity.getBusinessUnitId());
    statement.bindString(3, entity.getMeetingTypeGuid());
    statement.bindString(4, entity.getName());
    // The active and free flags are stored as 1 or 0.
    final int _tmp = entity.getActive() ? 1 : 0;
    statement.bindLong(5, _tmp);
    final int _tmp_1 = entity.getFree() ? 1 : 0;
    statement.bindLong(6, _tmp_1);
  }

  public MeetingTopicGroupInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }
}
