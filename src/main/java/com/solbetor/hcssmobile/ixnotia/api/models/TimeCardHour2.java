/*
 * Holds one time card hour line: employee, job code, job id, rate type, optional attendance code
 * and hour count. Gson reads these through getters named "EmployeeID", "JobCode", "JobJMGuid",
 * "RateType", "TagID" and "NumHours". Equals, hashCode and toString cover the same six values.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

public abstract class TimeCardHour2 extends com.solbetor.hcssmobile.ixnotia.api.models.TimeCardHour {
    public final String employeeGuid;
    public final String jobCode;
    public final String jobGuid;
    public final int rateType;
    public final String attendanceCodeGuid;
    public final Double hours;

    /**
     * Employee id, job code, job id and hours must be non-null and are checked in that order.
     * attendanceCodeGuid may be null and is stored as given. rateType accepts any int, with no
     * range check.
     */
    public TimeCardHour2(
            String employeeGuid,
            String jobCode,
            String jobGuid,
            int rateType,
            String attendanceCodeGuid,
            Double hours) {
        if (employeeGuid == null) {
            throw new NullPointerException("Null employeeGuid");
        } else {
            this.employeeGuid = employeeGuid;
            if (jobCode == null) {
                throw new NullPointerException("Null jobCode");
            } else {
                this.jobCode = jobCode;
                if (jobGuid == null) {
                    throw new NullPointerException("Null jobGuid");
                } else {
                    this.jobGuid = jobGuid;
                    this.rateType = rateType;
                    this.attendanceCodeGuid = attendanceCodeGuid;
                    if (hours == null) {
                        throw new NullPointerException("Null hours");
                    } else {
                        this.hours = hours;
                    }
                }
            }
        }
    }

    @Override
    @com.google.gson.annotations.SerializedName("TagID")
    public final String getTagId() {
        return this.attendanceCodeGuid;
    }

    @Override
    @com.google.gson.annotations.SerializedName("EmployeeID")
    public final String getEmployeeId() {
        return this.employeeGuid;
    }

    @Override
    @com.google.gson.annotations.SerializedName("NumHours")
    public final Double getNumHours() {
        return this.hours;
    }

    @Override
    @com.google.gson.annotations.SerializedName("JobCode")
    public final String getJobCode() {
        return this.jobCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TimeCardHour)) {
            return false;
        } else {
            var that = (TimeCardHour) obj;
            // Hours are compared with Double.equals, so 0.0 and -0.0 differ and NaN equals NaN,
            // unlike ==. rateType is compared as a plain int.
            return this.employeeGuid.equals(that.getEmployeeId())
                    && this.jobCode.equals(that.getJobCode())
                    && this.jobGuid.equals(that.getJobJmGuid())
                    && this.rateType == that.getRateType()
                    && (this.attendanceCodeGuid == null ? that.getTagId() == null : this.attendanceCodeGuid.equals(that.getTagId()))
                    && this.hours.equals(that.getNumHours());
        }
    }

    @Override
    @com.google.gson.annotations.SerializedName("JobJMGuid")
    public final String getJobJmGuid() {
        return this.jobGuid;
    }

    @Override
    @com.google.gson.annotations.SerializedName("RateType")
    public final int getRateType() {
        return this.rateType;
    }

    @Override
    public final int hashCode() {
        var employeeHash = this.employeeGuid.hashCode();
        int jobCodeHash = this.jobCode.hashCode();
        int jobGuidHash = this.jobGuid.hashCode();
        int rate = this.rateType;
        String attendanceCode = this.attendanceCodeGuid;
        // A missing attendance code adds 0 to the hash, which keeps the hash consistent with
        // equals, where two null codes are equal.
        var attendanceHash = attendanceCode == null ? 0 : this.attendanceCodeGuid.hashCode();
        // Each field is xored into the running value and then multiplied by 1000003, in field
        // order ending with hours. Because order matters, swapping the employee and job id values
        // changes the hash. Overflow wraps silently.
        return ((((((employeeHash ^ 1000003) * 1000003 ^ jobCodeHash) * 1000003 ^ jobGuidHash) * 1000003 ^ rate) * 1000003 ^ attendanceHash) * 1000003) ^ this.hours.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts with "TimeCardHour{". A null attendance code prints as the word null,
        // because StringBuilder.append(String) writes that word for a null argument.
        var prefix = "TimeCardHour{employeeGuid=";
        var builder = new StringBuilder(prefix).append(this.employeeGuid).append(", jobCode=");
        var partial = builder.append(this.jobCode).append(", jobGuid=");
        builder = partial.append(this.jobGuid).append(", rateType=");
        builder = builder.append(this.rateType).append(", attendanceCodeGuid=");
        builder = builder.append(this.attendanceCodeGuid).append(", hours=");
        StringBuilder result = builder.append(this.hours).append("}");
        return result.toString();
    }
}
