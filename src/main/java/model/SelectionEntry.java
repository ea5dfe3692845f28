/*
 * Immutable record of one material entry. It holds installed and received amounts, on-site hours
 * and head count, material code, description, unit and type, an optional cost code and
 * description, and edit and sync times. The constructor requires the four material strings to be
 * non-null, while both cost-code strings may be null. equals, hashCode and toString all cover the
 * same thirteen fields. Equality goes through MaterialEntry getters, so another MaterialEntry with
 * equal values also compares equal.
 */
package model;

public final class SelectionEntry extends MaterialEntry {
    /**
     * May be null, unlike the material strings. equals and hashCode handle this case.
     */
    public final String costCodeCode;
    /**
     * May be null, handled the same way as costCodeCode.
     */
    public final String costCodeDescription;
    public final long entryId;
    /**
     * Compared by bit pattern in equals, not with ==.
     */
    public final double installed;
    public final double received;
    public final double onSiteHours;
    public final int numberOfPeople;
    public final String materialCode;
    public final String materialDescription;
    public final String unit;
    public final String type;
    /**
     * Compared and hashed as a plain long, with no unit assumed here.
     */
    public final long lastEditTime;
    public final long lastSyncTime;

    /**
     * Numeric fields are assigned before any null check. The strings are checked in the order
     * materialCode, materialDescription, unit, type. If both materialCode and unit are null, the
     * message reads "Null materialCode". A failed check throws, so no half-built object escapes.
     */
    public SelectionEntry(long entryId, double installed, double received, double onSiteHours, int numberOfPeople, String materialCode, String materialDescription, String unit, String type, String costCodeCode, String costCodeDescription, long lastEditTime, long lastSyncTime) {
        this.entryId = entryId;
        this.installed = installed;
        this.received = received;
        this.onSiteHours = onSiteHours;
        this.numberOfPeople = numberOfPeople;
        if (materialCode == null) {
            throw new NullPointerException("Null materialCode");
        } else {
            this.materialCode = materialCode;
            if (materialDescription == null) {
                throw new NullPointerException("Null materialDescription");
            } else {
                this.materialDescription = materialDescription;
                if (unit == null) {
                    throw new NullPointerException("Null unit");
                } else {
                    this.unit = unit;
                    if (type == null) {
                        throw new NullPointerException("Null type");
                    } else {
                        this.type = type;
                        // Neither cost-code string is checked, so null is stored as given.
                        this.costCodeCode = costCodeCode;
                        this.costCodeDescription = costCodeDescription;
                        this.lastEditTime = lastEditTime;
                        this.lastSyncTime = lastSyncTime;
                    }
                }
            }
        }
    }

    public String getCostCodeCode() {
        return this.costCodeCode;
    }

    public String getCostCodeDescription() {
        return this.costCodeDescription;
    }

    public long getEntryId() {
        return this.entryId;
    }

    public double getInstalled() {
        return this.installed;
    }

    public long getLastEditTime() {
        return this.lastEditTime;
    }

    public long getLastSyncTime() {
        return this.lastSyncTime;
    }

    public String getMaterialCode() {
        return this.materialCode;
    }

    public String getMaterialDescription() {
        return this.materialDescription;
    }

    public int getNumberOfPeople() {
        return this.numberOfPeople;
    }

    public double getOnSiteHours() {
        return this.onSiteHours;
    }

    public double getReceived() {
        return this.received;
    }

    public String getType() {
        return this.type;
    }

    public String getUnit() {
        return this.unit;
    }

    /**
     * entryId is printed under the label "id". Null cost-code strings print as "null".
     */
    public String toString() {
        return "SelectionEntry{id=" + this.entryId + ", installed=" + this.installed + ", received=" + this.received + ", onSiteHours=" + this.onSiteHours + ", numberOfPeople=" + this.numberOfPeople + ", materialCode=" + this.materialCode + ", materialDescription=" + this.materialDescription + ", unit=" + this.unit + ", type=" + this.type + ", costCodeCode=" + this.costCodeCode + ", costCodeDescription=" + this.costCodeDescription + ", lastEditTime=" + this.lastEditTime + ", lastSyncTime=" + this.lastSyncTime + "}";
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // Accepts any MaterialEntry, not only SelectionEntry, reading its values through
            // getters.
            if (obj instanceof MaterialEntry) {
                MaterialEntry o = (MaterialEntry)obj;
                // The doubles are compared by doubleToLongBits, so NaN equals NaN, but 0.0 and
                // -0.0 differ. For example, installed 0.0 against -0.0 gives false even though 0.0
                // == -0.0 is true. Null cost strings are equal only to null.
                return this.entryId == o.getEntryId() && Double.doubleToLongBits(this.installed) == Double.doubleToLongBits(o.getInstalled()) && Double.doubleToLongBits(this.received) == Double.doubleToLongBits(o.getReceived()) && Double.doubleToLongBits(this.onSiteHours) == Double.doubleToLongBits(o.getOnSiteHours()) && this.numberOfPeople == o.getNumberOfPeople() && this.materialCode.equals(o.getMaterialCode()) && this.materialDescription.equals(o.getMaterialDescription()) && this.unit.equals(o.getUnit()) && this.type.equals(o.getType()) && (this.costCodeCode == null ? o.getCostCodeCode() == null : this.costCodeCode.equals(o.getCostCodeCode())) && (this.costCodeDescription == null ? o.getCostCodeDescription() == null : this.costCodeDescription.equals(o.getCostCodeDescription())) && this.lastEditTime == o.getLastEditTime() && this.lastSyncTime == o.getLastSyncTime();
            }
            return false;
        }
    }

    public int hashCode() {
        // Uses the same fields as equals, in the same order. Each step XORs in one field and then
        // multiplies by 1000003. For example, entryId 5 starts as 5 ^ 1000003 = 1000006.
        long h$ = this.entryId;
        int h = (int)(h$ ^ h$ >>> 32) ^ 1000003;
        h *= 1000003;
        // Doubles are hashed from their bit patterns, so 0.0 and -0.0 hash differently, consistent
        // with equals. Each 64-bit value is folded by XORing its high half into its low half.
        h ^= (int)(Double.doubleToLongBits(this.installed) ^ Double.doubleToLongBits(this.installed) >>> 32);
        h *= 1000003;
        h ^= (int)(Double.doubleToLongBits(this.received) ^ Double.doubleToLongBits(this.received) >>> 32);
        h *= 1000003;
        h ^= (int)(Double.doubleToLongBits(this.onSiteHours) ^ Double.doubleToLongBits(this.onSiteHours) >>> 32);
        h *= 1000003;
        h ^= this.numberOfPeople;
        h *= 1000003;
        h ^= this.materialCode.hashCode();
        h *= 1000003;
        h ^= this.materialDescription.hashCode();
        h *= 1000003;
        h ^= this.unit.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        // A null cost code contributes 0, so two entries that both lack it hash alike.
        h ^= this.costCodeCode == null ? 0 : this.costCodeCode.hashCode();
        h *= 1000003;
        h ^= this.costCodeDescription == null ? 0 : this.costCodeDescription.hashCode();
        h *= 1000003;
        h ^= (int)(this.lastEditTime ^ this.lastEditTime >>> 32);
        h *= 1000003;
        h ^= (int)(this.lastSyncTime ^ this.lastSyncTime >>> 32);
        return h;
    }
}
