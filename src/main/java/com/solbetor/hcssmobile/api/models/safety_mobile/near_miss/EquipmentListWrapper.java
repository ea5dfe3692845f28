package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

  /**
   * Wraps the Equipments for a Recorded Near Miss
   */
  public abstract class EquipmentListWrapper {
    /**
     * Returns a new Gson adapter for this type, bound to the given Gson instance.
     */
    public static TypeAdapter<EquipmentListWrapper> createTypeAdapter(Gson gson) {
      return new AutoValue_EquipmentListWrapper.GsonTypeAdapter(gson);
    }

    /**
     * @return the equipment of the near miss
     */
    @SerializedName("Equipment")
    public abstract List<EquipmentHolder> getEquipments();

    /**
     * One equipment entry carrying only its id under the key "EquipmentID". EquipmentHolderValue
     * rejects a null id.
     */
    public static abstract class EquipmentHolder {
      public static TypeAdapter<EquipmentHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_EquipmentListWrapper_EquipmentHolder.GsonTypeAdapter(gson);
      }

      /**
       * @return the equipment's id
       */
      @SerializedName("EquipmentID")
      public abstract String getEquipmentId();
    }



  }
