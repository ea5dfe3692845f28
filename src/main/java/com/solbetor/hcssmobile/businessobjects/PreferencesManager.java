/*
 * Immutable summary item extending SummaryItem with code, description, unit, a quantity per unit,
 * a template id and a type string. The constructor requires all four strings. Equality and hashing
 * cover all six values and compare the double by its bit pattern.
 */
package com.solbetor.hcssmobile.businessobjects;

public final class PreferencesManager extends SummaryItem {
    public final String code;
    public final String description;
    public final String unit;
    public final double quantityPerUnit;
    public final long templateId;
    public final String type;

    public PreferencesManager(
            String code, String description, String unit, double quantityPerUnit,
            long templateId, String type) {
        // Rejects a null code, description, unit or type, in that order, with a
        // NullPointerException naming the field; quantityPerUnit and templateId accept any value,
        // including negatives or NaN.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (unit == null) {
            throw new NullPointerException("Null unit");
        }
        this.unit = unit;
        this.quantityPerUnit = quantityPerUnit;
        this.templateId = templateId;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
    }

    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final double getQuantityPerUnit() {
        return quantityPerUnit;
    }

    @Override
    public final long getTemplateId() {
        return templateId;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SummaryItem) {
            SummaryItem that = (SummaryItem) o;
            // Matches any SummaryItem by its getters; quantityPerUnit is compared with
            // Double.doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ, which keeps
            // equals consistent with hashCode.
            return this.code.equals(that.getCode())
                    && this.description.equals(that.getDescription())
                    && this.unit.equals(that.getUnit())
                    && Double.doubleToLongBits(this.quantityPerUnit) == Double.doubleToLongBits(that.getQuantityPerUnit())
                    && this.templateId == that.getTemplateId()
                    && this.type.equals(that.getType());
        }
        return false;
    }

    @Override
    public final String getUnit() {
        return unit;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.code.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.unit.hashCode();
        h *= 1000003;
        // Hashes the double the way Double.hashCode does, xoring the high half of its 64 bits into
        // the low half; 1.0 has bits 0x3FF0000000000000 and gives 0x3FF00000.
        h ^= (int) ((Double.doubleToLongBits(this.quantityPerUnit) >>> 32) ^ Double.doubleToLongBits(this.quantityPerUnit));
        h *= 1000003;
        // templateId is folded the same way, so a value of 3 contributes 3.
        h ^= (int) ((this.templateId >>> 32) ^ this.templateId);
        h *= 1000003;
        h ^= this.type.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "QuantityMaterialTemplate{"
                + "code=" + code
                + ", "
                + "description=" + description
                + ", "
                + "unit=" + unit
                + ", "
                + "quantityPerUnit=" + quantityPerUnit
                + ", "
                + "templateId=" + templateId
                + ", "
                + "type=" + type
                + "}";
    }
}
