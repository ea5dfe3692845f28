/*
 * Immutable value form of EmployeeDto.JobHeavyJob holding a GUID, a pay-week start string and an
 * active flag. The constructor rejects null strings, so equals and hashCode can call methods on
 * both strings without null checks.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.annotations.SerializedName;

public abstract class HeavyJobInfo extends EmployeeDto.JobHeavyJob {
    /**
     * Checks guid before startOfPayWeek, so the NullPointerException names the first null one;
     * isActive is primitive and needs no check.
     */
    public HeavyJobInfo(String guid, String startOfPayWeek, boolean isActive) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (startOfPayWeek == null) {
            throw new NullPointerException("Null startOfPayWeek");
        }
        this.startOfPayWeek = startOfPayWeek;
        this.isActive = isActive;
    }

    @SerializedName("guid")
    @Override
    public final String getGuid() {
        return guid;
    }

    public final String guid;

    @SerializedName("isActive")
    @Override
    public final boolean isActive() {
        return isActive;
    }

    public final boolean isActive;

    @SerializedName("startOfPayWeek")
    @Override
    public final String getStartOfPayWeek() {
        return startOfPayWeek;
    }

    public final String startOfPayWeek;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so any JobHeavyJob with the same three values is equal,
        // not only another HeavyJobInfo.
        if (o instanceof EmployeeDto.JobHeavyJob) {
            EmployeeDto.JobHeavyJob that = (EmployeeDto.JobHeavyJob) o;
            return this.guid.equals(that.getGuid())
                    && this.startOfPayWeek.equals(that.getStartOfPayWeek())
                    && this.isActive == that.isActive();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds guid, then startOfPayWeek, then isActive, multiplying by 1000003 before each xor,
        // so the same strings in swapped fields hash differently.
        int h = 1;
        h *= 1000003;
        h ^= this.guid.hashCode();
        h *= 1000003;
        h ^= this.startOfPayWeek.hashCode();
        h *= 1000003;
        h ^= this.isActive ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "UnifiedDataJobHeavyJob{"
                + "guid=" + guid
                + ", "
                + "startOfPayWeek=" + startOfPayWeek
                + ", "
                + "isActive=" + isActive
                + "}";
    }
}
