/*
 * Holds an immutable pair of employee and equipment codes behind the DispatcherEmployee getters,
 * and rejects a null for either one at construction. Equality, hashing and the text form all come
 * from those two codes, and each method is final.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class DispatcherEmployeeValue extends DispatcherEmployee {
    public final String employeeCode;
    public final String equipmentCode;

    /**
     * The employee code is checked first, so when both arguments are null the exception names
     * employeeCode.
     */
    public DispatcherEmployeeValue(String employeeCode, String equipmentCode) {
        if (employeeCode == null) {
            throw new NullPointerException("Null employeeCode");
        }
        this.employeeCode = employeeCode;
        if (equipmentCode == null) {
            throw new NullPointerException("Null equipmentCode");
        }
        this.equipmentCode = equipmentCode;
    }

    @SerializedName("EmployeeCode")
    @Override
    public final String getEmployeeCode() {
        return employeeCode;
    }

    @SerializedName("EquipmentCode")
    @Override
    public final String getEquipmentCode() {
        return equipmentCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any DispatcherEmployee, not only this class, and reads the other object through
        // its getters; both codes must match by String.equals.
        if (o instanceof DispatcherEmployee) {
            DispatcherEmployee that = (DispatcherEmployee) o;
            return (this.employeeCode.equals(that.getEmployeeCode()))
                    && (this.equipmentCode.equals(that.getEquipmentCode()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003, XORs in each code's hash and multiplies by 1000003 between them,
        // wrapping in int arithmetic; swapping the two codes generally changes the result.
        int h = 1000003;
        h ^= employeeCode.hashCode();
        h *= 1000003;
        h ^= equipmentCode.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "DispatcherEmployee{"
                + "employeeCode=" + employeeCode + ", "
                + "equipmentCode=" + equipmentCode
                + "}";
    }

}
