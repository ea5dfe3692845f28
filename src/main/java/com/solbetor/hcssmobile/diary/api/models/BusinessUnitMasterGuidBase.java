/*
 * Immutable BusinessUnitMaster that holds a code and a master GUID, both of which must be non-null
 * when it is built. The getters serve these values under the Code and MasterDataID keys. equals
 * and hashCode use the same two values, and toString prints both under the label
 * BusinessUnitMasterGuid.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class BusinessUnitMasterGuidBase extends BusinessUnitMaster {

    public final String code;
    public final String masterGuid;

    public BusinessUnitMasterGuidBase(String code, String masterGuid) {
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (masterGuid == null) {
            throw new NullPointerException("Null masterGuid");
        }
        this.masterGuid = masterGuid;
    }

    @Override
    @SerializedName("Code")
    public final String getCode() {
        return code;
    }

    @Override
    @SerializedName("MasterDataID")
    public final String getMasterDataId() {
        return masterGuid;
    }

    @Override
    public final String toString() {
        return "BusinessUnitMasterGuid{"
                + "code=" + code + ", "
                + "masterGuid=" + masterGuid
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so any BusinessUnitMaster with the same code and master
        // data ID counts as equal, whatever its concrete class.
        if (o instanceof BusinessUnitMaster) {
            BusinessUnitMaster that = (BusinessUnitMaster) o;
            return (this.code.equals(that.getCode()))
                    && (this.masterGuid.equals(that.getMasterDataId()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's
        // hash; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= masterGuid.hashCode();
        return h;
    }

}
