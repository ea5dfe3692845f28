/*
 * Holds the three cost-code material values immutably, rejects null codes at construction, and
 * supplies value-based equals, hashCode and toString for its subclasses.
 */
package com.solbetor.hcssmobile.material.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class CostCodeMaterialBase extends CostCodeMaterialModel {
    public final java.lang.String costCode;
    public final java.lang.String materialCode;
    public final double quantityPerCostCodeUnit;

    public CostCodeMaterialBase(
            java.lang.String costCode,
            java.lang.String materialCode,
            double quantityPerCostCodeUnit) {
        // Checks run in field order, so when both codes are null the message names costCode. The
        // quantity needs no check because it is a primitive.
        if (costCode == null) {
            throw new NullPointerException("Null costCode");
        }
        this.costCode = costCode;
        if (materialCode == null) {
            throw new NullPointerException("Null materialCode");
        }
        this.materialCode = materialCode;
        this.quantityPerCostCodeUnit = quantityPerCostCodeUnit;
    }

    @Override
    @SerializedName("costcodeCode")
    public final java.lang.String getCostCode() {
        return costCode;
    }

    @Override
    @SerializedName("materialCode")
    public final java.lang.String getMaterialCode() {
        return materialCode;
    }

    @Override
    @SerializedName("materialQuantityPerCostCodeUnit")
    public final double getQuantityPerCostCodeUnit() {
        return quantityPerCostCodeUnit;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CostCodeMaterialModel) {
            CostCodeMaterialModel that = (CostCodeMaterialModel) o;
            // Compares through the other object's getters, so any CostCodeMaterialModel with equal
            // values counts as equal. The bit comparison makes NaN equal to NaN but 0.0 unequal to
            // -0.0, unlike ==.
            return (this.costCode.equals(that.getCostCode()))
                    && (this.materialCode.equals(that.getMaterialCode()))
                    && (Double.doubleToLongBits(this.quantityPerCostCodeUnit) == Double.doubleToLongBits(that.getQuantityPerCostCodeUnit()))
                    ;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in the order equals compares them, multiplies by 1000003
        // and then XORs in that field's hash. Int overflow wraps silently as part of the mixing.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= costCode.hashCode();
        h$ *= 1000003;
        h$ ^= materialCode.hashCode();
        h$ *= 1000003;
        // Folds the 64 bits of the double into 32. The compound XOR narrows to int, keeping the
        // low word of high XOR low. For 1.0 the bits are 0x3FF0000000000000, which gives
        // 0x3FF00000.
        h$ ^= (Double.doubleToLongBits(quantityPerCostCodeUnit) >>> 32) ^ Double.doubleToLongBits(quantityPerCostCodeUnit);
        return h$;
    }

    @Override
    public final java.lang.String toString() {
        // The label materialQuantityPerCostCodeUnit is the JSON key, while the field itself is
        // named quantityPerCostCodeUnit.
        return "CostCodeMaterial{"
                + "costCode=" + costCode
                + ", materialCode=" + materialCode
                + ", materialQuantityPerCostCodeUnit=" + quantityPerCostCodeUnit
                + "}";
    }

}
