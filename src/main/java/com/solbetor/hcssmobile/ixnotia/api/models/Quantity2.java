/*
 * Holds one quantity recorded against a cost code, with its notes, flags, slot, amount, sync time
 * and note tags, as immutable public fields read through final getters annotated with the JSON
 * keys. Six strings are required by the constructor: the quantity and cost code GUIDs, the cost
 * code and its description, and the company and inspector notes; the cost code tag code and ID,
 * the sync time stamp and the tag list may be null. equals and hashCode cover all fourteen values
 * and guard only the nullable ones, so the constructor's null checks must stay in step with them.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** POJO representing a quantity against a cost code */
public abstract class Quantity2 extends Quantity {
    public final String quantityGuid;
    public final String companyNote;
    public final String costCodeCode;
    public final String costCodeDescription;
    public final String costCodeGuid;
    public final String costCodeTagCode;
    public final String costCodeTagId;
    public final String inspectorNote;
    public final boolean isRework;
    public final boolean isTM;
    public final int slot;
    public final double quantity;
    public final String syncTimeStamp;
    public final List<Quantity.QuantityTag> tagList;

    /**
     * Checks arguments in declaration order, so with several nulls the exception names the first
     * one, for example companyNote before inspectorNote.
     */
    public Quantity2(String quantityGuid, String companyNote, String costCodeCode, String costCodeDescription,
            String costCodeGuid, String costCodeTagCode, String costCodeTagId, String inspectorNote,
            boolean isRework, boolean isTM, int slot, double quantity, String syncTimeStamp,
            List<Quantity.QuantityTag> tagList) {
        if (quantityGuid == null) {
            throw new NullPointerException("Null quantityGuid");
        }
        this.quantityGuid = quantityGuid;
        if (companyNote == null) {
            throw new NullPointerException("Null companyNote");
        }
        this.companyNote = companyNote;
        if (costCodeCode == null) {
            throw new NullPointerException("Null costCodeCode");
        }
        this.costCodeCode = costCodeCode;
        if (costCodeDescription == null) {
            throw new NullPointerException("Null costCodeDescription");
        }
        this.costCodeDescription = costCodeDescription;
        if (costCodeGuid == null) {
            throw new NullPointerException("Null costCodeGuid");
        }
        this.costCodeGuid = costCodeGuid;
        // Tag code and tag ID are stored without a check, since a quantity need not carry a cost
        // code tag; nothing ties the two together, so one can be null while the other is set.
        this.costCodeTagCode = costCodeTagCode;
        this.costCodeTagId = costCodeTagId;
        if (inspectorNote == null) {
            throw new NullPointerException("Null inspectorNote");
        }
        this.inspectorNote = inspectorNote;
        this.isRework = isRework;
        this.isTM = isTM;
        this.slot = slot;
        this.quantity = quantity;
        this.syncTimeStamp = syncTimeStamp;
        // Keeps the caller's list object itself, not a copy, so later changes to that list show up
        // in getNoteTags, equals and hashCode.
        this.tagList = tagList;
    }

    /** The GUID of the quantity */
    @Override
    @SerializedName("ID")
    public final String getId() {
        return quantityGuid;
    }

    /** Quantity note for the company */
    @Override
    @SerializedName("CompanyNote")
    public final String getCompanyNote() {
        return companyNote;
    }

    /** Cost code */
    @Override
    @SerializedName("CostCode")
    public final String getCostCode() {
        return costCodeCode;
    }

    /** Description of the cost code */
    @Override
    @SerializedName("CostCodeDescription")
    public final String getCostCodeDescription() {
        return costCodeDescription;
    }

    /** GUID of the cost code */
    @Override
    @SerializedName("CostCodeID")
    public final String getCostCodeId() {
        return costCodeGuid;
    }

    /** Cost code tag code associated with the cost code, if any. Otherwise it is null */
    @Override
    @SerializedName("CostCodeTag")
    public final String getCostCodeTag() {
        return costCodeTagCode;
    }

    /** Cost code tag GUID associated with the cost code, if any. Otherwise it is null */
    @Override
    @SerializedName("CostCodeTagID")
    public final String getCostCodeTagId() {
        return costCodeTagId;
    }

    /** Quantity note for the inspector */
    @Override
    @SerializedName("InspectorNote")
    public final String getInspectorNote() {
        return inspectorNote;
    }

    /** If true, this is rework */
    @Override
    @SerializedName("IsRework")
    public final boolean isRework() {
        return isRework;
    }

    /** If true, this is T&M, if false, it is not */
    @Override
    @SerializedName("IsTM")
    public final boolean isTm() {
        return isTM;
    }

    /** Slot number of the quantity */
    @Override
    @SerializedName("Slot")
    public final int getSlot() {
        return slot;
    }

    /** Quantity amount */
    @Override
    @SerializedName("Quantity")
    public final double getQuantity() {
        return quantity;
    }

    /** Time stamp of when the quantity was synced */
    @Override
    @SerializedName("SyncTimeStamp")
    public final String getSyncTimeStamp() {
        return syncTimeStamp;
    }

    /** Note tags associated with the quantity */
    @Override
    @SerializedName("NoteTags")
    public final List<Quantity.QuantityTag> getNoteTags() {
        return tagList;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Quantity through its getters. The quantity is compared by its raw bits, so
        // NaN equals NaN while 0.0 and -0.0 are unequal, keeping equals consistent with hashCode.
        // The tag list uses List.equals, which needs the same tags in the same order.
        if (o instanceof Quantity) {
            Quantity that = (Quantity) o;
            return quantityGuid.equals(that.getId())
                    && companyNote.equals(that.getCompanyNote())
                    && costCodeCode.equals(that.getCostCode())
                    && costCodeDescription.equals(that.getCostCodeDescription())
                    && costCodeGuid.equals(that.getCostCodeId())
                    && (costCodeTagCode == null ? that.getCostCodeTag() == null
                            : costCodeTagCode.equals(that.getCostCodeTag()))
                    && (costCodeTagId == null ? that.getCostCodeTagId() == null
                            : costCodeTagId.equals(that.getCostCodeTagId()))
                    && inspectorNote.equals(that.getInspectorNote())
                    && isRework == that.isRework()
                    && isTM == that.isTm()
                    && slot == that.getSlot()
                    && Double.doubleToLongBits(quantity) == Double.doubleToLongBits(that.getQuantity())
                    && (syncTimeStamp == null ? that.getSyncTimeStamp() == null
                            : syncTimeStamp.equals(that.getSyncTimeStamp()))
                    && (tagList == null ? that.getNoteTags() == null : tagList.equals(that.getNoteTags()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field in turn: multiply the running value by 1000003, then XOR the field's
        // hash, letting int overflow wrap. Null fields add 0, and each flag adds 1231 for true or
        // 1237 for false.
        int h = 1;
        h *= 1000003;
        h ^= quantityGuid.hashCode();
        h *= 1000003;
        h ^= companyNote.hashCode();
        h *= 1000003;
        h ^= costCodeCode.hashCode();
        h *= 1000003;
        h ^= costCodeDescription.hashCode();
        h *= 1000003;
        h ^= costCodeGuid.hashCode();
        h *= 1000003;
        h ^= costCodeTagCode == null ? 0 : costCodeTagCode.hashCode();
        h *= 1000003;
        h ^= costCodeTagId == null ? 0 : costCodeTagId.hashCode();
        h *= 1000003;
        h ^= inspectorNote.hashCode();
        h *= 1000003;
        h ^= isRework ? 1231 : 1237;
        h *= 1000003;
        h ^= isTM ? 1231 : 1237;
        h *= 1000003;
        h ^= slot;
        h *= 1000003;
        // Mixes the high and low 32 bits of the double's bit pattern, the same value
        // Double.hashCode gives; for a quantity of 1.0 the bits are 0x3FF0000000000000, so this
        // XORs in 0x3FF00000.
        h ^= (int) ((Double.doubleToLongBits(quantity) >>> 32) ^ Double.doubleToLongBits(quantity));
        h *= 1000003;
        h ^= syncTimeStamp == null ? 0 : syncTimeStamp.hashCode();
        h *= 1000003;
        // A non-null list hashes from its elements in order, so each tag's hashCode feeds into
        // this result.
        h ^= tagList == null ? 0 : tagList.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Lists every field, including the whole tag list through its own toString, so the text
        // grows with the number of tags.
        return "Quantity{quantityGuid=" + quantityGuid + ", companyNote=" + companyNote + ", costCodeCode="
                + costCodeCode + ", costCodeDescription=" + costCodeDescription + ", costCodeGuid=" + costCodeGuid
                + ", costCodeTagCode=" + costCodeTagCode + ", costCodeTagId=" + costCodeTagId + ", inspectorNote="
                + inspectorNote + ", isRework=" + isRework + ", isTM=" + isTM + ", slot=" + slot + ", quantity="
                + quantity + ", syncTimeStamp=" + syncTimeStamp + ", tagList=" + tagList + "}";
    }
}
