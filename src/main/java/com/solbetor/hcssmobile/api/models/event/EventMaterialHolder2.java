/*
 * Holds one immutable material record of a material event and supplies the accessors that
 * EventMaterialHolder.EventMaterialRecord declares, each returning a field set once in the
 * constructor. The constructor rejects a null T&M or on-site flag, so equals and hashCode can call
 * methods on those two fields without null checks, while every other reference field may be null.
 * equals reads the other object only through its accessors, so it can match any
 * EventMaterialRecord, and hashCode mixes the same sixteen values in the same order so that equal
 * records hash alike.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Class for a material record, for a material event
 */

public abstract class EventMaterialHolder2 extends EventMaterialHolder.EventMaterialRecord {
  public final String stamp;
  public final int revision;
  /**
   * Returned by costCode(), not by a method of the same name; accessor and field names also differ
   * for isTAndM (tAndM), isOnSite (onSite) and numPeople (numberOfPeople).
   */
  public final String costCodeCode;
  public final String materialCode;
  public final double received;
  public final double installed;
  public final EventBoolean isTAndM;
  public final String vendor;
  public final String note;
  public final String purchaseOrder;
  public final int loads;
  public final String referenceNumber;
  public final String costCodeTag;
  public final EventBoolean isOnSite;
  public final double onSiteHours;
  public final int numPeople;

  /**
   * Stores every argument as given; only the two EventBoolean flags are checked, and a null for
   * either throws NullPointerException naming that argument before any later field is set.
   */
  public EventMaterialHolder2(String stamp,
                       int revision,
                       String costCodeCode,
                       String materialCode,
                       double received,
                       double installed,
                       EventBoolean isTAndM,
                       String vendor,
                       String note,
                       String purchaseOrder,
                       int loads,
                       String referenceNumber,
                       String costCodeTag,
                       EventBoolean isOnSite,
                       double onSiteHours,
                       int numPeople) {
    this.stamp = stamp;
    this.revision = revision;
    this.costCodeCode = costCodeCode;
    this.materialCode = materialCode;
    this.received = received;
    this.installed = installed;
    if (isTAndM == null) {
      throw new NullPointerException("Null isTAndM");
    }
    this.isTAndM = isTAndM;
    this.vendor = vendor;
    this.note = note;
    this.purchaseOrder = purchaseOrder;
    this.loads = loads;
    this.referenceNumber = referenceNumber;
    this.costCodeTag = costCodeTag;
    if (isOnSite == null) {
      throw new NullPointerException("Null isOnSite");
    }
    this.isOnSite = isOnSite;
    this.onSiteHours = onSiteHours;
    this.numPeople = numPeople;
  }

  /**
   * The annotation keys are the short wire names and often differ from the accessor names, for
   * example rev for revision and mse for the material code.
   */
  @SerializedName("stamp")
  @Override
  public final String stamp() {
    return stamp;
  }

  @SerializedName("rev")
  @Override
  public final int revision() {
    return revision;
  }

  @SerializedName("costcode")
  @Override
  public final String costCode() {
    return costCodeCode;
  }

  @SerializedName("mse")
  @Override
  public final String materialCode() {
    return materialCode;
  }

  @SerializedName("receive")
  @Override
  public final double received() {
    return received;
  }

  @SerializedName("install")
  @Override
  public final double installed() {
    return installed;
  }

  @SerializedName("tm")
  @Override
  public final EventBoolean tAndM() {
    return isTAndM;
  }

  @SerializedName("vendor")
  @Override
  public final String vendor() {
    return vendor;
  }

  @SerializedName("note")
  @Override
  public final String note() {
    return note;
  }

  @SerializedName("purchaseorder")
  @Override
  public final String purchaseOrder() {
    return purchaseOrder;
  }

  @SerializedName("loads")
  @Override
  public final int loads() {
    return loads;
  }

  @SerializedName("refnumber")
  @Override
  public final String referenceNumber() {
    return referenceNumber;
  }

  @SerializedName("cctag")
  @Override
  public final String costCodeTag() {
    return costCodeTag;
  }

  @SerializedName("isonsite")
  @Override
  public final EventBoolean onSite() {
    return isOnSite;
  }

  @SerializedName("onsitehours")
  @Override
  public final double onSiteHours() {
    return onSiteHours;
  }

  @SerializedName("numpeople")
  @Override
  public final int numberOfPeople() {
    return numPeople;
  }

  /**
   * Lists all sixteen fields under the label MaterialRecord, using field names rather than
   * accessor or key names; null fields print as null.
   */
  @Override
  public final String toString() {
    return "MaterialRecord{"
        + "stamp=" + stamp + ", "
        + "revision=" + revision + ", "
        + "costCodeCode=" + costCodeCode + ", "
        + "materialCode=" + materialCode + ", "
        + "received=" + received + ", "
        + "installed=" + installed + ", "
        + "isTAndM=" + isTAndM + ", "
        + "vendor=" + vendor + ", "
        + "note=" + note + ", "
        + "purchaseOrder=" + purchaseOrder + ", "
        + "loads=" + loads + ", "
        + "referenceNumber=" + referenceNumber + ", "
        + "costCodeTag=" + costCodeTag + ", "
        + "isOnSite=" + isOnSite + ", "
        + "onSiteHours=" + onSiteHours + ", "
        + "numPeople=" + numPeople
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the record type and values are read through its accessors, so a record
    // of another subclass holding the same values is equal to this one.
    if (o instanceof EventMaterialHolder.EventMaterialRecord) {
      EventMaterialHolder.EventMaterialRecord that = (EventMaterialHolder.EventMaterialRecord) o;
      // A null reference matches only null; doubles are compared by bit pattern, so NaN equals NaN
      // but 0.0 and -0.0 differ, which keeps equals in step with hashCode.
      return (this.stamp == null ? that.stamp() == null : this.stamp.equals(that.stamp()))
          && (this.revision == that.revision())
          && (this.costCodeCode == null ? that.costCode() == null : this.costCodeCode.equals(that.costCode()))
          && (this.materialCode == null ? that.materialCode() == null : this.materialCode.equals(that.materialCode()))
          && (Double.doubleToLongBits(this.received) == Double.doubleToLongBits(that.received()))
          && (Double.doubleToLongBits(this.installed) == Double.doubleToLongBits(that.installed()))
          && (this.isTAndM.equals(that.tAndM()))
          && (this.vendor == null ? that.vendor() == null : this.vendor.equals(that.vendor()))
          && (this.note == null ? that.note() == null : this.note.equals(that.note()))
          && (this.purchaseOrder == null ? that.purchaseOrder() == null : this.purchaseOrder.equals(that.purchaseOrder()))
          && (this.loads == that.loads())
          && (this.referenceNumber == null ? that.referenceNumber() == null : this.referenceNumber.equals(that.referenceNumber()))
          && (this.costCodeTag == null ? that.costCodeTag() == null : this.costCodeTag.equals(that.costCodeTag()))
          && (this.isOnSite.equals(that.onSite()))
          && (Double.doubleToLongBits(this.onSiteHours) == Double.doubleToLongBits(that.onSiteHours()))
          && (this.numPeople == that.numberOfPeople());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, with 0 for a null reference; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (stamp == null) ? 0 : stamp.hashCode();
    h *= 1000003;
    h ^= revision;
    h *= 1000003;
    h ^= (costCodeCode == null) ? 0 : costCodeCode.hashCode();
    h *= 1000003;
    h ^= (materialCode == null) ? 0 : materialCode.hashCode();
    h *= 1000003;
    // Folds the 64 bits of the double into 32 by XORing the high half into the low half: for
    // received = 1.0 the bits are 0x3FF0000000000000, the high half is 0x3FF00000 and the low half
    // 0, giving 0x3FF00000.
    h ^= (int) ((Double.doubleToLongBits(received) >>> 32) ^ Double.doubleToLongBits(received));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(installed) >>> 32) ^ Double.doubleToLongBits(installed));
    h *= 1000003;
    // No null guard here or for isOnSite, because the constructor refuses null for both.
    h ^= isTAndM.hashCode();
    h *= 1000003;
    h ^= (vendor == null) ? 0 : vendor.hashCode();
    h *= 1000003;
    h ^= (note == null) ? 0 : note.hashCode();
    h *= 1000003;
    h ^= (purchaseOrder == null) ? 0 : purchaseOrder.hashCode();
    h *= 1000003;
    h ^= loads;
    h *= 1000003;
    h ^= (referenceNumber == null) ? 0 : referenceNumber.hashCode();
    h *= 1000003;
    h ^= (costCodeTag == null) ? 0 : costCodeTag.hashCode();
    h *= 1000003;
    h ^= isOnSite.hashCode();
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(onSiteHours) >>> 32) ^ Double.doubleToLongBits(onSiteHours));
    h *= 1000003;
    h ^= numPeople;
    return h;
  }
}
