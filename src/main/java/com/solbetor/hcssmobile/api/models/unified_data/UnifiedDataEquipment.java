/*
 * Holds one equipment record as immutable values: a required masterGuid and code, an optional
 * description and GPS id, two flags, and optional nested heavy-job and safety parts. Getters
 * satisfy the UnifiedDataEquipmentBase contract. equals, hashCode and toString all cover the same
 * eight fields and delegate to the nested parts' own methods.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.annotations.SerializedName;

public abstract class UnifiedDataEquipment extends UnifiedDataEquipmentBase {

  public final String masterGuid;

  public final String code;

  public final String description;

  public final String gpsId;

  public final boolean isActive;

  public final boolean isFueler;

  /**
   * May be null. equals and hashCode treat a null part as matching only another null part and hash
   * it as 0.
   */
  public final UnifiedDataEquipmentBase.EquipmentHeavyJobBase heavyJob;

  public final UnifiedDataEquipmentBase.EquipmentSafetyBase safety;

  public UnifiedDataEquipment(
      final String masterGuid,
      final String code,
      final String description,
      final String gpsId,
      final boolean isActive,
      final boolean isFueler,
      final UnifiedDataEquipmentBase.EquipmentHeavyJobBase heavyJob,
      final UnifiedDataEquipmentBase.EquipmentSafetyBase safety) {
    // Only masterGuid and code are required. masterGuid is checked first, so when both are null
    // the message is "Null masterGuid".
    if (masterGuid == null) {
      throw new NullPointerException("Null masterGuid");
    }
    this.masterGuid = masterGuid;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    this.description = description;
    this.gpsId = gpsId;
    this.isActive = isActive;
    this.isFueler = isFueler;
    this.heavyJob = heavyJob;
    this.safety = safety;
  }

  @SerializedName("masterGuid")
  @Override
  public final String getMasterGuid() {
    return masterGuid;
  }

  @SerializedName("code")
  @Override
  public final String getCode() {
    return code;
  }

  @SerializedName("description")
  @Override
  public final String getDescription() {
    return description;
  }

  /**
   * The serialized name here is gpsTag, while the field and toString use gpsId.
   */
  @SerializedName("gpsTag")
  @Override
  public final String getGpsId() {
    return gpsId;
  }

  @SerializedName("isActive")
  @Override
  public final boolean isActive() {
    return isActive;
  }

  @SerializedName("isFueler")
  @Override
  public final boolean isFueler() {
    return isFueler;
  }

  @SerializedName("heavyJob")
  @Override
  public final UnifiedDataEquipmentBase.EquipmentHeavyJobBase getHeavyJob() {
    return heavyJob;
  }

  @SerializedName("safety")
  @Override
  public final UnifiedDataEquipmentBase.EquipmentSafetyBase getSafety() {
    return safety;
  }

  @Override
  public final String toString() {
    // Nested parts are printed through their own toString, so a heavy job that is an
    // EquipmentHeavyJob appears inline as EquipmentHeavyJob{...}, and an absent one appears as
    // null.
    return "UnifiedDataEquipment{"
        + "masterGuid=" + masterGuid + ", "
        + "code=" + code + ", "
        + "description=" + description + ", "
        + "gpsId=" + gpsId + ", "
        + "isActive=" + isActive + ", "
        + "isFueler=" + isFueler + ", "
        + "heavyJob=" + heavyJob + ", "
        + "safety=" + safety
        + "}";
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnifiedDataEquipmentBase) {
      final UnifiedDataEquipmentBase that = (UnifiedDataEquipmentBase) o;
      // Uses the other object's getters, so any UnifiedDataEquipmentBase with equal values
      // matches. The nested parts are compared with their own equals, which for EquipmentHeavyJob
      // and EquipmentSafety compares field by field.
      return (this.masterGuid.equals(that.getMasterGuid()))
          && (this.code.equals(that.getCode()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && ((this.gpsId == null) ? (that.getGpsId() == null) : this.gpsId.equals(that.getGpsId()))
          && (this.isActive == that.isActive())
          && (this.isFueler == that.isFueler())
          && ((this.heavyJob == null) ? (that.getHeavyJob() == null) : this.heavyJob.equals(that.getHeavyJob()))
          && ((this.safety == null) ? (that.getSafety() == null) : this.safety.equals(that.getSafety()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the fields in the order equals checks them, multiplying by 1000003 before each XOR.
    // Null optional fields add 0, and the nested parts add their own hashCode.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.masterGuid.hashCode();
    h$ *= 1000003;
    h$ ^= this.code.hashCode();
    h$ *= 1000003;
    h$ ^= (this.description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (this.gpsId == null) ? 0 : this.gpsId.hashCode();
    h$ *= 1000003;
    h$ ^= this.isActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isFueler ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (this.heavyJob == null) ? 0 : this.heavyJob.hashCode();
    h$ *= 1000003;
    h$ ^= (this.safety == null) ? 0 : this.safety.hashCode();
    return h$;
  }

}
