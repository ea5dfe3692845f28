/*
 * Holds one equipment entry of a workforce hours response, a required equipment guid and its
 * hours, with equals, hashCode and toString built from those two values.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class WorkforceEquipment extends WorkforceHoursResponse2.WorkforceEquipment {
    public final String equipmentGuid;
    public final double hours;

    public WorkforceEquipment(String equipmentGuid, double hours) {
        if (equipmentGuid == null) {
            throw new NullPointerException("Null equipmentGuid");
        }
        this.equipmentGuid = equipmentGuid;
        this.hours = hours;
    }

    @Override
    @SerializedName("equipmentId")
    public final String getEquipmentId() {
        return equipmentGuid;
    }

    @Override
    @SerializedName("hours")
    public final double getHours() {
        return hours;
    }

    /**
     * Hours are compared by bit pattern, so two NaN values count as equal while 0.0 and -0.0 do
     * not; the hash below agrees with this.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WorkforceHoursResponse2.WorkforceEquipment) {
            WorkforceHoursResponse2.WorkforceEquipment that = (WorkforceHoursResponse2.WorkforceEquipment) o;
            return equipmentGuid.equals(that.getEquipmentId())
                    && Double.doubleToLongBits(hours) == Double.doubleToLongBits(that.getHours());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1000003;
        hash ^= equipmentGuid.hashCode();
        hash *= 1000003;
        // Folds the 64 bits of hours into an int by XORing the high half with the low half, the
        // same formula Double.hashCode uses.
        hash ^= (int) ((Double.doubleToLongBits(hours) >>> 32) ^ Double.doubleToLongBits(hours));
        return hash;
    }

    @Override
    public final String toString() {
        return "WorkforceEquipment{equipmentGuid=" + equipmentGuid + ", hours=" + hours + "}";
    }
}
