/*
 * Immutable diary payload for an event: twelve string or list fields, each rejected if null at
 * construction. The constructor stores the values, and the accessors return them under the base
 * type's method names with @SerializedName keys. Because no field can be null, equals and hashCode
 * call methods on every field without null guards. Equality holds against any
 * EventDiaryWrapper.EventDiaryData implementation and is judged through its accessors.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Every field is final and set once by the constructor.
 */
public abstract class AbstractEventDiaryData extends EventDiaryWrapper.EventDiaryData {
  public final String foreman;
  /**
   * foremanId and standardForemanId are separate values; see the crossed accessor names below.
   */
  public final String foremanId;
  public final String standardForemanId;
  public final String workingCondition;
  public final String note;
  public final List<EventDiaryWrapper.EventDiaryTag> tags;
  public final String deviceDateTime;
  public final String platform;
  public final String appVersion;
  public final String isoDate;
  public final String isoSentDate;
  public final String revision;

  /**
   * Checks and assigns in parameter order and throws NullPointerException naming the first null
   * argument; a later null is never reached.
   */
  public AbstractEventDiaryData(
      String foreman,
      String foremanId,
      String standardForemanId,
      String workingCondition,
      String note,
      List<EventDiaryWrapper.EventDiaryTag> tags,
      String deviceDateTime,
      String platform,
      String appVersion,
      String isoDate,
      String isoSentDate,
      String revision) {
    if (foreman == null) {
      throw new NullPointerException("Null foreman");
    }
    this.foreman = foreman;
    if (foremanId == null) {
      throw new NullPointerException("Null foremanId");
    }
    this.foremanId = foremanId;
    if (standardForemanId == null) {
      throw new NullPointerException("Null standardForemanId");
    }
    this.standardForemanId = standardForemanId;
    if (workingCondition == null) {
      throw new NullPointerException("Null workingCondition");
    }
    this.workingCondition = workingCondition;
    if (note == null) {
      throw new NullPointerException("Null note");
    }
    this.note = note;
    // The null check applies to the list reference only; elements are not checked and the list is
    // stored as given.
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    this.tags = tags;
    if (deviceDateTime == null) {
      throw new NullPointerException("Null deviceDateTime");
    }
    this.deviceDateTime = deviceDateTime;
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (appVersion == null) {
      throw new NullPointerException("Null appVersion");
    }
    this.appVersion = appVersion;
    if (isoDate == null) {
      throw new NullPointerException("Null isoDate");
    }
    this.isoDate = isoDate;
    if (isoSentDate == null) {
      throw new NullPointerException("Null isoSentDate");
    }
    this.isoSentDate = isoSentDate;
    if (revision == null) {
      throw new NullPointerException("Null revision");
    }
    this.revision = revision;
  }

  @SerializedName("foreman")
  @Override
  public final String foreman() {
    return foreman;
  }

  /**
   * Returns foremanId under the name foremanIdentifier, keyed "foremanid".
   */
  @SerializedName("foremanid")
  @Override
  public final String foremanIdentifier() {
    return foremanId;
  }

  /**
   * The accessor named foremanId returns standardForemanId, keyed "foreman_id"; keep this crossing
   * when editing equals.
   */
  @SerializedName("foreman_id")
  @Override
  public final String foremanId() {
    return standardForemanId;
  }

  @SerializedName("workingcond")
  @Override
  public final String workingCondition() {
    return workingCondition;
  }

  @SerializedName("note")
  @Override
  public final String note() {
    return note;
  }

  @SerializedName("tag")
  @Override
  public final List<EventDiaryWrapper.EventDiaryTag> tags() {
    return tags;
  }

  @SerializedName("device_date_time")
  @Override
  public final String deviceDateTime() {
    return deviceDateTime;
  }

  @SerializedName("platform")
  @Override
  public final String platform() {
    return platform;
  }

  @SerializedName("appVersion")
  @Override
  public final String appVersion() {
    return appVersion;
  }

  /**
   * isoDate and isoSentDate are held as strings; nothing here parses or checks their format.
   */
  @SerializedName("ISODate")
  @Override
  public final String isoDate() {
    return isoDate;
  }

  @SerializedName("ISOSentDate")
  @Override
  public final String isoSentDate() {
    return isoSentDate;
  }

  @SerializedName("revision")
  @Override
  public final String revision() {
    return revision;
  }

  /**
   * Lists all twelve fields in declaration order between braces.
   */
  @Override
  public final String toString() {
    return new StringBuilder()
        .append("EventDiaryData{")
        .append("foreman=")
        .append(foreman)
        .append(", ")
        .append("foremanId=")
        .append(foremanId)
        .append(", ")
        .append("standardForemanId=")
        .append(standardForemanId)
        .append(", ")
        .append("workingCondition=")
        .append(workingCondition)
        .append(", ")
        .append("note=")
        .append(note)
        .append(", ")
        .append("tags=")
        .append(tags)
        .append(", ")
        .append("deviceDateTime=")
        .append(deviceDateTime)
        .append(", ")
        .append("platform=")
        .append(platform)
        .append(", ")
        .append("appVersion=")
        .append(appVersion)
        .append(", ")
        .append("isoDate=")
        .append(isoDate)
        .append(", ")
        .append("isoSentDate=")
        .append(isoSentDate)
        .append(", ")
        .append("revision=")
        .append(revision)
        .append("}")
        .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object's accessors may return null; a null there makes the matching equals call
    // return false rather than throw.
    if (o instanceof EventDiaryWrapper.EventDiaryData) {
      EventDiaryWrapper.EventDiaryData that = (EventDiaryWrapper.EventDiaryData) o;
      return (this.foreman.equals(that.foreman()))
          && (this.foremanId.equals(that.foremanIdentifier()))
          && (this.standardForemanId.equals(that.foremanId()))
          && (this.workingCondition.equals(that.workingCondition()))
          && (this.note.equals(that.note()))
          && (this.tags.equals(that.tags()))
          && (this.deviceDateTime.equals(that.deviceDateTime()))
          && (this.platform.equals(that.platform()))
          && (this.appVersion.equals(that.appVersion()))
          && (this.isoDate.equals(that.isoDate()))
          && (this.isoSentDate.equals(that.isoSentDate()))
          && (this.revision.equals(that.revision()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-by-1000003, XOR-in-field scheme over the same twelve fields and in the same order
    // as equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= foreman.hashCode();
    h$ *= 1000003;
    h$ ^= foremanId.hashCode();
    h$ *= 1000003;
    h$ ^= standardForemanId.hashCode();
    h$ *= 1000003;
    h$ ^= workingCondition.hashCode();
    h$ *= 1000003;
    h$ ^= note.hashCode();
    h$ *= 1000003;
    h$ ^= tags.hashCode();
    h$ *= 1000003;
    h$ ^= deviceDateTime.hashCode();
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= appVersion.hashCode();
    h$ *= 1000003;
    h$ ^= isoDate.hashCode();
    h$ *= 1000003;
    h$ ^= isoSentDate.hashCode();
    h$ *= 1000003;
    h$ ^= revision.hashCode();
    return h$;
  }
}
