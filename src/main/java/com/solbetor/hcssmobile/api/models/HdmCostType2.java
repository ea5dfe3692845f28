/*
 * Immutable value holding a legacy code and a cost type description as a subclass of CostType,
 * with final accessors, equality and hashing written out in full. The constructor rejects null for
 * either string, which is what lets equals, hashCode and toString use the fields without null
 * checks.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class HdmCostType2 extends CostType {
    public HdmCostType2(String legacyCode, String costTypeDescription) {
        if (legacyCode == null) {
            throw new NullPointerException("Null legacyCode");
        }
        this.legacyCode = legacyCode;
        if (costTypeDescription == null) {
            throw new NullPointerException("Null costTypeDescription");
        }
        this.costTypeDescription = costTypeDescription;
    }

    @Override
    @SerializedName("CostTypeDescription")
    public final String getCostTypeDescription() {
        return this.costTypeDescription;
    }

    @Override
    @SerializedName("LegacyCode")
    public final String getLegacyCode() {
        return this.legacyCode;
    }

    @Override
    public final String toString() {
        return "HdmCostType{"
                + "legacyCode=" + this.legacyCode + ", "
                + "costTypeDescription=" + this.costTypeDescription + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CostType is accepted and read through its getters, so an instance equals another
        // CostType subclass that holds the same two strings.
        if (o instanceof CostType) {
            CostType that = (CostType) o;
            return this.legacyCode.equals(that.getLegacyCode())
                    && this.costTypeDescription.equals(that.getCostTypeDescription());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Each field is folded in by multiplying by 1000003, letting int overflow wrap, then
        // XOR-ing its hash, so swapping the two strings usually changes the result.
        h *= 1000003;
        h ^= this.legacyCode.hashCode();
        h *= 1000003;
        h ^= this.costTypeDescription.hashCode();
        return h;
    }

    public final String legacyCode;

    public final String costTypeDescription;

}
