/*
 * Immutable cost-code value for time-card events, with a mutable builder that gathers the fields
 * and checks that the required ones are present. A caller fills CostCodeBuilder's public fields,
 * sets quantity through setQuantity, then calls build; build either creates an
 * EventTimeCardCostCodeValue or throws, listing every missing field. The constructor repeats the
 * null checks on the four required reference fields. The getters expose the fields under the base
 * type's names and carry @SerializedName keys. equals and hashCode compare against any
 * EventTimeCardHolder.CostCode through those getters.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class AbstractCostCode extends EventTimeCardHolder.CostCode {
    public final String costCodeCode;
    public final String costCodeGuid;
    /**
     * Primitive, so it has no null state; the builder instead uses initBits to tell whether it was
     * ever set.
     */
    public final double quantity;
    public final String costCodeTag;
    public final EventBoolean isTAndM;
    public final EventBoolean isRework;
    /**
     * Nullable, like costCodeTag, privateNote, inspectorNote and tags; equals and hashCode treat
     * null as a value of its own.
     */
    public final Integer slot;
    public final String privateNote;
    public final String inspectorNote;
    public final List<EventTimeCardHolder.CostCode.Tag> tags;

    /**
     * Mutable staging object; none of its fields are checked until build runs.
     */
    public static final class CostCodeBuilder extends EventTimeCardHolder.CostCode.CostCodePlaceholder {
        public String costCodeCode;
        public String costCodeGuid;
        /**
         * Private so that every write goes through setQuantity, which records the write in
         * initBits; a quantity of 0.0 that was set counts as present.
         */
        private double quantity;
        public String costCodeTag;
        public EventBoolean isTAndM;
        public EventBoolean isRework;
        public Integer slot;
        public String privateNote;
        public String inspectorNote;
        public List<EventTimeCardHolder.CostCode.Tag> tags;
        // bit 0 is set once quantity has been assigned
        public byte initBits;
        public int itemType;

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
            initBits |= 0x1;
        }

        /**
         * Returns a new value only when quantity was set and costCodeCode, costCodeGuid, isTAndM
         * and isRework are non-null; otherwise it throws IllegalStateException.
         */
        public final EventTimeCardCostCodeValue build() {
            // Compares the whole byte with 0x1 rather than testing the bit, so initBits must hold
            // exactly bit 0 for success.
            if (initBits == 0x1
                    && costCodeCode != null
                    && costCodeGuid != null
                    && isTAndM != null
                    && isRework != null) {
                return new EventTimeCardCostCodeValue(
                        costCodeCode,
                        costCodeGuid,
                        quantity,
                        costCodeTag,
                        isTAndM,
                        isRework,
                        slot,
                        privateNote,
                        inspectorNote,
                        tags);
            }
            // Builds one space-led name per missing field; with only costCodeGuid and quantity
            // missing the message is "Missing required properties: costCodeGuid quantity".
            StringBuilder builder = new StringBuilder();
            if (costCodeCode == null) builder.append(" costCodeCode");
            if (costCodeGuid == null) builder.append(" costCodeGuid");
            if ((initBits & 0x1) == 0) builder.append(" quantity");
            if (isTAndM == null) builder.append(" isTAndM");
            if (isRework == null) builder.append(" isRework");
            throw new IllegalStateException("Missing required properties:" + builder);
        }
    }

    /**
     * Throws NullPointerException on the first null among costCodeCode, costCodeGuid, isTAndM and
     * isRework, in that order; every other reference field may be null.
     */
    public AbstractCostCode(
            String costCodeCode,
            String costCodeGuid,
            double quantity,
            String costCodeTag,
            EventBoolean isTAndM,
            EventBoolean isRework,
            Integer slot,
            String privateNote,
            String inspectorNote,
            List<EventTimeCardHolder.CostCode.Tag> tags) {
        if (costCodeCode == null) {
            throw new NullPointerException("Null costCodeCode");
        }
        this.costCodeCode = costCodeCode;
        if (costCodeGuid == null) {
            throw new NullPointerException("Null costCodeGuid");
        }
        this.costCodeGuid = costCodeGuid;
        this.quantity = quantity;
        this.costCodeTag = costCodeTag;
        if (isTAndM == null) {
            throw new NullPointerException("Null isTAndM");
        }
        this.isTAndM = isTAndM;
        if (isRework == null) {
            throw new NullPointerException("Null isRework");
        }
        this.isRework = isRework;
        this.slot = slot;
        this.privateNote = privateNote;
        this.inspectorNote = inspectorNote;
        this.tags = tags;
    }

    /**
     * The accessors return fields whose names differ from theirs, such as getCode returning
     * costCodeCode and getId returning costCodeGuid.
     */
    @SerializedName("code")
    @Override
    public final String getCode() {
        return costCodeCode;
    }

    @SerializedName("id")
    @Override
    public final String getId() {
        return costCodeGuid;
    }

    @SerializedName("cctag")
    @Override
    public final String getCcTag() {
        return costCodeTag;
    }

    @SerializedName("inspnote")
    @Override
    public final String getInspNote() {
        return inspectorNote;
    }

    @SerializedName("rework")
    @Override
    public final EventBoolean getRework() {
        return isRework;
    }

    @SerializedName("tm")
    @Override
    public final EventBoolean getTm() {
        return isTAndM;
    }

    @SerializedName("note")
    @Override
    public final String getNote() {
        return privateNote;
    }

    @SerializedName("quan")
    @Override
    public final double getQuantity() {
        return quantity;
    }

    @SerializedName("slot")
    @Override
    public final Integer getSlot() {
        return slot;
    }

    @SerializedName("tag")
    @Override
    public final List<EventTimeCardHolder.CostCode.Tag> getTags() {
        return tags;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("CostCode{")
                .append("costCodeCode=")
                .append(costCodeCode)
                .append(", ")
                .append("costCodeGuid=")
                .append(costCodeGuid)
                .append(", ")
                .append("quantity=")
                .append(quantity)
                .append(", ")
                .append("costCodeTag=")
                .append(costCodeTag)
                .append(", ")
                .append("isTAndM=")
                .append(isTAndM)
                .append(", ")
                .append("isRework=")
                .append(isRework)
                .append(", ")
                .append("slot=")
                .append(slot)
                .append(", ")
                .append("privateNote=")
                .append(privateNote)
                .append(", ")
                .append("inspectorNote=")
                .append(inspectorNote)
                .append(", ")
                .append("tags=")
                .append(tags)
                .append("}")
                .toString();
    }

    /**
     * Matches any CostCode implementation field by field through its getters, so an instance of
     * another subclass can compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventTimeCardHolder.CostCode) {
            EventTimeCardHolder.CostCode that = (EventTimeCardHolder.CostCode) o;
            return (this.costCodeCode.equals(that.getCode()))
                    && (this.costCodeGuid.equals(that.getId()))
                    && (Double.doubleToLongBits(this.quantity) == Double.doubleToLongBits(that.getQuantity()))
                    && ((this.costCodeTag == null)
                    ? (that.getCcTag() == null)
                    : this.costCodeTag.equals(that.getCcTag()))
                    && (this.isTAndM.equals(that.getTm()))
                    && (this.isRework.equals(that.getRework()))
                    && ((this.slot == null) ? (that.getSlot() == null) : this.slot.equals(that.getSlot()))
                    && ((this.privateNote == null)
                    ? (that.getNote() == null)
                    : this.privateNote.equals(that.getNote()))
                    && ((this.inspectorNote == null)
                    ? (that.getInspNote() == null)
                    : this.inspectorNote.equals(that.getInspNote()))
                    && ((this.tags == null) ? (that.getTags() == null) : this.tags.equals(that.getTags()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with 0 for null; the field order must match equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= costCodeCode.hashCode();
        h$ *= 1000003;
        h$ ^= costCodeGuid.hashCode();
        h$ *= 1000003;
        // XORs the high and low 32 bits of the double's bit pattern, the same folding
        // Double.hashCode uses.
        h$ ^= (int) ((Double.doubleToLongBits(quantity) >>> 32) ^ Double.doubleToLongBits(quantity));
        h$ *= 1000003;
        h$ ^= (costCodeTag == null) ? 0 : costCodeTag.hashCode();
        h$ *= 1000003;
        h$ ^= isTAndM.hashCode();
        h$ *= 1000003;
        h$ ^= isRework.hashCode();
        h$ *= 1000003;
        h$ ^= (slot == null) ? 0 : slot.hashCode();
        h$ *= 1000003;
        h$ ^= (privateNote == null) ? 0 : privateNote.hashCode();
        h$ *= 1000003;
        h$ ^= (inspectorNote == null) ? 0 : inspectorNote.hashCode();
        h$ *= 1000003;
        h$ ^= (tags == null) ? 0 : tags.hashCode();
        return h$;
    }
}
