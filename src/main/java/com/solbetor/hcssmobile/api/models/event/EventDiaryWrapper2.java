/*
 * Immutable top-level diary event: company, business unit and job codes, a public flag, the event
 * time, the wrapped diary payload, and the user id and pass code. The constructor rejects null for
 * every reference field; makePublic is a primitive boolean. Accessors return the fields with
 * @SerializedName keys in leading-capital form, such as "CompanyId" and "Data". equals and
 * hashCode cover all eight fields, and equality holds against any EventDiaryWrapper
 * implementation, judged through its accessors.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventDiaryWrapper2 extends EventDiaryWrapper {
  public final String companyId;
  public final String businessUnitId;
  public final String jobCode;
  public final boolean makePublic;
  public final String eventDateTime;
  public final EventDiaryWrapper.EventDiaryDataWrapper data;
  public final String userId;
  public final String passCode;

  /**
   * Checks arguments in order and throws NullPointerException on the first null one; makePublic is
   * stored without any check.
   */
  public EventDiaryWrapper2(
      String companyId,
      String businessUnitId,
      String jobCode,
      boolean makePublic,
      String eventDateTime,
      EventDiaryWrapper.EventDiaryDataWrapper data,
      String userId,
      String passCode) {
    if (companyId == null) {
      throw new NullPointerException("Null companyId");
    }
    this.companyId = companyId;
    if (businessUnitId == null) {
      throw new NullPointerException("Null businessUnitId");
    }
    this.businessUnitId = businessUnitId;
    if (jobCode == null) {
      throw new NullPointerException("Null jobCode");
    }
    this.jobCode = jobCode;
    this.makePublic = makePublic;
    if (eventDateTime == null) {
      throw new NullPointerException("Null eventDateTime");
    }
    this.eventDateTime = eventDateTime;
    // data is an EventDiaryDataWrapper, whose own constructor in turn requires a non-null diary
    // payload.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (passCode == null) {
      throw new NullPointerException("Null passCode");
    }
    this.passCode = passCode;
  }

  @SerializedName("CompanyId")
  @Override
  public final String companyId() {
    return companyId;
  }

  @SerializedName("BusinessUnitId")
  @Override
  public final String businessUnitId() {
    return businessUnitId;
  }

  @SerializedName("JobCode")
  @Override
  public final String jobCode() {
    return jobCode;
  }

  @SerializedName("MakePublic")
  @Override
  public final boolean makePublic() {
    return makePublic;
  }

  @SerializedName("EventDateTime")
  @Override
  public final String eventDateTime() {
    return eventDateTime;
  }

  @SerializedName("Data")
  @Override
  public final EventDiaryWrapper.EventDiaryDataWrapper data() {
    return data;
  }

  @SerializedName("UserId")
  @Override
  public final String userId() {
    return userId;
  }

  @SerializedName("PassCode")
  @Override
  public final String passCode() {
    return passCode;
  }

  /**
   * Lists all eight fields with their values, passCode included, under the label
   * EventDiaryWrapper.
   */
  @Override
  public final String toString() {
    return new StringBuilder()
        .append("EventDiaryWrapper{")
        .append("companyId=")
        .append(companyId)
        .append(", ")
        .append("businessUnitId=")
        .append(businessUnitId)
        .append(", ")
        .append("jobCode=")
        .append(jobCode)
        .append(", ")
        .append("makePublic=")
        .append(makePublic)
        .append(", ")
        .append("eventDateTime=")
        .append(eventDateTime)
        .append(", ")
        .append("data=")
        .append(data)
        .append(", ")
        .append("userId=")
        .append(userId)
        .append(", ")
        .append("passCode=")
        .append(passCode)
        .append("}")
        .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EventDiaryWrapper, not only this subclass, so equality depends only on the
    // accessor values.
    if (o instanceof EventDiaryWrapper) {
      EventDiaryWrapper that = (EventDiaryWrapper) o;
      return (this.companyId.equals(that.companyId()))
          && (this.businessUnitId.equals(that.businessUnitId()))
          && (this.jobCode.equals(that.jobCode()))
          && (this.makePublic == that.makePublic())
          && (this.eventDateTime.equals(that.eventDateTime()))
          && (this.data.equals(that.data()))
          && (this.userId.equals(that.userId()))
          && (this.passCode.equals(that.passCode()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= companyId.hashCode();
    h$ *= 1000003;
    h$ ^= businessUnitId.hashCode();
    h$ *= 1000003;
    h$ ^= jobCode.hashCode();
    h$ *= 1000003;
    // 1231 for true and 1237 for false, the values Boolean.hashCode returns.
    h$ ^= makePublic ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= eventDateTime.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= userId.hashCode();
    h$ *= 1000003;
    h$ ^= passCode.hashCode();
    return h$;
  }
}
