/*
 * Identifies a recorded safety training meeting by its id string, which must be non-null. Two
 * meetings are equal exactly when their ids are equal.
 */
package com.solbetor.hcssmobile.api.models.safety;

/** The value class AutoValue generates for SafetyTrainingMeeting: its properties, equals, hashCode and toString. */
abstract class $AutoValue_SafetyTrainingMeeting extends SafetyTrainingMeeting {

  private final String recordedMeetingId;

  $AutoValue_SafetyTrainingMeeting(
      String recordedMeetingId) {
    if (recordedMeetingId == null) {
      throw new NullPointerException("Null recordedMeetingId");
    }
    this.recordedMeetingId = recordedMeetingId;
  }

  @Override
  public String getRecordedMeetingId() {
    return recordedMeetingId;
  }

  @Override
  public String toString() {
    return "SafetyTrainingMeeting{"
        + "recordedMeetingId=" + recordedMeetingId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SafetyTrainingMeeting) {
      SafetyTrainingMeeting that = (SafetyTrainingMeeting) o;
      // Uses String.equals on the ids, so the comparison is case sensitive.
      return this.recordedMeetingId.equals(that.getRecordedMeetingId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Only one field is mixed in, so the hash is 1000003 ^ recordedMeetingId.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= recordedMeetingId.hashCode();
    return h$;
  }

}
