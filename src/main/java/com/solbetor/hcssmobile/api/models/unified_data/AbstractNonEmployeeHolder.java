/*
 * Holds a single active flag as a fixed-value form of EmployeeDto.JobSafety, set once by the
 * constructor and read through isActive.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.annotations.SerializedName;

public abstract class AbstractNonEmployeeHolder extends EmployeeDto.JobSafety {
    public AbstractNonEmployeeHolder(boolean active) {
        this.isActive = active;
    }

    @SerializedName("isActive")
    @Override
    public final boolean isActive() {
        return isActive;
    }

    public final boolean isActive;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any JobSafety subclass and compares only isActive, so a null argument or a
        // non-JobSafety object gives false.
        if (o instanceof EmployeeDto.JobSafety) {
            EmployeeDto.JobSafety that = (EmployeeDto.JobSafety) o;
            return this.isActive == that.isActive();
        }
        return false;
    }

    /**
     * Starting from 1, times 1000003 gives 1000003; xor 1231 gives 1001100 for true, xor 1237
     * gives 1001110 for false.
     */
    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.isActive ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "UnifiedDataJobSafety{"
                + "active=" + isActive
                + "}";
    }
}
