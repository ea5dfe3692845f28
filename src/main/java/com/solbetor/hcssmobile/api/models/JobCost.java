/*
 * Holds one cost code's quantity, equipment and labor hours, and eight cost amounts as immutable
 * doubles. Final getters expose them, and their @SerializedName annotations give the JSON keys.
 * Only code is null-checked; the doubles are stored as passed, including negative values, NaN and
 * infinities. equals and hashCode both compare the doubles by their bit patterns through
 * Double.doubleToLongBits, so the two stay consistent with each other.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class JobCost extends JobCostValue {
    /**
     * No range or sign check is made on any amount. A null code throws NullPointerException before
     * any field is set.
     */
    public JobCost(String code, double quantity, double equipmentHours, double laborHours, double equipmentCost, double laborCost, double materialCost, double miscCost1, double miscCost2, double miscCost3, double subcontractorCost, double suppliesCost) {
        if (code == null)
            throw new NullPointerException("Null code");
        else {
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
            return;
        }
    }

    @Override
    @SerializedName("Code")
    public final String getCode() {
        return code;
    }

    @Override
    @SerializedName("Quantity")
    public final double getQuantity() {
        return quantity;
    }

    @Override
    @SerializedName("EquipmentHours")
    public final double getEquipmentHours() {
        return equipmentHours;
    }

    @Override
    @SerializedName("LaborHours")
    public final double getLaborHours() {
        return laborHours;
    }

    @Override
    @SerializedName("EquipmentCost")
    public final double getEquipmentCost() {
        return equipmentCost;
    }

    @Override
    @SerializedName("LaborCost")
    public final double getLaborCost() {
        return laborCost;
    }

    @Override
    @SerializedName("MaterialCost")
    public final double getMaterialCost() {
        return materialCost;
    }

    @Override
    @SerializedName("MiscCost1")
    public final double getMiscCost1() {
        return miscCost1;
    }

    @Override
    @SerializedName("MiscCost2")
    public final double getMiscCost2() {
        return miscCost2;
    }

    @Override
    @SerializedName("MiscCost3")
    public final double getMiscCost3() {
        return miscCost3;
    }

    @Override
    @SerializedName("SubcontractorCost")
    public final double getSubcontractorCost() {
        return subcontractorCost;
    }

    @Override
    @SerializedName("SuppliesCost")
    public final double getSuppliesCost() {
        return suppliesCost;
    }

    @Override
    public final String toString() {
        // Doubles print in Java's default form, so 1.0 shows as 1.0 and 1e7 as 1.0E7.
        return (new StringBuilder("JobCost{code=")).append(code).append(", quantity=").append(quantity).append(", equipmentHours=").append(equipmentHours).append(", laborHours=").append(laborHours).append(", equipmentCost=").append(equipmentCost).append(", laborCost=").append(laborCost).append(", materialCost=").append(materialCost).append(", miscCost1=").append(miscCost1).append(", miscCost2=").append(miscCost2).append(", miscCost3=").append(miscCost3).append(", subcontractorCost=").append(subcontractorCost).append(", suppliesCost=").append(suppliesCost).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        // Any JobCostValue is accepted, so the comparison runs through the other object's getters.
        if (!(obj instanceof JobCostValue))
            return false;
        JobCostValue jobcostvalue = (JobCostValue) obj;
        // Comparing doubleToLongBits rather than using == makes NaN equal to NaN and 0.0 unequal
        // to -0.0. For example, a quantity of 0.0 against -0.0 returns false here, although 0.0 ==
        // -0.0 is true in Java.
        if (!code.equals(jobcostvalue.getCode()) || Double.doubleToLongBits(quantity) != Double.doubleToLongBits(jobcostvalue.getQuantity()) || Double.doubleToLongBits(equipmentHours) != Double.doubleToLongBits(jobcostvalue.getEquipmentHours()) || Double.doubleToLongBits(laborHours) != Double.doubleToLongBits(jobcostvalue.getLaborHours()) || Double.doubleToLongBits(equipmentCost) != Double.doubleToLongBits(jobcostvalue.getEquipmentCost()) || Double.doubleToLongBits(laborCost) != Double.doubleToLongBits(jobcostvalue.getLaborCost()) || Double.doubleToLongBits(materialCost) != Double.doubleToLongBits(jobcostvalue.getMaterialCost()) || Double.doubleToLongBits(miscCost1) != Double.doubleToLongBits(jobcostvalue.getMiscCost1()) || Double.doubleToLongBits(miscCost2) != Double.doubleToLongBits(jobcostvalue.getMiscCost2()) || Double.doubleToLongBits(miscCost3) != Double.doubleToLongBits(jobcostvalue.getMiscCost3()) || Double.doubleToLongBits(subcontractorCost) != Double.doubleToLongBits(jobcostvalue.getSubcontractorCost()) || Double.doubleToLongBits(suppliesCost) != Double.doubleToLongBits(jobcostvalue.getSuppliesCost()))
            return false;
        else
            return true;
    }

    @Override
    public final int hashCode() {
        int i = 1000003;
        // Seeds with the code's hash XOR 1000003, multiplied by 1000003. Each double is then
        // folded to an int and mixed in by XOR and multiply, with wrapping int arithmetic.
        int h = (code.hashCode() ^ i) * i;
        long bits = Double.doubleToLongBits(quantity);
        // Folds the 64 bits into 32 by XORing the high half onto the low half, as Double.hashCode
        // does. For 1.0 the bits are 0x3FF0000000000000 and the shift gives 0x3FF00000. The XOR is
        // 0x3FF000003FF00000, and the int cast keeps 0x3FF00000, which is 1072693248.
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(equipmentHours);
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(laborHours);
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(equipmentCost);
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(laborCost);
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(materialCost);
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(miscCost1);
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(miscCost2);
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(miscCost3);
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(subcontractorCost);
        h = (h ^ (int) (bits ^ (bits >>> 32))) * i;
        bits = Double.doubleToLongBits(suppliesCost);
        // suppliesCost is mixed in last by XOR only, without the trailing multiply used for the
        // earlier fields.
        return (int) (bits ^ (bits >>> 32)) ^ h;
    }

    /**
     * Field order here matches the constructor parameters, the toString labels and the order in
     * which equals and hashCode visit them.
     */
    public final String code;
    public final double quantity;
    public final double equipmentHours;
    public final double laborHours;
    public final double equipmentCost;
    public final double laborCost;
    public final double materialCost;
    public final double miscCost1;
    public final double miscCost2;
    public final double miscCost3;
    public final double subcontractorCost;
    public final double suppliesCost;
}
