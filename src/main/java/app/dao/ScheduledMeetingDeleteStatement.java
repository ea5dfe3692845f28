/*
 * Holds a parameterless DELETE, reusable through Room's shared statement, that removes meetings
 * that are scheduled, not started and have a sync timestamp of 0.
 */
package app.dao;

public final class ScheduledMeetingDeleteStatement extends androidx.room.SharedSQLiteStatement {
  public ScheduledMeetingDeleteStatement(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM meeting WHERE is_scheduled=1 AND has_started=0 AND sync_time_stamp=0";
  }
}
