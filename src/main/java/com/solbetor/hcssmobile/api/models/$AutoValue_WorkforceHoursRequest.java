/*
 * Holds the parameters of a workforce hours request as an immutable value: a date string, three
 * inclusion flags, and two wrapper objects for jobs and employees. The constructor rejects null
 * for the date and both wrappers, so equals and hashCode call their methods directly, while the
 * flags are primitives and need no checks. The getters carry JSON key names, and the two wrappers
 * use the keys exactly and any rather than names derived from the fields.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_WorkforceHoursRequest extends WorkforceHoursRequest2 {

    public final String date;
    public final boolean includeUnassignedJob;
    public final boolean includeUnassignedForeman;
    public final boolean includeAllIncompleteSchedules;
    public final WorkforceHoursRequest2.WorkforceJobWrapper jobWrapper;
    public final WorkforceHoursRequest2.WorkforceEmployeeWrapper employeeWrapper;

    public $AutoValue_WorkforceHoursRequest(
            final String date,
            final boolean includeUnassignedJob,
            final boolean includeUnassignedForeman,
            final boolean includeAllIncompleteSchedules,
            final WorkforceHoursRequest2.WorkforceJobWrapper jobWrapper,
            final WorkforceHoursRequest2.WorkforceEmployeeWrapper employeeWrapper) {
        // Checks run in parameter order, so if both date and jobWrapper are null the exception
        // names date. The flags are assigned before the wrapper checks, but a constructor that
        // throws yields no object, so this order is never observable.
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        this.includeUnassignedJob = includeUnassignedJob;
        this.includeUnassignedForeman = includeUnassignedForeman;
        this.includeAllIncompleteSchedules = includeAllIncompleteSchedules;
        if (jobWrapper == null) {
            throw new NullPointerException("Null jobWrapper");
        }
        this.jobWrapper = jobWrapper;
        if (employeeWrapper == null) {
            throw new NullPointerException("Null employeeWrapper");
        }
        this.employeeWrapper = employeeWrapper;
    }

    @Override
    @SerializedName("date")
    public final String getDate() {
        return date;
    }

    @Override
    @SerializedName("any")
    public final WorkforceHoursRequest2.WorkforceEmployeeWrapper getEmployeeWrapper() {
        return employeeWrapper;
    }

    @Override
    @SerializedName("includeAllIncompleteSchedules")
    public final boolean isIncludeAllIncompleteSchedules() {
        return includeAllIncompleteSchedules;
    }

    @Override
    @SerializedName("includeUnassignedForeman")
    public final boolean isIncludeUnassignedForeman() {
        return includeUnassignedForeman;
    }

    @Override
    @SerializedName("includeUnassignedJob")
    public final boolean isIncludeUnassignedJob() {
        return includeUnassignedJob;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WorkforceHoursRequest2) {
            WorkforceHoursRequest2 that = (WorkforceHoursRequest2) o;
            // Any WorkforceHoursRequest2 compares through its getters. jobWrapper and
            // employeeWrapper rely on the wrapper types' own equals, which decides whether two
            // separately built wrappers match.
            return date.equals(that.getDate())
                    && includeUnassignedJob == that.isIncludeUnassignedJob()
                    && includeUnassignedForeman == that.isIncludeUnassignedForeman()
                    && includeAllIncompleteSchedules == that.isIncludeAllIncompleteSchedules()
                    && jobWrapper.equals(that.getJobWrapper())
                    && employeeWrapper.equals(that.getEmployeeWrapper());
        }
        return false;
    }

    @Override
    @SerializedName("exactly")
    public final WorkforceHoursRequest2.WorkforceJobWrapper getJobWrapper() {
        return jobWrapper;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1231 when true or 1237 when false. Because XOR with a fixed value and
        // multiplying by an odd number are both reversible on int, two requests that differ only
        // in one flag always get different hashes. The employee wrapper hash is XORed in last
        // without a multiply.
        int h = (((((date.hashCode() ^ 0xf4243) * 1000003 ^ (includeUnassignedJob ? 1231 : 1237)) * 1000003
                ^ (includeUnassignedForeman ? 1231 : 1237)) * 1000003 ^ (includeAllIncompleteSchedules ? 1231 : 1237))
                * 1000003 ^ jobWrapper.hashCode()) * 1000003;
        return employeeWrapper.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        // The text form lists every field and uses the wrappers' own toString for the last two.
        return "WorkforceHoursRequest{date=" + date + ", includeUnassignedJob=" + includeUnassignedJob
                + ", includeUnassignedForeman=" + includeUnassignedForeman + ", includeAllIncompleteSchedules="
                + includeAllIncompleteSchedules + ", jobWrapper=" + jobWrapper + ", employeeWrapper=" + employeeWrapper + "}";
    }
}
