/*
 * Immutable JobCostSummary record: one code with a quantity, equipment and labor hours, and eight
 * cost amounts, stored in final fields and exposed through getters that carry Gson key names.
 * Equality accepts any JobCostSummary and compares through its getters using bit-level double
 * comparison. hashCode mixes the same twelve values in the same order, so the two stay consistent.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Cost record of a job cost summary response
 */
public abstract class JobCostSummaryResponseData extends JobCostSummary {

    /**
     * Required: the constructor rejects null, so equals and hashCode can dereference it without a
     * check.
     */
    private final String code;

    /**
     * The numeric fields accept any double, including negatives and NaN; none is validated.
     */
    private final double quantity;

    private final double equipmentHours;

    /**
     * Hours are kept separately from the cost fields; no rate is derived from them.
     */
    private final double laborHours;

    private final double equipmentCost;

    private final double laborCost;

    private final double materialCost;

    private final double miscCost1;

    private final double miscCost2;

    private final double miscCost3;

    private final double subcontractorCost;

    private final double suppliesCost;

    /**
     * Arguments follow the field order; since all but the first are doubles, swapping two of them
     * still compiles, so callers must match positions.
     */
    public JobCostSummaryResponseData(String code, double quantity, double equipmentHours,
            double laborHours, double equipmentCost, double laborCost, double materialCost, double miscCost1,
            double miscCost2, double miscCost3, double subcontractorCost, double suppliesCost) {

        // Fails fast with NullPointerException before any field is assigned.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.quantity = quantity;
        this.equipmentHours = equipmentHours;
        this.laborHours = laborHours;
        this.equipmentCost = equipmentCost;
        this.laborCost = laborCost;
        this.materialCost = materialCost;
        this.miscCost1 = miscCost1;
        this.miscCost2 = miscCost2;
        this.miscCost3 = miscCost3;
        this.subcontractorCost = subcontractorCost;
        this.suppliesCost = suppliesCost;
    }

    @SerializedName("Code")
    @Override
    public String getCode() {
        return code;
    }

    /**
     * Getters return the fields unchanged; their SerializedName values give the JSON key each
     * value maps to.
     */
    @SerializedName("EquipmentCost")
    @Override
    public double getEquipmentCost() {
        return equipmentCost;
    }

    @SerializedName("EquipmentHours")
    @Override
    public double getEquipmentHours() {
        return equipmentHours;
    }

    @SerializedName("LaborCost")
    @Override
    public double getLaborCost() {
        return laborCost;
    }

    @SerializedName("LaborHours")
    @Override
    public double getLaborHours() {
        return laborHours;
    }

    @SerializedName("MaterialCost")
    @Override
    public double getMaterialCost() {
        return materialCost;
    }

    @SerializedName("MiscCost1")
    @Override
    public double getMiscCost1() {
        return miscCost1;
    }

    @SerializedName("MiscCost2")
    @Override
    public double getMiscCost2() {
        return miscCost2;
    }

    @SerializedName("MiscCost3")
    @Override
    public double getMiscCost3() {
        return miscCost3;
    }

    @SerializedName("Quantity")
    @Override
    public double getQuantity() {
        return quantity;
    }

    @SerializedName("SubcontractorCost")
    @Override
    public double getSubcontractorCost() {
        return subcontractorCost;
    }

    @SerializedName("SuppliesCost")
    @Override
    public double getSuppliesCost() {
        return suppliesCost;
    }

    /**
     * The same instance returns true at once; null and other types fail the instanceof test and
     * return false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the other object's getters, so a different JobCostSummary
        // implementation with equal values is equal to this one.
        if (o instanceof JobCostSummary) {
            JobCostSummary that = (JobCostSummary) o;
            // Doubles are compared by raw bits, so NaN equals NaN while 0.0 and -0.0 are unequal,
            // matching the bits hashed below.
            return (this.code.equals(that.getCode()))
                    && (Double.doubleToLongBits(this.quantity) == Double.doubleToLongBits(that.getQuantity()))
                    && (Double.doubleToLongBits(this.equipmentHours) == Double.doubleToLongBits(that.getEquipmentHours()))
                    && (Double.doubleToLongBits(this.laborHours) == Double.doubleToLongBits(that.getLaborHours()))
                    && (Double.doubleToLongBits(this.equipmentCost) == Double.doubleToLongBits(that.getEquipmentCost()))
                    && (Double.doubleToLongBits(this.laborCost) == Double.doubleToLongBits(that.getLaborCost()))
                    && (Double.doubleToLongBits(this.materialCost) == Double.doubleToLongBits(that.getMaterialCost()))
                    && (Double.doubleToLongBits(this.miscCost1) == Double.doubleToLongBits(that.getMiscCost1()))
                    && (Double.doubleToLongBits(this.miscCost2) == Double.doubleToLongBits(that.getMiscCost2()))
                    && (Double.doubleToLongBits(this.miscCost3) == Double.doubleToLongBits(that.getMiscCost3()))
                    && (Double.doubleToLongBits(this.subcontractorCost) == Double.doubleToLongBits(that.getSubcontractorCost()))
                    && (Double.doubleToLongBits(this.suppliesCost) == Double.doubleToLongBits(that.getSuppliesCost()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash,
     * so field order changes the result.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        // Each double folds its 64 bits by XORing the high and low halves, and the compound ^=
        // keeps only the low 32 bits; e.g. 1.0 has bits 0x3FF0000000000000 and contributes
        // 0x3FF00000, while 0.0 contributes 0.
        h ^= (Double.doubleToLongBits(quantity) >>> 32) ^ Double.doubleToLongBits(quantity);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(equipmentHours) >>> 32) ^ Double.doubleToLongBits(equipmentHours);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(laborHours) >>> 32) ^ Double.doubleToLongBits(laborHours);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(equipmentCost) >>> 32) ^ Double.doubleToLongBits(equipmentCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(laborCost) >>> 32) ^ Double.doubleToLongBits(laborCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(materialCost) >>> 32) ^ Double.doubleToLongBits(materialCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(miscCost1) >>> 32) ^ Double.doubleToLongBits(miscCost1);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(miscCost2) >>> 32) ^ Double.doubleToLongBits(miscCost2);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(miscCost3) >>> 32) ^ Double.doubleToLongBits(miscCost3);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(subcontractorCost) >>> 32) ^ Double.doubleToLongBits(subcontractorCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(suppliesCost) >>> 32) ^ Double.doubleToLongBits(suppliesCost);
        // The int overflows freely during mixing; wrap-around is part of the hash.
        return h;
    }

    /**
     * Lists every field in declaration order, with doubles in Java's default formatting.
     */
    @Override
    public String toString() {
        return "JobCostSummaryResponseData{"
                + "code=" + code + ", "
                + "quantity=" + quantity + ", "
                + "equipmentHours=" + equipmentHours + ", "
                + "laborHours=" + laborHours + ", "
                + "equipmentCost=" + equipmentCost + ", "
                + "laborCost=" + laborCost + ", "
                + "materialCost=" + materialCost + ", "
                + "miscCost1=" + miscCost1 + ", "
                + "miscCost2=" + miscCost2 + ", "
                + "miscCost3=" + miscCost3 + ", "
                + "subcontractorCost=" + subcontractorCost + ", "
                + "suppliesCost=" + suppliesCost
                + "}";
    }

}
