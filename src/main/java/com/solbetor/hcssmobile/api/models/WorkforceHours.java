/*
 * Holds one hours entry of a workforce hours response: an hour count, the foreman, job and cost
 * code it was booked against, notes, and a list of equipment entries. Only the equipment list is
 * required, and the six texts may be null. equals and hashCode walk the eight values in the same
 * order, treating a null text as equal only to null, and toString lists them under their field
 * names.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class WorkforceHours extends WorkforceHoursResponse2.WorkforceHours {
    public final double hours;
    public final String foremanGuid;
    public final String jobGuid;
    public final String jobCode;
    public final String costCodeGuid;
    public final String costCodeCode;
    public final String notes;
    public final List<WorkforceHoursResponse2.WorkforceEquipment> equipment;

    /**
     * The six texts are stored before the equipment check runs, but a null list still fails the
     * whole construction with a NullPointerException, so no partly built entry is returned. The
     * list is kept as passed, so later changes to it show through getEquipment and change
     * equality.
     */
    public WorkforceHours(double hours, String foremanGuid, String jobGuid, String jobCode,
                          String costCodeGuid, String costCodeCode, String notes,
                          List<WorkforceHoursResponse2.WorkforceEquipment> equipment) {
        this.hours = hours;
        this.foremanGuid = foremanGuid;
        this.jobGuid = jobGuid;
        this.jobCode = jobCode;
        this.costCodeGuid = costCodeGuid;
        this.costCodeCode = costCodeCode;
        this.notes = notes;
        if (equipment == null) {
            throw new NullPointerException("Null equipment");
        }
        this.equipment = equipment;
    }

    @Override
    @SerializedName("hours")
    public final double getHours() {
        return hours;
    }

    /**
     * The JSON names differ from the field names: foremanGuid is exposed as foremanId, jobGuid as
     * jobId and costCodeGuid as costCodeId.
     */
    @Override
    @SerializedName("foremanId")
    public final String getForemanId() {
        return foremanGuid;
    }

    @Override
    @SerializedName("jobId")
    public final String getJobId() {
        return jobGuid;
    }

    @Override
    @SerializedName("jobCode")
    public final String getJobCode() {
        return jobCode;
    }

    @Override
    @SerializedName("costCodeId")
    public final String getCostCodeId() {
        return costCodeGuid;
    }

    @Override
    @SerializedName("costCodeCode")
    public final String getCostCodeCode() {
        return costCodeCode;
    }

    @Override
    @SerializedName("notes")
    public final String getNotes() {
        return notes;
    }

    @Override
    @SerializedName("equipment")
    public final List<WorkforceHoursResponse2.WorkforceEquipment> getEquipment() {
        return equipment;
    }

    /**
     * Accepts any WorkforceHoursResponse2.WorkforceHours and reads the other side only through
     * getters, so it can equal another implementation holding the same values. Hours are compared
     * by bit pattern, and the equipment lists by List.equals, which compares each entry in order.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WorkforceHoursResponse2.WorkforceHours) {
            WorkforceHoursResponse2.WorkforceHours that = (WorkforceHoursResponse2.WorkforceHours) o;
            return Double.doubleToLongBits(hours) == Double.doubleToLongBits(that.getHours())
                    && (foremanGuid == null ? that.getForemanId() == null : foremanGuid.equals(that.getForemanId()))
                    && (jobGuid == null ? that.getJobId() == null : jobGuid.equals(that.getJobId()))
                    && (jobCode == null ? that.getJobCode() == null : jobCode.equals(that.getJobCode()))
                    && (costCodeGuid == null ? that.getCostCodeId() == null : costCodeGuid.equals(that.getCostCodeId()))
                    && (costCodeCode == null ? that.getCostCodeCode() == null : costCodeCode.equals(that.getCostCodeCode()))
                    && (notes == null ? that.getNotes() == null : notes.equals(that.getNotes()))
                    && equipment.equals(that.getEquipment());
        }
        return false;
    }

    /**
     * Starts at 1000003 and, for each value in equals order, XORs in its hash and multiplies by
     * 1000003, with a null text adding 0. For example, with hours 0.0, every text null and an
     * empty equipment list, whose hash is 1, the result is 1000003 to the eighth power wrapped to
     * an int, XOR 1.
     */
    @Override
    public final int hashCode() {
        int hash = 1000003;
        hash ^= (int) ((Double.doubleToLongBits(hours) >>> 32) ^ Double.doubleToLongBits(hours));
        hash *= 1000003;
        hash ^= foremanGuid == null ? 0 : foremanGuid.hashCode();
        hash *= 1000003;
        hash ^= jobGuid == null ? 0 : jobGuid.hashCode();
        hash *= 1000003;
        hash ^= jobCode == null ? 0 : jobCode.hashCode();
        hash *= 1000003;
        hash ^= costCodeGuid == null ? 0 : costCodeGuid.hashCode();
        hash *= 1000003;
        hash ^= costCodeCode == null ? 0 : costCodeCode.hashCode();
        hash *= 1000003;
        hash ^= notes == null ? 0 : notes.hashCode();
        hash *= 1000003;
        hash ^= equipment.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "WorkforceHours{hours=" + hours + ", foremanGuid=" + foremanGuid + ", jobGuid=" + jobGuid
                + ", jobCode=" + jobCode + ", costCodeGuid=" + costCodeGuid + ", costCodeCode=" + costCodeCode
                + ", notes=" + notes + ", equipment=" + equipment + "}";
    }
}
