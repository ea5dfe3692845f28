/*
 * Wraps one EmployeeListWrapper reference, which may be null, as an EmployeeAppTrucking value;
 * equality, hashing and the text form depend on that reference alone.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper;
import com.google.gson.annotations.SerializedName;

public abstract class EmployeeAppTruckingEmployeeValue extends EmployeeAppTrucking {
    public final EmployeeListWrapper listWrapper;

    /**
     * There is no null check, so listWrapper may be null, and equals, hashCode and toString each
     * handle that case.
     */
    public EmployeeAppTruckingEmployeeValue(EmployeeListWrapper listWrapper) {
        this.listWrapper = listWrapper;
    }

    @SerializedName("EmployeeClockResults")
    @Override
    public final EmployeeListWrapper getEmployeeClockResults() {
        return listWrapper;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof EmployeeAppTrucking) {
            EmployeeAppTrucking that = (EmployeeAppTrucking) o;
            // Two null wrappers count as equal; otherwise the wrapper's own equals decides against
            // the other object's getter.
            return (listWrapper == null ? that.getEmployeeClockResults() == null : this.listWrapper.equals(that.getEmployeeClockResults()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        // A null wrapper contributes 0, so the hash is then exactly 1000003.
        h ^= (listWrapper == null) ? 0 : listWrapper.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EmployeeAppTruckingEmployee{"
                + "listWrapper=" + listWrapper
                + "}";
    }

}
