/*
 * Holds the job id list of a workforce hours request, exposed as jobIds; the list may be null and
 * is stored as passed.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class WorkforceJobWrapper extends WorkforceHoursRequest2.WorkforceJobWrapper {
    public final List<String> jobGuids;

    public WorkforceJobWrapper(List<String> jobGuids) {
        this.jobGuids = jobGuids;
    }

    @Override
    @SerializedName("jobIds")
    public final List<String> getJobIds() {
        return jobGuids;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null list equals only another null list and hashes as 0, so a wrapper with no list
        // hashes to exactly 1000003.
        if (o instanceof WorkforceHoursRequest2.WorkforceJobWrapper) {
            WorkforceHoursRequest2.WorkforceJobWrapper that = (WorkforceHoursRequest2.WorkforceJobWrapper) o;
            return jobGuids == null ? that.getJobIds() == null : jobGuids.equals(that.getJobIds());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1000003;
        hash ^= jobGuids == null ? 0 : jobGuids.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "WorkforceJobWrapper{jobGuids=" + jobGuids + "}";
    }
}
