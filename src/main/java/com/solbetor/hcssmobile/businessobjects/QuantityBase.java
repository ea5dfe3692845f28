/*
 * Immutable quantity entry extending JobSummary that adds an entry id, received and installed
 * amounts, a tAndM flag and a last-sync time to the six template fields PreferencesManager also
 * holds. The constructor checks the four strings. equals, hashCode and toString each cover all
 * eleven values in one fixed order.
 */
package com.solbetor.hcssmobile.businessobjects;

public final class QuantityBase extends JobSummary {
    public final String code;
    public final String description;
    public final String unit;
    public final double quantityPerUnit;
    public final long templateId;
    public final String type;
    public final long entryId;
    public final double received;
    public final double installed;
    public final boolean tAndM;
    public final long lastSyncTime;

    /**
     * Takes eleven positional arguments, including three doubles and three longs, so swapping
     * received and installed or templateId and entryId compiles without error.
     */
    public QuantityBase(String code, String description,
                        String unit,
                        double quantityPerUnit,
                        long templateId,
                        String type, long entryId,
                        double received,
                        double installed,
                        boolean tAndM, long lastSyncTime) {
        // Null checks cover code, description, unit and type only, in that order, and the message
        // names the first null one.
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
        this.entryId = entryId;
        this.received = received;
        this.installed = installed;
        this.tAndM = tAndM;
        this.lastSyncTime = lastSyncTime;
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
    public final long getEntryId() {
        return entryId;
    }

    @Override
    public final double getInstalled() {
        return installed;
    }

    @Override
    public final long getLastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JobSummary) {
            JobSummary that = (JobSummary) o;
            // Matches any JobSummary by its getters; the three doubles use doubleToLongBits, so a
            // NaN received equals another NaN, and 0.0 installed differs from -0.0.
            return this.code.equals(that.getCode())
                    && this.description.equals(that.getDescription())
                    && this.unit.equals(that.getUnit())
                    && Double.doubleToLongBits(this.quantityPerUnit) == Double.doubleToLongBits(that.getQuantityPerUnit())
                    && this.templateId == that.getTemplateId()
                    && this.type.equals(that.getType())
                    && this.entryId == that.getEntryId()
                    && Double.doubleToLongBits(this.received) == Double.doubleToLongBits(that.getReceived())
                    && Double.doubleToLongBits(this.installed) == Double.doubleToLongBits(that.getInstalled())
                    && this.tAndM == that.isTAndM()
                    && this.lastSyncTime == that.getLastSyncTime();
        }
        return false;
    }

    @Override
    public final double getQuantityPerUnit() {
        return quantityPerUnit;
    }

    @Override
    public final double getReceived() {
        return received;
    }

    @Override
    public final boolean isTAndM() {
        return tAndM;
    }

    @Override
    public final int hashCode() {
        // Eleven steps, each multiplying by 1000003 and then xoring one field, in the same order
        // as equals; longs and doubles are folded from 64 to 32 bits first.
        int h = 1;
        h *= 1000003;
        h ^= this.code.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.unit.hashCode();
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(this.quantityPerUnit) >>> 32) ^ Double.doubleToLongBits(this.quantityPerUnit));
        h *= 1000003;
        h ^= (int) ((this.templateId >>> 32) ^ this.templateId);
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        // An entryId of 7 folds to 7, since its high half is zero.
        h ^= (int) ((this.entryId >>> 32) ^ this.entryId);
        h *= 1000003;
        // received goes in through its bit pattern rather than its numeric value, so 2.0, with
        // bits 0x4000000000000000, contributes 0x40000000.
        h ^= (int) ((Double.doubleToLongBits(this.received) >>> 32) ^ Double.doubleToLongBits(this.received));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(this.installed) >>> 32) ^ Double.doubleToLongBits(this.installed));
        h *= 1000003;
        // tAndM uses Boolean's hash values, 1231 for true and 1237 for false.
        h ^= this.tAndM ? 1231 : 1237;
        h *= 1000003;
        // lastSyncTime is folded like the other longs, so a value of 1L << 32 contributes 1.
        h ^= (int) ((this.lastSyncTime >>> 32) ^ this.lastSyncTime);
        return h;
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
    public final String getUnit() {
        return unit;
    }

    @Override
    public final String toString() {
        // Prints all eleven fields by name in declaration order.
        return "QuantityMaterialEntry{"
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
                + ", "
                + "entryId=" + entryId
                + ", "
                + "received=" + received
                + ", "
                + "installed=" + installed
                + ", "
                + "tAndM=" + tAndM
                + ", "
                + "lastSyncTime=" + lastSyncTime
                + "}";
    }
}
