/*
 * Holds the shared UPDATE that sets a meeting row's duration by its _id; callers bind parameter 1
 * to the duration and parameter 2 to the _id.
 */
package app.dao;

public final class MeetingDurationUpdate extends androidx.room.SharedSQLiteStatement {
  public MeetingDurationUpdate(final androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "UPDATE meeting SET duration =?  WHERE _id =?";
  }
}
