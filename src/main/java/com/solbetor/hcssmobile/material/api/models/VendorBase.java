/*
 * Keeps the four vendor strings as final fields, refusing nulls at construction, and defines
 * equals, hashCode and toString from those values for its subclasses.
 */
package com.solbetor.hcssmobile.material.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class VendorBase extends VendorModel {
    public final java.lang.String guid;
    public final java.lang.String accountingCode;
    public final java.lang.String code;
    public final java.lang.String description;

    public VendorBase(
            java.lang.String guid,
            java.lang.String accountingCode,
            java.lang.String code,
            java.lang.String description) {
        // Arguments are checked in declaration order, so the first null one names the exception.
        // Passing the checks guarantees non-null fields for equals and hashCode.
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (accountingCode == null) {
            throw new NullPointerException("Null accountingCode");
        }
        this.accountingCode = accountingCode;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }

    @Override
    @SerializedName("ID")
    public final java.lang.String getId() {
        return guid;
    }

    @Override
    @SerializedName("AccountingCode")
    public final java.lang.String getAccountingCode() {
        return accountingCode;
    }

    @Override
    @SerializedName("Code")
    public final java.lang.String getCode() {
        return code;
    }

    @Override
    @SerializedName("Description")
    public final java.lang.String getDescription() {
        return description;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VendorModel) {
            VendorModel that = (VendorModel) o;
            // Any VendorModel with the same four strings, read through its getters, is equal to
            // this one; a null on the other side just gives false.
            return (this.guid.equals(that.getId()))
                    && (this.accountingCode.equals(that.getAccountingCode()))
                    && (this.code.equals(that.getCode()))
                    && (this.description.equals(that.getDescription()))
                    ;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For each field in equals order, multiplies by 1000003 and XORs in that field's hash,
        // with the int wrapping on overflow. Fields are mixed in the same order equals compares
        // them.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= guid.hashCode();
        h$ *= 1000003;
        h$ ^= accountingCode.hashCode();
        h$ *= 1000003;
        h$ ^= code.hashCode();
        h$ *= 1000003;
        h$ ^= description.hashCode();
        return h$;
    }

    @Override
    public final java.lang.String toString() {
        // Shows the guid under its field name, whereas the JSON key for it is ID.
        return "Vendor{"
                + "guid=" + guid
                + ", accountingCode=" + accountingCode
                + ", code=" + code
                + ", description=" + description
                + "}";
    }

}
