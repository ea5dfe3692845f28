package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.annotations.SerializedName;

/** POJO representing the factor on a job for an attendance code */
public abstract class AttendanceCodeJobDetail2 extends AttendanceCodeJobDetail {
    public final String attendanceCodeGuid;
    public final boolean isExcluded;
    public final double rate;

    /**
     * attendanceCodeGuid is required and a null throws NullPointerException. isExcluded and rate
     * have no constraint.
     */
    public AttendanceCodeJobDetail2(String attendanceCodeGuid, boolean isExcluded, double rate) {
        if (attendanceCodeGuid == null) {
            throw new NullPointerException("Null attendanceCodeGuid");
        }
        this.attendanceCodeGuid = attendanceCodeGuid;
        this.isExcluded = isExcluded;
        this.rate = rate;
    }

    /** Globally Unique Identifier to an attendance code */
    @Override
    @SerializedName("ID")
    public final String getId() {
        return attendanceCodeGuid;
    }

    /** True if this attendance code is excluded from calculations on the job */
    @Override
    @SerializedName("IsExcluded")
    public final boolean isExcluded() {
        return isExcluded;
    }

    /** The factor (multiplier) for work on this job that has this attendance code */
    @Override
    @SerializedName("Factor")
    public final double getFactor() {
        return rate;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AttendanceCodeJobDetail and compares rate by bit pattern. NaN equals NaN,
        // but 0.0 and -0.0 are unequal, which matches hashCode.
        if (o instanceof AttendanceCodeJobDetail) {
            AttendanceCodeJobDetail that = (AttendanceCodeJobDetail) o;
            return attendanceCodeGuid.equals(that.getId())
                    && isExcluded == that.isExcluded()
                    && Double.doubleToLongBits(rate) == Double.doubleToLongBits(that.getFactor());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= attendanceCodeGuid.hashCode();
        h *= 1000003;
        h ^= isExcluded ? 1231 : 1237;
        h *= 1000003;
        // Folds the 64 bits of rate into an int, as Double.hashCode does. For example, rate 1.0
        // has bits 0x3FF0000000000000 and contributes 0x3FF00000.
        h ^= (int) ((Double.doubleToLongBits(rate) >>> 32) ^ Double.doubleToLongBits(rate));
        return h;
    }

    @Override
    public final String toString() {
        return "AttendanceCodeJobDetail{attendanceCodeGuid=" + attendanceCodeGuid + ", isExcluded=" + isExcluded
                + ", rate=" + rate + "}";
    }

}
