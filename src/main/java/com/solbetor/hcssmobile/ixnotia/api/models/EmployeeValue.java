/*
 * Immutable TruckingEmployee record with a required ID and three optional EmployeeShiftData slots:
 * first meal, second meal and the shift itself. Only the ID is checked for null. Equals, hashCode
 * and toString each treat a missing slot as a value in its own right.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee;
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee.EmployeeShiftData;
import com.google.gson.annotations.SerializedName;

public abstract class EmployeeValue extends TruckingEmployee {
    public final String employeeId;
    public final EmployeeShiftData mealOneShift;
    public final EmployeeShiftData mealTwoShift;
    public final EmployeeShiftData shift;

    public EmployeeValue(String employeeId,
                         EmployeeShiftData mealOneShift,
                         EmployeeShiftData mealTwoShift,
                         EmployeeShiftData shift) {
        if (employeeId == null) {
            throw new NullPointerException("Null employeeId");
        }
        this.employeeId = employeeId;
        // The three shift slots are stored without checks, so any of them may be null.
        this.mealOneShift = mealOneShift;
        this.mealTwoShift = mealTwoShift;
        this.shift = shift;
    }

    @SerializedName("@ID")
    @Override
    public final String getId() {
        return employeeId;
    }

    @SerializedName("Meal1")
    @Override
    public final EmployeeShiftData getMeal1() {
        return mealOneShift;
    }

    @SerializedName("Meal2")
    @Override
    public final EmployeeShiftData getMeal2() {
        return mealTwoShift;
    }

    @SerializedName("Shift")
    @Override
    public final EmployeeShiftData getShift() {
        return shift;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof TruckingEmployee) {
            TruckingEmployee that = (TruckingEmployee) o;
            // The ID must match by String.equals. Each shift slot matches when both sides are
            // null, or when this slot's equals accepts the other's, so a null slot never equals a
            // present one.
            return (this.employeeId.equals(that.getId()))
                    && (mealOneShift == null ? that.getMeal1() == null : this.mealOneShift.equals(that.getMeal1()))
                    && (mealTwoShift == null ? that.getMeal2() == null : this.mealTwoShift.equals(that.getMeal2()))
                    && (shift == null ? that.getShift() == null : this.shift.equals(that.getShift()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The chain runs in the order ID, meal one, meal two, shift. A null slot XORs in 0, so an
        // employee with no shift data hashes as the ID step followed by three plain
        // multiplications by 1000003.
        int h = 1000003;
        h ^= employeeId.hashCode();
        h *= 1000003;
        h ^= (mealOneShift == null) ? 0 : mealOneShift.hashCode();
        h *= 1000003;
        h ^= (mealTwoShift == null) ? 0 : mealTwoShift.hashCode();
        h *= 1000003;
        h ^= (shift == null) ? 0 : shift.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // A null slot prints as the text null.
        return "Employee{"
                + "employeeId=" + employeeId + ", "
                + "mealOneShift=" + mealOneShift + ", "
                + "mealTwoShift=" + mealTwoShift + ", "
                + "shift=" + shift
                + "}";
    }

}
