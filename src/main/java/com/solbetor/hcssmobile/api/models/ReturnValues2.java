/*
 * Holds a total count of employee skills and the highest sync timestamp as immutable values. Final
 * getters expose them, and their @SerializedName annotations give the JSON keys. It implements the
 * nested ReturnValues type of ReturnValuesWrapper.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class ReturnValues2 extends ReturnValuesWrapper.ReturnValues {
    /**
     * totalEmployeeSkills is assigned before the null check on maxSyncTimestamp and has no range
     * check, so zero or negative counts are kept.
     */
    public ReturnValues2(int totalEmployeeSkills, String maxSyncTimestamp) {
        this.totalEmployeeSkills = totalEmployeeSkills;
        if (maxSyncTimestamp == null)
            throw new NullPointerException("Null maxSyncTimestamp");
        else {
            this.maxSyncTimestamp = maxSyncTimestamp;
            return;
        }
    }

    @Override
    @SerializedName("MaxSyncTimestamp")
    public final String getMaxSyncTimestamp() {
        return maxSyncTimestamp;
    }

    @Override
    @SerializedName("TotalEmployeeSkills")
    public final int getTotalEmployeeSkills() {
        return totalEmployeeSkills;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("ReturnValues{totalEmployeeSkills=")).append(totalEmployeeSkills).append(", maxSyncTimestamp=").append(maxSyncTimestamp).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ReturnValuesWrapper.ReturnValues))
            return false;
        ReturnValuesWrapper.ReturnValues returnvalues;
        returnvalues = (ReturnValuesWrapper.ReturnValues) obj;
        if ((totalEmployeeSkills != returnvalues.getTotalEmployeeSkills()) || !maxSyncTimestamp.equals(returnvalues.getMaxSyncTimestamp()))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The count hashes as its own int value. A count of 0 gives 1000003 * 1000003 in wrapping
        // int arithmetic, and then the timestamp's hash is XORed in.
        int i = (totalEmployeeSkills ^ 0xf4243) * 1000003;
        int j = maxSyncTimestamp.hashCode();
        return i ^ j;
    }

    public final int totalEmployeeSkills;
    public final String maxSyncTimestamp;
}
