/*
 * Immutable base class for equipment on an inspection. The equipment identifier and meter type are
 * required and rejected when null. The meter reading is a primitive int, so it needs no check.
 * equals, hashCode and toString use all three properties.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.annotations.SerializedName;

public abstract class InspectionEquipmentValue extends InspectionEquipment {

  public final String equipmentId;
  public final String meterType;
  public final int meterReading;

  public InspectionEquipmentValue(
      String equipmentId,
      String meterType,
      int meterReading) {
    if (equipmentId == null) {
      throw new NullPointerException("Null equipmentId");
    }
    this.equipmentId = equipmentId;
    if (meterType == null) {
      throw new NullPointerException("Null meterType");
    }
    this.meterType = meterType;
    // Because meterReading is a primitive, it cannot be null, and any int, including 0 or a
    // negative number, is stored as given.
    this.meterReading = meterReading;
  }

  @SerializedName("equipmentID")
  @Override
  public final String getEquipmentId() {
    return equipmentId;
  }

  @SerializedName("meterType")
  @Override
  public final String getMeterType() {
    return meterType;
  }

  @SerializedName("meterReading")
  @Override
  public final int getMeterReading() {
    return meterReading;
  }

  @Override
  public final String toString() {
    return "InspectionEquipment{"
        + "equipmentId=" + equipmentId + ", "
        + "meterType=" + meterType + ", "
        + "meterReading=" + meterReading
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InspectionEquipment) {
      InspectionEquipment that = (InspectionEquipment) o;
      return (this.equipmentId.equals(that.getEquipmentId()))
           && (this.meterType.equals(that.getMeterType()))
           && (this.meterReading == that.getMeterReading());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= equipmentId.hashCode();
    h$ *= 1000003;
    h$ ^= meterType.hashCode();
    h$ *= 1000003;
    // The int is XORed in directly as its own hash, so readings 5 and 6 change only the low bits
    // of the result.
    h$ ^= meterReading;
    return h$;
  }

}
