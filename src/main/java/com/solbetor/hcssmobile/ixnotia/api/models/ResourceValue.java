/*
 * Holds one immutable resource row of a time card: pay-class data, meter readings, break and meal
 * times, pay adjustments and a list of time card entries. All 24 fields are public final and are
 * set once by the constructor. The constructor rejects null for the two ids, the note and the
 * eight start, end, break and meal times, and accepts null for every other field. Each getter
 * overrides an accessor of Resource, returns one field and carries a Gson SerializedName key, such
 * as "ID" for guid or "RowOrder" for position. equals, hashCode and toString all cover the same 24
 * fields, so equal instances hash alike.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import java.util.List;

/**
 * Every overriding method here is final, so a subclass cannot change how equality, hashing or any
 * getter behaves.
 */
public abstract class ResourceValue extends Resource {

  /**
   * Nullable, like every field the constructor does not check; equals treats two nulls as a match
   * and hashCode counts null as 0.
   */
  public final String payClassGuid;
  public final String payClassCode;
  public final Boolean isPerDiem;
  public final Double subsistence;
  /**
   * The list reference is stored as passed, with no copy here, so later changes made through the
   * caller's list show through getPayAdjustments and change equals and hashCode results.
   */
  public final List<PayAdjustment> payAdjustmentList;
  public final String linkedToId;
  /**
   * Like subsistence, the meters are Double and compare with Double.equals, so NaN matches NaN but
   * 0.0 and -0.0 differ.
   */
  public final Double meterOn;
  public final Double meterOff;
  /**
   * Required; returned by getId under key "ID", and equals compares it against the other side's
   * getId.
   */
  public final String guid;
  public final String resourceGuid;
  public final boolean isLabor;
  /**
   * Exposed as getRowOrder under key "RowOrder"; no range is checked, so zero and negative values
   * are stored as given.
   */
  public final int position;
  public final String note;
  public final Double sortNumber;
  /**
   * Kept as text with no format check, so equality is an exact string match.
   */
  public final String syncTimeStamp;
  /**
   * The eight time strings from here through mealTwoEnd are required but never parsed, so "7:00"
   * and "07:00" count as different values in equals.
   */
  public final String breakOne;
  public final String breakTwo;
  public final String startTime;
  public final String endTime;
  public final String lunchStart;
  public final String lunchEnd;
  public final String mealTwoStart;
  public final String mealTwoEnd;
  /**
   * Stored without a copy, like payAdjustmentList. List.equals compares element by element in
   * order, so the same entries in a different order make two resources unequal.
   */
  public final List<TimeCardEntry> entryList;

  /**
   * The 24 parameters follow field order, and many neighbours share the type String or Double, so
   * two swapped arguments compile without warning.
   */
  public ResourceValue(String payClassGuid, String payClassCode, Boolean isPerDiem, Double subsistence, List<PayAdjustment> payAdjustmentList, String linkedToId, Double meterOn, Double meterOff, String guid, String resourceGuid, boolean isLabor, int position, String note, Double sortNumber, String syncTimeStamp, String breakOne, String breakTwo, String startTime, String endTime, String lunchStart, String lunchEnd, String mealTwoStart, String mealTwoEnd, List<TimeCardEntry> entryList) {
    this.payClassGuid = payClassGuid;
    this.payClassCode = payClassCode;
    this.isPerDiem = isPerDiem;
    this.subsistence = subsistence;
    this.payAdjustmentList = payAdjustmentList;
    this.linkedToId = linkedToId;
    this.meterOn = meterOn;
    this.meterOff = meterOff;
    // Checks run in parameter order, so when both guid and note are null the exception message is
    // "Null guid".
    if (guid == null) throw new NullPointerException("Null guid");
    this.guid = guid;
    if (resourceGuid == null) throw new NullPointerException("Null resourceGuid");
    this.resourceGuid = resourceGuid;
    this.isLabor = isLabor;
    this.position = position;
    if (note == null) throw new NullPointerException("Null note");
    this.note = note;
    this.sortNumber = sortNumber;
    this.syncTimeStamp = syncTimeStamp;
    if (breakOne == null) throw new NullPointerException("Null breakOne");
    this.breakOne = breakOne;
    if (breakTwo == null) throw new NullPointerException("Null breakTwo");
    this.breakTwo = breakTwo;
    if (startTime == null) throw new NullPointerException("Null startTime");
    this.startTime = startTime;
    if (endTime == null) throw new NullPointerException("Null endTime");
    this.endTime = endTime;
    if (lunchStart == null) throw new NullPointerException("Null lunchStart");
    this.lunchStart = lunchStart;
    if (lunchEnd == null) throw new NullPointerException("Null lunchEnd");
    this.lunchEnd = lunchEnd;
    if (mealTwoStart == null) throw new NullPointerException("Null mealTwoStart");
    this.mealTwoStart = mealTwoStart;
    if (mealTwoEnd == null) throw new NullPointerException("Null mealTwoEnd");
    this.mealTwoEnd = mealTwoEnd;
    // Unlike the time strings checked above, entryList may be null.
    this.entryList = entryList;
  }

  @Override
  @com.google.gson.annotations.SerializedName("ID")
  public final String getId() {
    return guid;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Break1")
  public final String getBreak1() {
    return breakOne;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Break2")
  public final String getBreak2() {
    return breakTwo;
  }

  @Override
  @com.google.gson.annotations.SerializedName("EndTime")
  public final String getEndTime() {
    return endTime;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Entries")
  public final List<TimeCardEntry> getEntries() {
    return entryList;
  }

  /**
   * Accepts any Resource, not only this class, and reads the other side only through getters. Each
   * field maps to an accessor, for example position to getRowOrder and mealTwoStart to
   * getMeal2Start.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Resource) {
      Resource that = (Resource) o;
      // Required fields call equals directly because the constructor ruled out null on this side,
      // and a null from the other side's getter just yields false. Nullable fields use the
      // null-safe form.
      return (this.payClassGuid == null ? that.getPayClassId() == null : this.payClassGuid.equals(that.getPayClassId()))
           && (this.payClassCode == null ? that.getPayClassCode() == null : this.payClassCode.equals(that.getPayClassCode()))
           && (this.isPerDiem == null ? that.isPerDiem() == null : this.isPerDiem.equals(that.isPerDiem()))
           && (this.subsistence == null ? that.getSubsistence() == null : this.subsistence.equals(that.getSubsistence()))
           && (this.payAdjustmentList == null ? that.getPayAdjustments() == null : this.payAdjustmentList.equals(that.getPayAdjustments()))
           && (this.linkedToId == null ? that.getLinkedToId() == null : this.linkedToId.equals(that.getLinkedToId()))
           && (this.meterOn == null ? that.getMeterOn() == null : this.meterOn.equals(that.getMeterOn()))
           && (this.meterOff == null ? that.getMeterOff() == null : this.meterOff.equals(that.getMeterOff()))
           && (this.guid.equals(that.getId()))
           && (this.resourceGuid.equals(that.getResourceId()))
           && (this.isLabor == that.isLabor())
           && (this.position == that.getRowOrder())
           && (this.note.equals(that.getNote()))
           && (this.sortNumber == null ? that.getSortNum() == null : this.sortNumber.equals(that.getSortNum()))
           && (this.syncTimeStamp == null ? that.getSyncTimeStamp() == null : this.syncTimeStamp.equals(that.getSyncTimeStamp()))
           && (this.breakOne.equals(that.getBreak1()))
           && (this.breakTwo.equals(that.getBreak2()))
           && (this.startTime.equals(that.getStartTime()))
           && (this.endTime.equals(that.getEndTime()))
           && (this.lunchStart.equals(that.getLunchStart()))
           && (this.lunchEnd.equals(that.getLunchEnd()))
           && (this.mealTwoStart.equals(that.getMeal2Start()))
           && (this.mealTwoEnd.equals(that.getMeal2End()))
           && (this.entryList == null ? that.getEntries() == null : this.entryList.equals(that.getEntries()));
    }
    // Reached for null and for any object that is not a Resource, because instanceof is false for
    // null.
    return false;
  }

  @Override
  @com.google.gson.annotations.SerializedName("IsLabor")
  public final boolean isLabor() {
    return isLabor;
  }

  @Override
  @com.google.gson.annotations.SerializedName("IsPerDiem")
  public final Boolean isPerDiem() {
    return isPerDiem;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash. Int multiplication wraps on overflow, so the result can be any int, including
    // a negative one.
    int h = 1;
    h *= 1000003;
    h ^= (payClassGuid == null) ? 0 : payClassGuid.hashCode();
    h *= 1000003;
    h ^= (payClassCode == null) ? 0 : payClassCode.hashCode();
    h *= 1000003;
    h ^= (isPerDiem == null) ? 0 : isPerDiem.hashCode();
    h *= 1000003;
    h ^= (subsistence == null) ? 0 : subsistence.hashCode();
    h *= 1000003;
    h ^= (payAdjustmentList == null) ? 0 : payAdjustmentList.hashCode();
    h *= 1000003;
    h ^= (linkedToId == null) ? 0 : linkedToId.hashCode();
    h *= 1000003;
    h ^= (meterOn == null) ? 0 : meterOn.hashCode();
    h *= 1000003;
    h ^= (meterOff == null) ? 0 : meterOff.hashCode();
    h *= 1000003;
    h ^= guid.hashCode();
    h *= 1000003;
    h ^= resourceGuid.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= isLabor ? 1231 : 1237;
    h *= 1000003;
    // position enters as its raw int, so a row order of 5 XORs in 5.
    h ^= position;
    h *= 1000003;
    h ^= note.hashCode();
    h *= 1000003;
    h ^= (sortNumber == null) ? 0 : sortNumber.hashCode();
    h *= 1000003;
    h ^= (syncTimeStamp == null) ? 0 : syncTimeStamp.hashCode();
    h *= 1000003;
    h ^= breakOne.hashCode();
    h *= 1000003;
    h ^= breakTwo.hashCode();
    h *= 1000003;
    h ^= startTime.hashCode();
    h *= 1000003;
    h ^= endTime.hashCode();
    h *= 1000003;
    h ^= lunchStart.hashCode();
    h *= 1000003;
    h ^= lunchEnd.hashCode();
    h *= 1000003;
    h ^= mealTwoStart.hashCode();
    h *= 1000003;
    h ^= mealTwoEnd.hashCode();
    h *= 1000003;
    h ^= (entryList == null) ? 0 : entryList.hashCode();
    // The steps above hash exactly the fields that equals compares, which keeps equal resources
    // hashing alike. Any field added to one method must also be added to the other.
    return h;
  }

  @Override
  @com.google.gson.annotations.SerializedName("LinkedToID")
  public final String getLinkedToId() {
    return linkedToId;
  }

  @Override
  @com.google.gson.annotations.SerializedName("LunchEnd")
  public final String getLunchEnd() {
    return lunchEnd;
  }

  @Override
  @com.google.gson.annotations.SerializedName("LunchStart")
  public final String getLunchStart() {
    return lunchStart;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Meal2End")
  public final String getMeal2End() {
    return mealTwoEnd;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Meal2Start")
  public final String getMeal2Start() {
    return mealTwoStart;
  }

  @Override
  @com.google.gson.annotations.SerializedName("MeterOff")
  public final Double getMeterOff() {
    return meterOff;
  }

  @Override
  @com.google.gson.annotations.SerializedName("MeterOn")
  public final Double getMeterOn() {
    return meterOn;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Note")
  public final String getNote() {
    return note;
  }

  @Override
  @com.google.gson.annotations.SerializedName("PayAdjustments")
  public final List<PayAdjustment> getPayAdjustments() {
    return payAdjustmentList;
  }

  @Override
  @com.google.gson.annotations.SerializedName("PayClassCode")
  public final String getPayClassCode() {
    return payClassCode;
  }

  @Override
  @com.google.gson.annotations.SerializedName("PayClassID")
  public final String getPayClassId() {
    return payClassGuid;
  }

  @Override
  @com.google.gson.annotations.SerializedName("RowOrder")
  public final int getRowOrder() {
    return position;
  }

  /**
   * Labels use the Java field names, such as guid and mealTwoStart, not the JSON keys. Null fields
   * print as "null".
   */
  @Override
  public final String toString() {
    return "Resource{"
         + "payClassGuid=" + payClassGuid + ", "
         + "payClassCode=" + payClassCode + ", "
         + "isPerDiem=" + isPerDiem + ", "
         + "subsistence=" + subsistence + ", "
         + "payAdjustmentList=" + payAdjustmentList + ", "
         + "linkedToId=" + linkedToId + ", "
         + "meterOn=" + meterOn + ", "
         + "meterOff=" + meterOff + ", "
         + "guid=" + guid + ", "
         + "resourceGuid=" + resourceGuid + ", "
         + "isLabor=" + isLabor + ", "
         + "position=" + position + ", "
         + "note=" + note + ", "
         + "sortNumber=" + sortNumber + ", "
         + "syncTimeStamp=" + syncTimeStamp + ", "
         + "breakOne=" + breakOne + ", "
         + "breakTwo=" + breakTwo + ", "
         + "startTime=" + startTime + ", "
         + "endTime=" + endTime + ", "
         + "lunchStart=" + lunchStart + ", "
         + "lunchEnd=" + lunchEnd + ", "
         + "mealTwoStart=" + mealTwoStart + ", "
         + "mealTwoEnd=" + mealTwoEnd + ", "
         + "entryList=" + entryList
         + "}";
  }

  /**
   * Returns the required resourceGuid under key "ResourceID".
   */
  @Override
  @com.google.gson.annotations.SerializedName("ResourceID")
  public final String getResourceId() {
    return resourceGuid;
  }

  /**
   * Returns sortNumber, which may be null, under key "SortNum".
   */
  @Override
  @com.google.gson.annotations.SerializedName("SortNum")
  public final Double getSortNum() {
    return sortNumber;
  }

  @Override
  @com.google.gson.annotations.SerializedName("StartTime")
  public final String getStartTime() {
    return startTime;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Subsistence")
  public final Double getSubsistence() {
    return subsistence;
  }

  /**
   * Returns the nullable stamp under key "SyncTimeStamp"; TimeCard uses the key "SyncTimestamp",
   * with a lowercase s, for its own stamp.
   */
  @Override
  @com.google.gson.annotations.SerializedName("SyncTimeStamp")
  public final String getSyncTimeStamp() {
    return syncTimeStamp;
  }

}
