/*
 * Immutable value object for one material entry joined with its quantity, cost code, template and
 * vendor data, as built by MaterialEntryModel.fromCursor. Only templateDescription, templateCode,
 * unit and note are guaranteed non-null. The boxed Long fields and the other String fields may
 * hold null, and equals and hashCode guard each of them. equals accepts any MaterialEntryModel and
 * compares all 25 fields through the other object's getters, and hashCode folds the same fields in
 * the same order.
 */
package app.material.db;

public final class MaterialEntry extends MaterialEntryModel {
    /**
     * Primitive, so every entry carries a value; fromCursor reads it from the material_entry_id
     * alias.
     */
    public final long id;
    /**
     * Boxed, so a quantity id that is missing or NULL in the row stays null instead of becoming 0.
     */
    public final Long quantityId;
    /**
     * Null when the Code column is absent or NULL in the row.
     */
    public final String costCodeCode;
    public final String templateDescription;
    public final String templateCode;
    public final String unit;
    public final long jobId;
    /**
     * Boxed for the same reason as quantityId, so a null here stays distinct from an id of 0.
     */
    public final Long costCodeId;
    /**
     * Optional; equals treats two null values as equal.
     */
    public final String costCodeTagGuid;
    public final int loads;
    /**
     * received and installed are compared and hashed by their bit pattern, not by numeric
     * equality.
     */
    public final double received;
    public final double installed;
    public final String purchaseOrder;
    public final String referenceNumber;
    /**
     * Required, unlike purchaseOrder and referenceNumber: a NULL note in the row makes the
     * constructor throw.
     */
    public final String note;
    /**
     * True only when the t_and_m column held exactly 1.
     */
    public final boolean tAndM;
    /**
     * True only when on_site held exactly 1 in the row.
     */
    public final boolean onSite;
    public final int onSiteHours;
    public final int numberOfPeople;
    /**
     * Optional; null when the stamp column is absent or NULL.
     */
    public final String stamp;
    public final int revision;
    /**
     * vendorCode and vendorDescription come from aliased Vendor columns and are null when those
     * columns are NULL or absent.
     */
    public final String vendorCode;
    public final String vendorDescription;
    /**
     * Both timestamps are stored as the raw long values from the row; this class does not
     * interpret their unit.
     */
    public final long lastEditTimeStamp;
    public final long lastSyncTimeStamp;

    /**
     * The four required Strings are checked in parameter order, so the first null one names the
     * exception: if templateDescription and note are both null, the message is "Null
     * templateDescription". Every other reference argument, including the boxed Longs, is stored
     * even when it is null.
     */
    public MaterialEntry(
            long id,
            Long quantityId,
            String costCodeCode,
            String templateDescription,
            String templateCode,
            String unit,
            long jobId,
            Long costCodeId,
            String costCodeTagGuid,
            int loads,
            double received,
            double installed,
            String purchaseOrder,
            String referenceNumber,
            String note,
            boolean tAndM,
            boolean onSite,
            int onSiteHours,
            int numberOfPeople,
            String stamp,
            int revision,
            String vendorCode,
            String vendorDescription,
            long lastEditTimeStamp,
            long lastSyncTimeStamp
    ) {
        this.id = id;
        this.quantityId = quantityId;
        this.costCodeCode = costCodeCode;
        if (templateDescription == null) {
            throw new NullPointerException("Null templateDescription");
        }
        this.templateDescription = templateDescription;
        if (templateCode == null) {
            throw new NullPointerException("Null templateCode");
        }
        this.templateCode = templateCode;
        if (unit == null) {
            throw new NullPointerException("Null unit");
        }
        this.unit = unit;
        this.jobId = jobId;
        this.costCodeId = costCodeId;
        this.costCodeTagGuid = costCodeTagGuid;
        this.loads = loads;
        this.received = received;
        this.installed = installed;
        this.purchaseOrder = purchaseOrder;
        this.referenceNumber = referenceNumber;
        if (note == null) {
            throw new NullPointerException("Null note");
        }
        this.note = note;
        this.tAndM = tAndM;
        this.onSite = onSite;
        this.onSiteHours = onSiteHours;
        this.numberOfPeople = numberOfPeople;
        this.stamp = stamp;
        this.revision = revision;
        this.vendorCode = vendorCode;
        this.vendorDescription = vendorDescription;
        this.lastEditTimeStamp = lastEditTimeStamp;
        this.lastSyncTimeStamp = lastSyncTimeStamp;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Long getQuantityId() {
        return quantityId;
    }

    @Override
    public String getCostCodeCode() {
        return costCodeCode;
    }

    @Override
    public String getTemplateDescription() {
        return templateDescription;
    }

    @Override
    public String getTemplateCode() {
        return templateCode;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public long getJobId() {
        return jobId;
    }

    @Override
    public Long getCostCodeId() {
        return costCodeId;
    }

    @Override
    public String getCostCodeTagGuid() {
        return costCodeTagGuid;
    }

    @Override
    public int getLoads() {
        return loads;
    }

    @Override
    public double getReceived() {
        return received;
    }

    @Override
    public double getInstalled() {
        return installed;
    }

    @Override
    public String getPurchaseOrder() {
        return purchaseOrder;
    }

    @Override
    public String getReferenceNumber() {
        return referenceNumber;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public boolean isTAndM() {
        return tAndM;
    }

    @Override
    public boolean isOnSite() {
        return onSite;
    }

    @Override
    public int getOnSiteHours() {
        return onSiteHours;
    }

    @Override
    public int getNumberOfPeople() {
        return numberOfPeople;
    }

    @Override
    public String getStamp() {
        return stamp;
    }

    @Override
    public int getRevision() {
        return revision;
    }

    @Override
    public String getVendorCode() {
        return vendorCode;
    }

    @Override
    public String getVendorDescription() {
        return vendorDescription;
    }

    @Override
    public long getLastEditTimeStamp() {
        return lastEditTimeStamp;
    }

    @Override
    public long getLastSyncTimeStamp() {
        return lastSyncTimeStamp;
    }

    /**
     * Null fields print as the text null through string concatenation rather than causing a
     * failure.
     */
    @Override
    public String toString() {
        return "MaterialEntry{"
                + "id=" + id + ", "
                + "quantityId=" + quantityId + ", "
                + "costCodeCode=" + costCodeCode + ", "
                + "templateDescription=" + templateDescription + ", "
                + "templateCode=" + templateCode + ", "
                + "unit=" + unit + ", "
                + "jobId=" + jobId + ", "
                + "costCodeId=" + costCodeId + ", "
                + "costCodeTagGuid=" + costCodeTagGuid + ", "
                + "loads=" + loads + ", "
                + "received=" + received + ", "
                + "installed=" + installed + ", "
                + "purchaseOrder=" + purchaseOrder + ", "
                + "referenceNumber=" + referenceNumber + ", "
                + "note=" + note + ", "
                + "tAndM=" + tAndM + ", "
                + "onSite=" + onSite + ", "
                + "onSiteHours=" + onSiteHours + ", "
                + "numberOfPeople=" + numberOfPeople + ", "
                + "stamp=" + stamp + ", "
                + "revision=" + revision + ", "
                + "vendorCode=" + vendorCode + ", "
                + "vendorDescription=" + vendorDescription + ", "
                + "lastEditTimeStamp=" + lastEditTimeStamp + ", "
                + "lastSyncTimeStamp=" + lastSyncTimeStamp
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on the abstract model lets a different MaterialEntryModel implementation equal
        // this one. A null argument fails instanceof and returns false.
        if (o instanceof MaterialEntryModel) {
            MaterialEntryModel that = (MaterialEntryModel) o;
            // Each nullable field uses the pattern "both null, or this value equals that value",
            // so two entries whose vendorCode is null match on that field. The required Strings
            // call equals directly. The doubles compare by bit pattern, so NaN equals NaN and 0.0
            // differs from -0.0.
            return this.id == that.getId()
                    && (this.quantityId == null ? that.getQuantityId() == null :
                    this.quantityId.equals(that.getQuantityId()))
                    && (this.costCodeCode == null ? that.getCostCodeCode() == null :
                    this.costCodeCode.equals(that.getCostCodeCode()))
                    && this.templateDescription.equals(that.getTemplateDescription())
                    && this.templateCode.equals(that.getTemplateCode())
                    && this.unit.equals(that.getUnit())
                    && this.jobId == that.getJobId()
                    && (this.costCodeId == null ? that.getCostCodeId() == null :
                    this.costCodeId.equals(that.getCostCodeId()))
                    && (this.costCodeTagGuid == null ? that.getCostCodeTagGuid() == null :
                    this.costCodeTagGuid.equals(that.getCostCodeTagGuid()))
                    && this.loads == that.getLoads()
                    && Double.doubleToLongBits(this.received) ==
                    Double.doubleToLongBits(that.getReceived())
                    && Double.doubleToLongBits(this.installed) ==
                    Double.doubleToLongBits(that.getInstalled())
                    && (this.purchaseOrder == null ? that.getPurchaseOrder() == null :
                    this.purchaseOrder.equals(that.getPurchaseOrder()))
                    && (this.referenceNumber == null ? that.getReferenceNumber() == null :
                    this.referenceNumber.equals(that.getReferenceNumber()))
                    && this.note.equals(that.getNote())
                    && this.tAndM == that.isTAndM()
                    && this.onSite == that.isOnSite()
                    && this.onSiteHours == that.getOnSiteHours()
                    && this.numberOfPeople == that.getNumberOfPeople()
                    && (this.stamp == null ? that.getStamp() == null :
                    this.stamp.equals(that.getStamp()))
                    && this.revision == that.getRevision()
                    && (this.vendorCode == null ? that.getVendorCode() == null :
                    this.vendorCode.equals(that.getVendorCode()))
                    && (this.vendorDescription == null ? that.getVendorDescription() == null :
                    this.vendorDescription.equals(that.getVendorDescription()))
                    && this.lastEditTimeStamp == that.getLastEditTimeStamp()
                    && this.lastSyncTimeStamp == that.getLastSyncTimeStamp();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field. Null references
        // contribute 0, ints are XORed in directly, and longs and doubles fold their high 32 bits
        // onto their low 32. For example, a jobId of 0x200000005 contributes (2 ^ 0x200000005)
        // truncated to int, which is 7.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= (quantityId == null) ? 0 : quantityId.hashCode();
        h$ *= 1000003;
        h$ ^= (costCodeCode == null) ? 0 : costCodeCode.hashCode();
        h$ *= 1000003;
        h$ ^= templateDescription.hashCode();
        h$ *= 1000003;
        h$ ^= templateCode.hashCode();
        h$ *= 1000003;
        h$ ^= unit.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((jobId >>> 32) ^ jobId);
        h$ *= 1000003;
        h$ ^= (costCodeId == null) ? 0 : costCodeId.hashCode();
        h$ *= 1000003;
        h$ ^= (costCodeTagGuid == null) ? 0 : costCodeTagGuid.hashCode();
        h$ *= 1000003;
        h$ ^= loads;
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(received) >>> 32) ^ Double.doubleToLongBits(received));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(installed) >>> 32) ^ Double.doubleToLongBits(installed));
        h$ *= 1000003;
        h$ ^= (purchaseOrder == null) ? 0 : purchaseOrder.hashCode();
        h$ *= 1000003;
        h$ ^= (referenceNumber == null) ? 0 : referenceNumber.hashCode();
        h$ *= 1000003;
        h$ ^= note.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so each flag
        // contributes exactly what a Boolean would.
        h$ ^= tAndM ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= onSite ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= onSiteHours;
        h$ *= 1000003;
        h$ ^= numberOfPeople;
        h$ *= 1000003;
        h$ ^= (stamp == null) ? 0 : stamp.hashCode();
        h$ *= 1000003;
        h$ ^= revision;
        h$ *= 1000003;
        h$ ^= (vendorCode == null) ? 0 : vendorCode.hashCode();
        h$ *= 1000003;
        h$ ^= (vendorDescription == null) ? 0 : vendorDescription.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((lastEditTimeStamp >>> 32) ^ lastEditTimeStamp);
        h$ *= 1000003;
        h$ ^= (int) ((lastSyncTimeStamp >>> 32) ^ lastSyncTimeStamp);
        // The running product wraps on int overflow as Java defines, so large field values never
        // throw.
        return h$;
    }
}
