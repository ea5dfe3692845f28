/*
 * Holds a required list of TruckingEmployee entries as an EmployeeListWrapper value; equality,
 * hashing and the text form come from that list alone.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper;
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EmployeeListWrapperValue extends EmployeeListWrapper {
    public final List<TruckingEmployee> employeeList;

    public EmployeeListWrapperValue(List<TruckingEmployee> employeeList) {
        if (employeeList == null) {
            throw new NullPointerException("Null employeeList");
        }
        // Only null is rejected; a list with no entries is accepted and stored as given.
        this.employeeList = employeeList;
    }

    @SerializedName("Employee")
    @Override
    public final List<TruckingEmployee> getEmployees() {
        return employeeList;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof EmployeeListWrapper) {
            EmployeeListWrapper that = (EmployeeListWrapper) o;
            // Equal to any EmployeeListWrapper whose getEmployees list holds equal elements in the
            // same order.
            return (this.employeeList.equals(that.getEmployees()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        // With a single field, the hash is 1000003 XOR the list's hash, with no multiply step.
        h ^= employeeList.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EmployeeListWrapper{"
                + "employeeList=" + employeeList
                + "}";
    }

}
