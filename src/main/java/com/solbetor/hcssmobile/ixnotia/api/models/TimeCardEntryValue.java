/*
 * Holds one immutable time card entry: a required tag code, an optional tag id, hours at three
 * rates and a slot number. Getters override TimeCardEntry with Gson keys such as "Rate1Hours" and
 * "TagID". equals compares against any TimeCardEntry through its getters, and hashCode mixes the
 * same six values. Entry lists inside ResourceValue compare element by element through this equals
 * whenever they hold instances of this class.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

public abstract class TimeCardEntryValue extends TimeCardEntry {

  public final String tagCode;
  public final String tagId;
  /**
   * Each rate may be null. To equals and hashCode, null and 0.0 are different values.
   */
  public final Double rate1Hours;
  public final Double rate2Hours;
  public final Double rate3Hours;
  /**
   * Any int is accepted; no range check is made.
   */
  public final int slot;

  public TimeCardEntryValue(String tagCode, String tagId, Double rate1Hours, Double rate2Hours, Double rate3Hours, int slot) {
    // Only tagCode is required; tagId and all three rates may be null.
    if (tagCode == null) throw new NullPointerException("Null tagCode");
    this.tagCode = tagCode;
    this.tagId = tagId;
    this.rate1Hours = rate1Hours;
    this.rate2Hours = rate2Hours;
    this.rate3Hours = rate3Hours;
    this.slot = slot;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Rate1Hours")
  public final Double getRate1Hours() {
    return rate1Hours;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Rate3Hours")
  public final Double getRate3Hours() {
    return rate3Hours;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Rate2Hours")
  public final Double getRate2Hours() {
    return rate2Hours;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Slot")
  public final int getSlot() {
    return slot;
  }

  @Override
  @com.google.gson.annotations.SerializedName("TagCode")
  public final String getTagCode() {
    return tagCode;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeCardEntry) {
      TimeCardEntry that = (TimeCardEntry) o;
      // For the rate fields, Double.equals treats NaN as equal to itself and 0.0 as unequal to
      // -0.0.
      return (this.tagCode.equals(that.getTagCode()))
           && (this.tagId == null ? that.getTagId() == null : this.tagId.equals(that.getTagId()))
           && (this.rate1Hours == null ? that.getRate1Hours() == null : this.rate1Hours.equals(that.getRate1Hours()))
           && (this.rate2Hours == null ? that.getRate2Hours() == null : this.rate2Hours.equals(that.getRate2Hours()))
           && (this.rate3Hours == null ? that.getRate3Hours() == null : this.rate3Hours.equals(that.getRate3Hours()))
           && (this.slot == that.getSlot());
    }
    return false;
  }

  @Override
  @com.google.gson.annotations.SerializedName("TagID")
  public final String getTagId() {
    return tagId;
  }

  @Override
  public final int hashCode() {
    // A worked start: h = 1 * 1000003 = 1000003. With tagCode "A", whose hashCode is 65, the XOR
    // gives 999938. The next multiply already overflows int and wraps.
    int h = 1;
    h *= 1000003;
    h ^= tagCode.hashCode();
    h *= 1000003;
    h ^= (tagId == null) ? 0 : tagId.hashCode();
    h *= 1000003;
    h ^= (rate1Hours == null) ? 0 : rate1Hours.hashCode();
    h *= 1000003;
    h ^= (rate2Hours == null) ? 0 : rate2Hours.hashCode();
    h *= 1000003;
    h ^= (rate3Hours == null) ? 0 : rate3Hours.hashCode();
    h *= 1000003;
    h ^= slot;
    return h;
  }

  @Override
  public final String toString() {
    // The labels tagID and rateOneHours through rateThreeHours match neither the field names nor
    // the JSON keys.
    return "TimeCardEntry{"
         + "tagCode=" + tagCode + ", "
         + "tagID=" + tagId + ", "
         + "rateOneHours=" + rate1Hours + ", "
         + "rateTwoHours=" + rate2Hours + ", "
         + "rateThreeHours=" + rate3Hours + ", "
         + "slot=" + slot
         + "}";
  }

}
