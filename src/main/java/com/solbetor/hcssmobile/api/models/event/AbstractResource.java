/*
 * Immutable time-card resource record: identity codes, meter readings, shift and break times,
 * per-diem and subsistence, a note, and lists of pay adjustments and cost-code entries. Unlike the
 * other classes in this package, the constructor accepts null for every reference field. The
 * getters return the fields under the base type's shorter names with @SerializedName keys, and
 * equals and hashCode guard every reference field against null. Equality holds against any
 * EventTimeCardHolder.Resource implementation.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class AbstractResource extends EventTimeCardHolder.Resource {
    public final String type;
    public final String resourceCode;
    public final String sortId;
    public final String payClassCode;
    /**
     * meterOn and meterOff are primitive doubles, so they cannot be null and are compared by bit
     * pattern.
     */
    public final double meterOn;
    public final double meterOff;
    /**
     * Shift, break and meal times are kept as strings; nothing here parses them or checks their
     * order.
     */
    public final String shiftStart;
    public final String shiftEnd;
    public final String breakOne;
    public final String lunch;
    public final String breakTwo;
    public final String mealTwo;
    public final EventBoolean hasPerDiem;
    /**
     * Boxed, so unlike the meters it may be null, and equals compares it with Double.equals.
     */
    public final Double subsistence;
    public final String note;
    public final List<EventTimeCardHolder.Resource.PayAdjustment> payAdjustmentList;
    public final List<EventTimeCardHolder.Resource.ResourceEntry> resourceEntryList;

    /**
     * Assigns every argument as given, with no null checks or range checks; for instance a
     * meterOff below meterOn is accepted.
     */
    public AbstractResource(
            String type,
            String resourceCode,
            String sortId,
            String payClassCode,
            double meterOn,
            double meterOff,
            String shiftStart,
            String shiftEnd,
            String breakOne,
            String lunch,
            String breakTwo,
            String mealTwo,
            EventBoolean hasPerDiem,
            Double subsistence,
            String note,
            List<EventTimeCardHolder.Resource.PayAdjustment> payAdjustmentList,
            List<EventTimeCardHolder.Resource.ResourceEntry> resourceEntryList) {
        this.type = type;
        this.resourceCode = resourceCode;
        this.sortId = sortId;
        this.payClassCode = payClassCode;
        this.meterOn = meterOn;
        this.meterOff = meterOff;
        this.shiftStart = shiftStart;
        this.shiftEnd = shiftEnd;
        this.breakOne = breakOne;
        this.lunch = lunch;
        this.breakTwo = breakTwo;
        this.mealTwo = mealTwo;
        this.hasPerDiem = hasPerDiem;
        this.subsistence = subsistence;
        this.note = note;
        this.payAdjustmentList = payAdjustmentList;
        this.resourceEntryList = resourceEntryList;
    }

    @SerializedName("type")
    @Override
    public final String getType() {
        return type;
    }

    @SerializedName("rescode")
    @Override
    public final String getResourceCode() {
        return resourceCode;
    }

    @SerializedName("sortid")
    @Override
    public final String getSortId() {
        return sortId;
    }

    @SerializedName("payclass")
    @Override
    public final String getPayClass() {
        return payClassCode;
    }

    /**
     * getBegMet and getEndMet return meterOn and meterOff.
     */
    @SerializedName("begmet")
    @Override
    public final double getBegMet() {
        return meterOn;
    }

    @SerializedName("endmet")
    @Override
    public final double getEndMet() {
        return meterOff;
    }

    @SerializedName("starttime")
    @Override
    public final String getStartTime() {
        return shiftStart;
    }

    @SerializedName("endtime")
    @Override
    public final String getEndTime() {
        return shiftEnd;
    }

    /**
     * The numbered getters map to spelled-out fields: getBreak1 to breakOne, getBreak2 to breakTwo
     * and getMeal2 to mealTwo.
     */
    @SerializedName("break1")
    @Override
    public final String getBreak1() {
        return breakOne;
    }

    @SerializedName("lunch")
    @Override
    public final String getLunch() {
        return lunch;
    }

    @SerializedName("break2")
    @Override
    public final String getBreak2() {
        return breakTwo;
    }

    @SerializedName("meal2")
    @Override
    public final String getMeal2() {
        return mealTwo;
    }

    @SerializedName("perdiem")
    @Override
    public final EventBoolean getPerDiem() {
        return hasPerDiem;
    }

    @SerializedName("subsistence")
    @Override
    public final Double getSubsistence() {
        return subsistence;
    }

    @SerializedName("note")
    @Override
    public final String getNote() {
        return note;
    }

    @SerializedName("payadj")
    @Override
    public final List<EventTimeCardHolder.Resource.PayAdjustment> getPayAdjustments() {
        return payAdjustmentList;
    }

    /**
     * getEntries returns resourceEntryList under the key "cc".
     */
    @SerializedName("cc")
    @Override
    public final List<EventTimeCardHolder.Resource.ResourceEntry> getEntries() {
        return resourceEntryList;
    }

    /**
     * Prints all seventeen fields in declaration order; null fields appear as the text null.
     */
    @Override
    public final String toString() {
        return new StringBuilder()
                .append("Resource{")
                .append("type=")
                .append(type)
                .append(", ")
                .append("resourceCode=")
                .append(resourceCode)
                .append(", ")
                .append("sortId=")
                .append(sortId)
                .append(", ")
                .append("payClassCode=")
                .append(payClassCode)
                .append(", ")
                .append("meterOn=")
                .append(meterOn)
                .append(", ")
                .append("meterOff=")
                .append(meterOff)
                .append(", ")
                .append("shiftStart=")
                .append(shiftStart)
                .append(", ")
                .append("shiftEnd=")
                .append(shiftEnd)
                .append(", ")
                .append("breakOne=")
                .append(breakOne)
                .append(", ")
                .append("lunch=")
                .append(lunch)
                .append(", ")
                .append("breakTwo=")
                .append(breakTwo)
                .append(", ")
                .append("mealTwo=")
                .append(mealTwo)
                .append(", ")
                .append("hasPerDiem=")
                .append(hasPerDiem)
                .append(", ")
                .append("subsistence=")
                .append(subsistence)
                .append(", ")
                .append("note=")
                .append(note)
                .append(", ")
                .append("payAdjustmentList=")
                .append(payAdjustmentList)
                .append(", ")
                .append("resourceEntryList=")
                .append(resourceEntryList)
                .append("}")
                .toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Checks all seventeen fields through the other object's getters; each reference field
        // follows the pattern of both null, or equal by equals.
        if (o instanceof EventTimeCardHolder.Resource) {
            EventTimeCardHolder.Resource that = (EventTimeCardHolder.Resource) o;
            return ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
                    && ((this.resourceCode == null)
                    ? (that.getResourceCode() == null)
                    : this.resourceCode.equals(that.getResourceCode()))
                    && ((this.sortId == null)
                    ? (that.getSortId() == null)
                    : this.sortId.equals(that.getSortId()))
                    && ((this.payClassCode == null)
                    ? (that.getPayClass() == null)
                    : this.payClassCode.equals(that.getPayClass()))
                    && (Double.doubleToLongBits(this.meterOn) == Double.doubleToLongBits(that.getBegMet()))
                    && (Double.doubleToLongBits(this.meterOff) == Double.doubleToLongBits(that.getEndMet()))
                    && ((this.shiftStart == null)
                    ? (that.getStartTime() == null)
                    : this.shiftStart.equals(that.getStartTime()))
                    && ((this.shiftEnd == null) ? (that.getEndTime() == null) : this.shiftEnd.equals(that.getEndTime()))
                    && ((this.breakOne == null) ? (that.getBreak1() == null) : this.breakOne.equals(that.getBreak1()))
                    && ((this.lunch == null) ? (that.getLunch() == null) : this.lunch.equals(that.getLunch()))
                    && ((this.breakTwo == null) ? (that.getBreak2() == null) : this.breakTwo.equals(that.getBreak2()))
                    && ((this.mealTwo == null) ? (that.getMeal2() == null) : this.mealTwo.equals(that.getMeal2()))
                    && ((this.hasPerDiem == null)
                    ? (that.getPerDiem() == null)
                    : this.hasPerDiem.equals(that.getPerDiem()))
                    && ((this.subsistence == null)
                    ? (that.getSubsistence() == null)
                    : this.subsistence.equals(that.getSubsistence()))
                    && ((this.note == null) ? (that.getNote() == null) : this.note.equals(that.getNote()))
                    && ((this.payAdjustmentList == null)
                    ? (that.getPayAdjustments() == null)
                    : this.payAdjustmentList.equals(that.getPayAdjustments()))
                    && ((this.resourceEntryList == null)
                    ? (that.getEntries() == null)
                    : this.resourceEntryList.equals(that.getEntries()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same scheme as equals field by field: multiply by 1000003, then XOR in each field's
        // hash, with 0 for null, so two all-null records with equal meters hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (resourceCode == null) ? 0 : resourceCode.hashCode();
        h$ *= 1000003;
        h$ ^= (sortId == null) ? 0 : sortId.hashCode();
        h$ *= 1000003;
        h$ ^= (payClassCode == null) ? 0 : payClassCode.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit pattern of each meter into 32 bits by XORing its halves, as
        // Double.hashCode does.
        h$ ^= (int) ((Double.doubleToLongBits(meterOn) >>> 32) ^ Double.doubleToLongBits(meterOn));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(meterOff) >>> 32) ^ Double.doubleToLongBits(meterOff));
        h$ *= 1000003;
        h$ ^= (shiftStart == null) ? 0 : shiftStart.hashCode();
        h$ *= 1000003;
        h$ ^= (shiftEnd == null) ? 0 : shiftEnd.hashCode();
        h$ *= 1000003;
        h$ ^= (breakOne == null) ? 0 : breakOne.hashCode();
        h$ *= 1000003;
        h$ ^= (lunch == null) ? 0 : lunch.hashCode();
        h$ *= 1000003;
        h$ ^= (breakTwo == null) ? 0 : breakTwo.hashCode();
        h$ *= 1000003;
        h$ ^= (mealTwo == null) ? 0 : mealTwo.hashCode();
        h$ *= 1000003;
        h$ ^= (hasPerDiem == null) ? 0 : hasPerDiem.hashCode();
        h$ *= 1000003;
        h$ ^= (subsistence == null) ? 0 : subsistence.hashCode();
        h$ *= 1000003;
        h$ ^= (note == null) ? 0 : note.hashCode();
        h$ *= 1000003;
        h$ ^= (payAdjustmentList == null) ? 0 : payAdjustmentList.hashCode();
        h$ *= 1000003;
        h$ ^= (resourceEntryList == null) ? 0 : resourceEntryList.hashCode();
        return h$;
    }
}
