/*
 * Holds one near miss employee id and rejects null. equals, hashCode and toString rest on that id
 * alone, so two holders with the same id are interchangeable as map keys or set members.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

public abstract class EmployeeHolderValue extends EmployeeListWrapper.EmployeeHolder {

    /**
     * Empty strings pass. Only null throws, with the message "Null employeeId".
     */
    public EmployeeHolderValue(String employeeId) {
        if (employeeId == null) {
            throw new NullPointerException("Null employeeId");
        }
        this.employeeId = employeeId;
    }

    @Override
    @SerializedName("EmployeeId")
    public final String getEmployeeId() {
        return employeeId;
    }

    public final String employeeId;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EmployeeHolder with an equal id matches, whichever subclass it is. The comparison is
        // case-sensitive.
        if (o instanceof EmployeeListWrapper.EmployeeHolder) {
            EmployeeListWrapper.EmployeeHolder other = (EmployeeListWrapper.EmployeeHolder) o;
            return this.employeeId.equals(other.getEmployeeId());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For the id "A" (String hash 65), 1000003 ^ 65 gives 999938.
        int h = 1;
        h *= 1000003;
        h ^= this.employeeId.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EmployeeHolder{"
                + "employeeId=" + employeeId
                + "}";
    }

}
