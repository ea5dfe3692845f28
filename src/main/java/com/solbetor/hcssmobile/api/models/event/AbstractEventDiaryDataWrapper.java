/*
 * Immutable wrapper holding one non-null diary payload, exposed as diary() with @SerializedName
 * key "diary". equals and hashCode delegate to the payload, so two wrappers match when their
 * payloads do.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class AbstractEventDiaryDataWrapper extends EventDiaryWrapper.EventDiaryDataWrapper {
  public final EventDiaryWrapper.EventDiaryData diaryData;

  /**
   * Throws NullPointerException for a null payload, so the other methods can call diaryData
   * without a guard.
   */
  public AbstractEventDiaryDataWrapper(EventDiaryWrapper.EventDiaryData diaryData) {
    if (diaryData == null) {
      throw new NullPointerException("Null diaryData");
    }
    this.diaryData = diaryData;
  }

  @SerializedName("diary")
  @Override
  public final EventDiaryWrapper.EventDiaryData diary() {
    return diaryData;
  }

  @Override
  public final String toString() {
    return "EventDiaryDataWrapper{" + "diaryData=" + diaryData + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventDiaryWrapper.EventDiaryDataWrapper) {
      EventDiaryWrapper.EventDiaryDataWrapper that = (EventDiaryWrapper.EventDiaryDataWrapper) o;
      return (this.diaryData.equals(that.diary()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 1 times 1000003, XORed with the payload's hash, gives 1000003 ^ diaryData.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= diaryData.hashCode();
    return h$;
  }
}
