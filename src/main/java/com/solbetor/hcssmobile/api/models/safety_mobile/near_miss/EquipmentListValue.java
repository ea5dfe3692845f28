/*
 * Holds a near miss equipment list as a required List, and equality and hashing follow that list.
 * The getter is named getEquipments, while the field is named equipment.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EquipmentListValue extends EquipmentListWrapper {
    /**
     * Stores the given list itself, so later edits through the caller's reference change what this
     * object reports and how it hashes.
     */
    public EquipmentListValue(List<EquipmentHolder> equipment) {
      if (equipment == null) {
        throw new NullPointerException("Null equipment");
      }
      this.equipment = equipment;
    }

    /**
     * @return the equipment of the near miss
     */
    @Override
    @SerializedName("Equipment")
    public final List<EquipmentHolder> getEquipments() {
      return equipment;
    }

    public final List<EquipmentHolder> equipment;

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EquipmentListWrapper) {
        EquipmentListWrapper other = (EquipmentListWrapper) o;
        return (equipment.equals(other.getEquipments()));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      int h = 1;
      h *= 1000003;
      // An empty list hashes to 1, so the result is 1000003 ^ 1 = 1000002.
      h ^= equipment.hashCode();
      return h;
    }

    @Override
    public final String toString() {
      return "EquipmentListWrapper{"
          + "equipment=" + equipment
          + "}";
    }

  }
