/*
 * Holds one equipment id for a near miss and rejects null. equals, hashCode and toString rest only
 * on that id.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

public abstract class EquipmentHolderValue extends EquipmentListWrapper.EquipmentHolder {

  public EquipmentHolderValue(String equipmentId) {
    if (equipmentId == null) {
      throw new NullPointerException("Null equipmentId");
    }
    this.equipmentId = equipmentId;
  }

  /**
   * The JSON key is spelled EquipmentID, with a capital D, unlike the Java name.
   */
  @Override
  @SerializedName("EquipmentID")
  public final String getEquipmentId() {
    return equipmentId;
  }

  public final String equipmentId;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EquipmentHolder matches when its getEquipmentId returns an equal string. The comparison
    // is case-sensitive.
    if (o instanceof EquipmentListWrapper.EquipmentHolder) {
      EquipmentListWrapper.EquipmentHolder other = (EquipmentListWrapper.EquipmentHolder) o;
      return this.equipmentId.equals(other.getEquipmentId());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // For an empty id, the String hash is 0, so the result is 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.equipmentId.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "EquipmentHolder{"
        + "equipmentId=" + equipmentId
        + "}";
  }

}
