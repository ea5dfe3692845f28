/*
 * Immutable pairing of a job code with its JobHourTotals, both required; equality, hashing and the
 * text form use the two values in that order.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse.JobHourTotals;
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse.JobHours;
import com.google.gson.annotations.SerializedName;

public abstract class JobHoursValue extends JobHours {
    public final String jobCode;
    public final JobHourTotals totals;

    /**
     * jobCode is checked before totals, so with both null the message names jobCode.
     */
    public JobHoursValue(String jobCode, JobHourTotals totals) {
        if (jobCode == null) {
            throw new NullPointerException("Null jobCode");
        }
        this.jobCode = jobCode;
        if (totals == null) {
            throw new NullPointerException("Null totals");
        }
        this.totals = totals;
    }

    @SerializedName("Job")
    @Override
    public final String getJob() {
        return jobCode;
    }

    @SerializedName("Totals")
    @Override
    public final JobHourTotals getTotals() {
        return totals;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof JobHours) {
            JobHours that = (JobHours) o;
            // Matches any JobHours whose job code is equal and whose totals satisfy the
            // JobHourTotals equals.
            return (this.jobCode.equals(that.getJob()))
                    && (this.totals.equals(that.getTotals()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a job code whose hash is 65 gives 1000003 ^ 65 = 999938, which is then
        // multiplied by 1000003 with int wraparound and XORed with the totals hash.
        int h = 1000003;
        h ^= jobCode.hashCode();
        h *= 1000003;
        h ^= totals.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "JobHours{"
                + "jobCode=" + jobCode + ", "
                + "totals=" + totals
                + "}";
    }

}
