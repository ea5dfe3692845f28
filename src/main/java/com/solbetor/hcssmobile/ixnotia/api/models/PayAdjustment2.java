/*
 * Holds one pay adjustment as immutable public fields, read through final getters whose
 * @SerializedName values name the JSON keys. Only id and code must be non-null; description may be
 * null, and equals and hashCode treat a null description as a value of its own rather than
 * failing. The int type is stored and compared as given, with no check on its range.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.annotations.SerializedName;

/** POJO representing a pay adjustment */
public abstract class PayAdjustment2 extends PayAdjustment {
    public final String id;
    public final String code;
    public final String description;
    public final int type;
    public final boolean isFreeForm;
    public final boolean isActive;
    public final boolean isLibrary;

    /**
     * Throws NullPointerException for a null id or code, checked in that order; a null description
     * is stored as is.
     */
    public PayAdjustment2(String id, String code, String description, int type, boolean isFreeForm,
            boolean isActive, boolean isLibrary) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.description = description;
        this.type = type;
        this.isFreeForm = isFreeForm;
        this.isActive = isActive;
        this.isLibrary = isLibrary;
    }

    /** The pay adjustment GUID */
    @Override
    @SerializedName("ID")
    public final String getId() {
        return id;
    }

    /** The code of the pay adjustment */
    @Override
    @SerializedName("Code")
    public final String getCode() {
        return code;
    }

    /** The description of the pay adjustment */
    @Override
    @SerializedName("Description")
    public final String getDescription() {
        return description;
    }

    /** The type of the pay adjustment */
    @Override
    @SerializedName("Type")
    public final int getType() {
        return type;
    }

    /** If true, the pay adjustment is free form. */
    @Override
    @SerializedName("IsFreeForm")
    public final boolean isFreeForm() {
        return isFreeForm;
    }

    /** If true, the pay adjustment is active. If false, it is inactive. */
    @Override
    @SerializedName("IsActive")
    public final boolean isActive() {
        return isActive;
    }

    /** If true, the pay adjustment is from a library. If false, it is not from a library. */
    @Override
    @SerializedName("IsLibrary")
    public final boolean isLibrary() {
        return isLibrary;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any PayAdjustment through its getters, so the other object's own field
        // names and layout don't matter.
        if (o instanceof PayAdjustment) {
            PayAdjustment that = (PayAdjustment) o;
            return id.equals(that.getId())
                    && code.equals(that.getCode())
                    && (description == null ? that.getDescription() == null
                            : description.equals(that.getDescription()))
                    && type == that.getType()
                    && isFreeForm == that.isFreeForm()
                    && isActive == that.isActive()
                    && isLibrary == that.isLibrary();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs that field's hash. A
        // null description adds 0, and each boolean adds 1231 or 1237, so flipping isActive alone
        // changes the result.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= description == null ? 0 : description.hashCode();
        h *= 1000003;
        h ^= type;
        h *= 1000003;
        h ^= isFreeForm ? 1231 : 1237;
        h *= 1000003;
        h ^= isActive ? 1231 : 1237;
        h *= 1000003;
        h ^= isLibrary ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        // Uses the Java field names rather than the JSON keys, and a null description shows as the
        // text null.
        return "PayAdjustment{id=" + id + ", code=" + code + ", description=" + description + ", type=" + type
                + ", isFreeForm=" + isFreeForm + ", isActive=" + isActive + ", isLibrary=" + isLibrary + "}";
    }
}
