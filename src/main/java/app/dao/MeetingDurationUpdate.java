package app.dao;

public final class MeetingDurationUpdate extends F3.F_2 {
  public MeetingDurationUpdate(final F3.s_2 __db) {
    super(__db);
  }

  @Override
  public String b() {
    // duration binds at index 1 and the meeting's _id at index 2.
    return "UPDATE meeting SET duration =?  WHERE _id =?";
  }
}
