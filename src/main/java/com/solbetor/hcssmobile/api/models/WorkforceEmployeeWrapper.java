/*
 * Holds the foreman and employee id lists of a workforce hours request in two final fields,
 * exposed through getters under the JSON names foremanIds and employeeIds. equals accepts any
 * WorkforceHoursRequest2.WorkforceEmployeeWrapper and compares it through its getters, and
 * hashCode combines the same two values, so equal wrappers always hash alike.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class WorkforceEmployeeWrapper extends WorkforceHoursRequest2.WorkforceEmployeeWrapper {
    public final List<String> foremanGuids;
    public final List<String> employeeGuids;

    public WorkforceEmployeeWrapper(List<String> foremanGuids, List<String> employeeGuids) {
        // foremanGuids must not be null, which lets equals and hashCode call it directly;
        // employeeGuids may be null and is checked at each use. Both lists are stored as passed,
        // so later changes to them change equality and the hash.
        if (foremanGuids == null) {
            throw new NullPointerException("Null foremanGuids");
        }
        this.foremanGuids = foremanGuids;
        this.employeeGuids = employeeGuids;
    }

    @Override
    @SerializedName("foremanIds")
    public final List<String> getForemanIds() {
        return foremanGuids;
    }

    @Override
    @SerializedName("employeeIds")
    public final List<String> getEmployeeIds() {
        return employeeGuids;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WorkforceHoursRequest2.WorkforceEmployeeWrapper) {
            WorkforceHoursRequest2.WorkforceEmployeeWrapper that = (WorkforceHoursRequest2.WorkforceEmployeeWrapper) o;
            return foremanGuids.equals(that.getForemanIds())
                    && (employeeGuids == null ? that.getEmployeeIds() == null : employeeGuids.equals(that.getEmployeeIds()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1000003;
        hash ^= foremanGuids.hashCode();
        hash *= 1000003;
        hash ^= employeeGuids == null ? 0 : employeeGuids.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "WorkforceEmployeeWrapper{foremanGuids=" + foremanGuids + ", employeeGuids=" + employeeGuids + "}";
    }
}
