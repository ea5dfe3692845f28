/*
 * Holds a near miss employee list as a required List. Equality and hashing follow that list, so by
 * the List contract they compare elements pairwise and in order.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EmployeeListValue extends EmployeeListWrapper {
    /**
     * The caller's list is kept by reference, not copied, so changes made through that reference
     * alter this object's equality and hash. An empty list is allowed.
     */
    public EmployeeListValue(List<EmployeeHolder> employees) {
        if (employees == null) {
            throw new NullPointerException("Null employee");
        }
        this.employees = employees;
    }

    /**
     * @return the employees of the near miss
     */
    @Override
    @SerializedName("Employee")
    public final List<EmployeeHolder> getEmployees() {
        return employees;
    }

    public final List<EmployeeHolder> employees;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any EmployeeListWrapper whose getEmployees list is equal. The same holders in a
        // different order are not equal.
        if (o instanceof EmployeeListWrapper) {
            EmployeeListWrapper other = (EmployeeListWrapper) o;
            return (employees.equals(other.getEmployees()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= employees.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EmployeeListWrapper{"
                + "employee=" + employees
                + "}";
    }

}
