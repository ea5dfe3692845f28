/*
 * Holds one attendance code as immutable public fields and exposes them through final getters
 * whose @SerializedName values give the JSON keys ID, Code, Description, Slot, IsEmployeeCategory
 * and ExcludeFromCalculationByApprovalRule. The constructor rejects a null guid, code or
 * description, so equals and hashCode can call methods on those three without null checks.
 * Equality and hashing cover all six values, and toString prints them under the field names rather
 * than the JSON keys.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.annotations.SerializedName;

/** POJO representing a code that indicates an attendance status. */
public abstract class AttendanceCode2 extends AttendanceCode {
    public final String guid;
    public final String code;
    public final String description;
    public final int position;
    public final boolean isEmployeeCategory;
    public final boolean exclude;

    /**
     * Checks each reference argument just before storing it, so a null stops construction with a
     * NullPointerException naming that argument; position and the two flags are primitives and
     * take any value.
     */
    public AttendanceCode2(String guid, String code, String description, int position, boolean isEmployeeCategory,
            boolean exclude) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        this.position = position;
        this.isEmployeeCategory = isEmployeeCategory;
        this.exclude = exclude;
    }

    /** Globally Unique Identifier for this attendance code */
    @Override
    @SerializedName("ID")
    public final String getId() {
        return guid;
    }
    /** Code for the attendance status */
    @Override
    @SerializedName("Code")
    public final String getCode() {
        return code;
    }
    /** Description of the attendance status */
    @Override
    @SerializedName("Description")
    public final String getDescription() {
        return description;
    }
    /** Slot number */
    @Override
    @SerializedName("Slot")
    public final int getSlot() {
        return position;
    }
    /** True if this code is associated with employees */
    @Override
    @SerializedName("IsEmployeeCategory")
    public final boolean isEmployeeCategory() {
        return isEmployeeCategory;
    }
    /** True if this code is to be excluded from approval rule calculations */
    @Override
    @SerializedName("ExcludeFromCalculationByApprovalRule")
    public final boolean getExcludeFromCalculationByApprovalRule() {
        return exclude;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AttendanceCode, not just this class, and reads the other side only through
        // its getters, so an object of another class with the same six values compares equal from
        // this side.
        if (o instanceof AttendanceCode) {
            AttendanceCode that = (AttendanceCode) o;
            return guid.equals(that.getId())
                    && code.equals(that.getCode())
                    && description.equals(that.getDescription())
                    && position == that.getSlot()
                    && isEmployeeCategory == that.isEmployeeCategory()
                    && exclude == that.getExcludeFromCalculationByApprovalRule();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 before folding in each field, so field order matters: h becomes
        // 1000003, then XORs guid.hashCode(), then repeats for each later field, with int overflow
        // wrapping. The flags contribute 1231 for true and 1237 for false, the same numbers
        // Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= guid.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= position;
        h *= 1000003;
        h ^= isEmployeeCategory ? 1231 : 1237;
        h *= 1000003;
        h ^= exclude ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "AttendanceCode{guid=" + guid + ", code=" + code + ", description=" + description + ", position="
                + position + ", isEmployeeCategory=" + isEmployeeCategory + ", exclude=" + exclude + "}";
    }
}
