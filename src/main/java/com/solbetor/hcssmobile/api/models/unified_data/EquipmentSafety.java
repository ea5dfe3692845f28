/*
 * Holds the one safety flag of a piece of equipment, with value equality against any
 * EquipmentSafetyBase.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.annotations.SerializedName;

public abstract class EquipmentSafety extends UnifiedDataEquipmentBase.EquipmentSafetyBase {

  public final boolean isActive;

  public EquipmentSafety(
      final boolean isActive) {
    this.isActive = isActive;
  }

  @SerializedName("isActive")
  @Override
  public final boolean isActive() {
    return isActive;
  }

  @Override
  public final String toString() {
    // Prints the field under the label active.
    return "EquipmentSafety{"
        + "active=" + isActive
        + "}";
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnifiedDataEquipmentBase.EquipmentSafetyBase) {
      final UnifiedDataEquipmentBase.EquipmentSafetyBase that = (UnifiedDataEquipmentBase.EquipmentSafetyBase) o;
      return (this.isActive == that.isActive());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Yields 1001100 when active and 1001110 when not: 1 times 1000003 is 1000003, which is then
    // XOR-ed with 1231 or 1237.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.isActive ? 1231 : 1237;
    return h$;
  }

}
