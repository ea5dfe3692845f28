/*
 * Holds one cost-code line of a time card as public final fields, exposed through CostDetail
 * getters. It carries job and cost-code identifiers and text, nine budget and cost amounts,
 * optional tag and note strings, a position, an optional quantity, two flags and a tag count. The
 * constructor requires ten strings to be non-null and leaves the other ten strings and the
 * quantity nullable. equals and hashCode rely on that split: required strings are compared and
 * hashed directly, optional ones through null-safe branches. Both cover the same thirty-eight
 * values in the same order, so adding a field means updating the constructor, both methods and
 * toString together.
 */
package app.timecard;

public final class CyroLiaQuantity extends CostDetail {

    /**
     * Exposed as getRowId(), the name equals uses to compare it.
     */
    public final long id;
    public final long jobId;
    /**
     * jobGuid, costCodeGuid and jobCode are required; the constructor throws NullPointerException
     * when any is null.
     */
    public final String jobGuid;
    public final String costCodeGuid;
    public final String jobCode;
    public final String jobDescription;
    /**
     * The nine double amounts have no range check, so negative, NaN and infinite values are stored
     * as given. equals and hashCode work on their bit patterns: 0.0 and -0.0 have different bits
     * and compare unequal, while two NaNs compare equal.
     */
    public final double costCodeBudget;
    public final double costCodeExpendedToDate;
    public final double totalLaborCost;
    public final double totalEquipmentCost;
    public final double totalMaterialCost;
    public final double totalSuppliesCost;
    public final double totalMisc1Cost;
    public final double totalMisc2Cost;
    public final double totalMisc3Cost;
    /**
     * workType, the three filters, units, costCodeCode and costCodeDescription make up the other
     * seven required strings.
     */
    public final String workType;
    public final String filter1;
    public final String filter2;
    public final String filter3;
    public final String units;
    public final String costCodeCode;
    public final String costCodeDescription;
    /**
     * The estimate note, advance budget note and pay-item description are optional and are read
     * through getEstimateResourceNote(), getAdvNote() and getPayItemDescription().
     */
    public final String costCodeEstimateNote;
    public final String costCodeAdvanceBudgetNote;
    public final String costCodePayItemDescription;
    public final long timeCardId;
    public final long costCodeId;
    /**
     * All four tag strings are optional and are read through getTagGuid(), getParentGuid(),
     * getTagCode() and getTagDescription().
     */
    public final String costCodeTagId;
    public final String costCodeTagParentGuid;
    public final String costCodeTagCode;
    public final String costCodeTagDescription;
    public final int position;
    /**
     * Boxed, so it can be null, unlike the nine primitive amounts. equals uses Double.equals and
     * hashCode uses Double.hashCode, both of which also work on the bit pattern.
     */
    public final Double quantity;
    public final String privateNote;
    public final String inspectorNote;
    public final boolean isRework;
    public final boolean isTimeAndMaterials;
    /**
     * Stored as given; nothing ties it to whether the tag strings are set.
     */
    public final int tagCount;

    /**
     * Parameters follow field declaration order one-to-one. Each required string is checked just
     * before its assignment, so the first null among them throws NullPointerException naming that
     * parameter, and no object is produced.
     */
    public CyroLiaQuantity(
            long id,
            long jobId,
            String jobGuid,
            String costCodeGuid,
            String jobCode,
            String jobDescription,
            double costCodeBudget,
            double costCodeExpendedToDate,
            double totalLaborCost,
            double totalEquipmentCost,
            double totalMaterialCost,
            double totalSuppliesCost,
            double totalMisc1Cost,
            double totalMisc2Cost,
            double totalMisc3Cost,
            String workType,
            String filter1,
            String filter2,
            String filter3,
            String units,
            String costCodeCode,
            String costCodeDescription,
            String costCodeEstimateNote,
            String costCodeAdvanceBudgetNote,
            String costCodePayItemDescription,
            long timeCardId,
            long costCodeId,
            String costCodeTagId,
            String costCodeTagParentGuid,
            String costCodeTagCode,
            String costCodeTagDescription,
            int position,
            Double quantity,
            String privateNote,
            String inspectorNote,
            boolean isRework,
            boolean isTimeAndMaterials,
            int tagCount) {
        this.id = id;
        this.jobId = jobId;
        if (jobGuid == null) {
            throw new NullPointerException("Null jobGuid");
        }
        this.jobGuid = jobGuid;
        if (costCodeGuid == null) {
            throw new NullPointerException("Null costCodeGuid");
        }
        this.costCodeGuid = costCodeGuid;
        if (jobCode == null) {
            throw new NullPointerException("Null jobCode");
        }
        this.jobCode = jobCode;
        // Optional: stored even when null, like every string below that has no check before it.
        this.jobDescription = jobDescription;
        this.costCodeBudget = costCodeBudget;
        this.costCodeExpendedToDate = costCodeExpendedToDate;
        this.totalLaborCost = totalLaborCost;
        this.totalEquipmentCost = totalEquipmentCost;
        this.totalMaterialCost = totalMaterialCost;
        this.totalSuppliesCost = totalSuppliesCost;
        this.totalMisc1Cost = totalMisc1Cost;
        this.totalMisc2Cost = totalMisc2Cost;
        this.totalMisc3Cost = totalMisc3Cost;
        if (workType == null) {
            throw new NullPointerException("Null workType");
        }
        this.workType = workType;
        if (filter1 == null) {
            throw new NullPointerException("Null filter1");
        }
        this.filter1 = filter1;
        if (filter2 == null) {
            throw new NullPointerException("Null filter2");
        }
        this.filter2 = filter2;
        if (filter3 == null) {
            throw new NullPointerException("Null filter3");
        }
        this.filter3 = filter3;
        if (units == null) {
            throw new NullPointerException("Null units");
        }
        this.units = units;
        if (costCodeCode == null) {
            throw new NullPointerException("Null costCodeCode");
        }
        this.costCodeCode = costCodeCode;
        if (costCodeDescription == null) {
            throw new NullPointerException("Null costCodeDescription");
        }
        this.costCodeDescription = costCodeDescription;
        // The three cost-code notes need no check; a null here is kept and later compared and
        // hashed null-safely.
        this.costCodeEstimateNote = costCodeEstimateNote;
        this.costCodeAdvanceBudgetNote = costCodeAdvanceBudgetNote;
        this.costCodePayItemDescription = costCodePayItemDescription;
        this.timeCardId = timeCardId;
        this.costCodeId = costCodeId;
        // Tag fields are copied without checks, so any mix of null and non-null tag values is
        // accepted.
        this.costCodeTagId = costCodeTagId;
        this.costCodeTagParentGuid = costCodeTagParentGuid;
        this.costCodeTagCode = costCodeTagCode;
        this.costCodeTagDescription = costCodeTagDescription;
        this.position = position;
        this.quantity = quantity;
        this.privateNote = privateNote;
        this.inspectorNote = inspectorNote;
        this.isRework = isRework;
        this.isTimeAndMaterials = isTimeAndMaterials;
        this.tagCount = tagCount;
    }

    /**
     * Each getter returns its field unchanged, but several public names differ from the field
     * names, and equals compares through these names.
     */
    @Override public long getCostCodeId() {
        return costCodeId;
    }

    @Override public long getJobId() {
        return jobId;
    }

    /**
     * Returns costCodeTagId and may be null.
     */
    @Override public String getTagGuid() {
        return costCodeTagId;
    }

    @Override public String getTagCode() {
        return costCodeTagCode;
    }

    @Override public String getTagDescription() {
        return costCodeTagDescription;
    }

    @Override public boolean isRework() {
        return isRework;
    }

    @Override public String getPayItemDescription() {
        return costCodePayItemDescription;
    }

    @Override public String getJobDescription() {
        return jobDescription;
    }

    /**
     * Returns the advance budget note, which may be null.
     */
    @Override public String getAdvNote() {
        return costCodeAdvanceBudgetNote;
    }

    /**
     * May return null; unboxing the result to a primitive double would then throw
     * NullPointerException.
     */
    @Override public Double getQuantity() {
        return quantity;
    }

    @Override public int getPosition() {
        return position;
    }

    @Override public String getJobCode() {
        return jobCode;
    }

    @Override public long getTimeCardId() {
        return timeCardId;
    }

    @Override public double getBudget() {
        return costCodeBudget;
    }

    /**
     * Returns costCodeExpendedToDate; getBudget() returns costCodeBudget.
     */
    @Override public double getToDate() {
        return costCodeExpendedToDate;
    }

    @Override public double getTotalLaborCost() {
        return totalLaborCost;
    }

    @Override public double getTotalEquipmentCost() {
        return totalEquipmentCost;
    }

    @Override public double getTotalMaterialCost() {
        return totalMaterialCost;
    }

    @Override public double getTotalSuppliesCost() {
        return totalSuppliesCost;
    }

    /**
     * Getter names put the digit last while the fields put it in the middle, so
     * getTotalMiscCost1() reads totalMisc1Cost.
     */
    @Override public double getTotalMiscCost1() {
        return totalMisc1Cost;
    }

    @Override public String getWorkType() {
        return this.workType;
    }

    @Override public String getFilter1() {
        return filter1;
    }

    @Override public String getPrivateNote() {
        return privateNote;
    }

    /**
     * Returns costCodeEstimateNote, which may be null.
     */
    @Override public String getEstimateResourceNote() {
        return costCodeEstimateNote;
    }

    @Override public String getInspectorNote() {
        return inspectorNote;
    }

    @Override public String getJobGuid() {
        return jobGuid;
    }

    @Override public double getTotalMiscCost2() {
        return totalMisc2Cost;
    }

    @Override public String getCostCodeCode() {
        return costCodeCode;
    }

    @Override public double getTotalMiscCost3() {
        return totalMisc3Cost;
    }

    /**
     * Returns the tag's parent GUID, which may be null.
     */
    @Override public String getParentGuid() {
        return costCodeTagParentGuid;
    }

    /**
     * The row's own id, distinct from getJobId(), getCostCodeId() and getTimeCardId().
     */
    @Override public long getRowId() {
        return id;
    }

    @Override public String getFilter3() {
        return filter3;
    }

    @Override public String getCostCodeGuid() {
        return costCodeGuid;
    }

    @Override public int getTagCount() {
        return tagCount;
    }

    @Override public String getCostCodeDescription() {
        return costCodeDescription;
    }

    @Override public String getFilter2() {
        return filter2;
    }

    @Override public String getUnits() {
        return units;
    }

    /**
     * Returns isTimeAndMaterials; equals compares it under this name.
     */
    @Override public boolean isTm() {
        return isTimeAndMaterials;
    }

    @Override public String toString() {
        // Prints every field under its field name, so output shows costCodeTagId where the getter
        // is getTagGuid(). Null optional values print as "null" and amounts use Double's string
        // form.
        return "CyroLiaQuantity{"
                + "id=" + id
                + ", jobId=" + jobId
                + ", jobGuid=" + jobGuid
                + ", costCodeGuid=" + costCodeGuid
                + ", jobCode=" + jobCode
                + ", jobDescription=" + jobDescription
                + ", costCodeBudget=" + costCodeBudget
                + ", costCodeExpendedToDate=" + costCodeExpendedToDate
                + ", totalLaborCost=" + totalLaborCost
                + ", totalEquipmentCost=" + totalEquipmentCost
                + ", totalMaterialCost=" + totalMaterialCost
                + ", totalSuppliesCost=" + totalSuppliesCost
                + ", totalMisc1Cost=" + totalMisc1Cost
                + ", totalMisc2Cost=" + totalMisc2Cost
                + ", totalMisc3Cost=" + totalMisc3Cost
                + ", workType=" + workType
                + ", filter1=" + filter1
                + ", filter2=" + filter2
                + ", filter3=" + filter3
                + ", units=" + units
                + ", costCodeCode=" + costCodeCode
                + ", costCodeDescription=" + costCodeDescription
                + ", costCodeEstimateNote=" + costCodeEstimateNote
                + ", costCodeAdvanceBudgetNote=" + costCodeAdvanceBudgetNote
                + ", costCodePayItemDescription=" + costCodePayItemDescription
                + ", timeCardId=" + timeCardId
                + ", costCodeId=" + costCodeId
                + ", costCodeTagId=" + costCodeTagId
                + ", costCodeTagParentGuid=" + costCodeTagParentGuid
                + ", costCodeTagCode=" + costCodeTagCode
                + ", costCodeTagDescription=" + costCodeTagDescription
                + ", position=" + position
                + ", quantity=" + quantity
                + ", privateNote=" + privateNote
                + ", inspectorNote=" + inspectorNote
                + ", isRework=" + isRework
                + ", isTimeAndMaterials=" + isTimeAndMaterials
                + ", tagCount=" + tagCount + "}";
    }

    /**
     * Accepts any CostDetail and compares through getters, so another implementation with the same
     * thirty-eight values is equal. The && chain stops at the first difference.
     */
    @Override public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // null instanceof CostDetail is false, so equals(null) falls through to the final false.
        if (obj instanceof CostDetail) {
            CostDetail that = (CostDetail) obj;
            // Required strings are compared by calling equals on this side, which cannot throw
            // because the constructor rejected nulls; a null from the other side just gives false.
            return (this.getRowId() == that.getRowId())
                    && (this.getJobId() == that.getJobId())
                    && (this.getJobGuid().equals(that.getJobGuid()))
                    && (this.getCostCodeGuid().equals(that.getCostCodeGuid()))
                    && (this.getJobCode().equals(that.getJobCode()))
                    && (this.getJobDescription() == null
                            ? that.getJobDescription() == null
                            : this.getJobDescription().equals(that.getJobDescription()))
                    && (Double.doubleToLongBits(this.getBudget())
                            == Double.doubleToLongBits(that.getBudget()))
                    && (Double.doubleToLongBits(this.getToDate())
                            == Double.doubleToLongBits(that.getToDate()))
                    && (Double.doubleToLongBits(this.getTotalLaborCost())
                            == Double.doubleToLongBits(that.getTotalLaborCost()))
                    && (Double.doubleToLongBits(this.getTotalEquipmentCost())
                            == Double.doubleToLongBits(that.getTotalEquipmentCost()))
                    && (Double.doubleToLongBits(this.getTotalMaterialCost())
                            == Double.doubleToLongBits(that.getTotalMaterialCost()))
                    && (Double.doubleToLongBits(this.getTotalSuppliesCost())
                            == Double.doubleToLongBits(that.getTotalSuppliesCost()))
                    && (Double.doubleToLongBits(this.getTotalMiscCost1())
                            == Double.doubleToLongBits(that.getTotalMiscCost1()))
                    && (Double.doubleToLongBits(this.getTotalMiscCost2())
                            == Double.doubleToLongBits(that.getTotalMiscCost2()))
                    && (Double.doubleToLongBits(this.getTotalMiscCost3())
                            == Double.doubleToLongBits(that.getTotalMiscCost3()))
                    && (this.getWorkType().equals(that.getWorkType()))
                    && (this.getFilter1().equals(that.getFilter1()))
                    && (this.getFilter2().equals(that.getFilter2()))
                    && (this.getFilter3().equals(that.getFilter3()))
                    && (this.getUnits().equals(that.getUnits()))
                    && (this.getCostCodeCode().equals(that.getCostCodeCode()))
                    && (this.getCostCodeDescription().equals(that.getCostCodeDescription()))
                    && (this.getEstimateResourceNote() == null
                            ? that.getEstimateResourceNote() == null
                            : this.getEstimateResourceNote().equals(that.getEstimateResourceNote()))
                    && (this.getAdvNote() == null
                            ? that.getAdvNote() == null
                            : this.getAdvNote().equals(that.getAdvNote()))
                    && (this.getPayItemDescription() == null
                            ? that.getPayItemDescription() == null
                            : this.getPayItemDescription().equals(that.getPayItemDescription()))
                    && (this.getTimeCardId() == that.getTimeCardId())
                    && (this.getCostCodeId() == that.getCostCodeId())
                    && (this.getTagGuid() == null
                            ? that.getTagGuid() == null
                            : this.getTagGuid().equals(that.getTagGuid()))
                    && (this.getParentGuid() == null
                            ? that.getParentGuid() == null
                            : this.getParentGuid().equals(that.getParentGuid()))
                    && (this.getTagCode() == null
                            ? that.getTagCode() == null
                            : this.getTagCode().equals(that.getTagCode()))
                    && (this.getTagDescription() == null
                            ? that.getTagDescription() == null
                            : this.getTagDescription().equals(that.getTagDescription()))
                    && (this.getPosition() == that.getPosition())
                    && (this.getQuantity() == null
                            ? that.getQuantity() == null
                            : this.getQuantity().equals(that.getQuantity()))
                    && (this.getPrivateNote() == null
                            ? that.getPrivateNote() == null
                            : this.getPrivateNote().equals(that.getPrivateNote()))
                    && (this.getInspectorNote() == null
                            ? that.getInspectorNote() == null
                            : this.getInspectorNote().equals(that.getInspectorNote()))
                    && (this.isRework() == that.isRework())
                    && (this.isTm() == that.isTm())
                    && (this.getTagCount() == that.getTagCount());
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in the order equals checks them, multiplies by 1000003 and
     * XORs in the field's hash. Two CyroLiaQuantity objects that equals accepts therefore get the
     * same value.
     */
    @Override public int hashCode() {
        // An int despite the name; each ^= with a long operand narrows back to int by the
        // compound-assignment rule, keeping the low 32 bits.
        int contributeLongLong = 1;
        contributeLongLong *= 1000003;
        // Folds the high 32 bits into the low 32 as Long.hashCode does: 0x1_0000_0002 contributes
        // 1 ^ 2 = 3.
        contributeLongLong ^= (this.id >>> 32) ^ this.id;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.jobId >>> 32) ^ this.jobId;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.jobGuid.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.costCodeGuid.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.jobCode.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.jobDescription == null ? 0 : this.jobDescription.hashCode());
        contributeLongLong *= 1000003;
        {
            // doubleToLongBits maps every NaN to one pattern, then the halves are folded as for
            // longs. A budget of 1.0 has bits 0x3FF0000000000000 and contributes 0x3FF00000 after
            // narrowing.
            final long value = Double.doubleToLongBits(this.costCodeBudget);
            // Each braced block scopes its own value variable, so the same name is reused for
            // every amount.
            contributeLongLong ^= (value >>> 32) ^ value;
        }
        contributeLongLong *= 1000003;
        {
            final long value = Double.doubleToLongBits(this.costCodeExpendedToDate);
            contributeLongLong ^= (value >>> 32) ^ value;
        }
        contributeLongLong *= 1000003;
        {
            final long value = Double.doubleToLongBits(this.totalLaborCost);
            contributeLongLong ^= (value >>> 32) ^ value;
        }
        contributeLongLong *= 1000003;
        {
            final long value = Double.doubleToLongBits(this.totalEquipmentCost);
            contributeLongLong ^= (value >>> 32) ^ value;
        }
        contributeLongLong *= 1000003;
        {
            final long value = Double.doubleToLongBits(this.totalMaterialCost);
            contributeLongLong ^= (value >>> 32) ^ value;
        }
        contributeLongLong *= 1000003;
        {
            final long value = Double.doubleToLongBits(this.totalSuppliesCost);
            contributeLongLong ^= (value >>> 32) ^ value;
        }
        contributeLongLong *= 1000003;
        {
            final long value = Double.doubleToLongBits(this.totalMisc1Cost);
            contributeLongLong ^= (value >>> 32) ^ value;
        }
        contributeLongLong *= 1000003;
        {
            final long value = Double.doubleToLongBits(this.totalMisc2Cost);
            contributeLongLong ^= (value >>> 32) ^ value;
        }
        contributeLongLong *= 1000003;
        {
            final long value = Double.doubleToLongBits(this.totalMisc3Cost);
            contributeLongLong ^= (value >>> 32) ^ value;
        }
        contributeLongLong *= 1000003;
        // Required strings are hashed directly; the constructor guarantees they are non-null.
        contributeLongLong ^= this.workType.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.filter1.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.filter2.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.filter3.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.units.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.costCodeCode.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.costCodeDescription.hashCode();
        contributeLongLong *= 1000003;
        // Optional strings contribute 0 when null, matching the null-safe branches in equals.
        contributeLongLong ^= (this.costCodeEstimateNote == null ? 0 : this.costCodeEstimateNote.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.costCodeAdvanceBudgetNote == null ? 0 : this.costCodeAdvanceBudgetNote.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.costCodePayItemDescription == null ? 0 : this.costCodePayItemDescription.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.timeCardId >>> 32) ^ this.timeCardId;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.costCodeId >>> 32) ^ this.costCodeId;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.costCodeTagId == null ? 0 : this.costCodeTagId.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.costCodeTagParentGuid == null ? 0 : this.costCodeTagParentGuid.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.costCodeTagCode == null ? 0 : this.costCodeTagCode.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.costCodeTagDescription == null ? 0 : this.costCodeTagDescription.hashCode());
        contributeLongLong *= 1000003;
        // int fields are XORed in as they are, with no folding needed.
        contributeLongLong ^= this.position;
        contributeLongLong *= 1000003;
        // Double.hashCode folds the bit pattern like the primitive blocks above; null contributes
        // 0.
        contributeLongLong ^= (this.quantity == null ? 0 : this.quantity.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.privateNote == null ? 0 : this.privateNote.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.inspectorNote == null ? 0 : this.inspectorNote.hashCode());
        contributeLongLong *= 1000003;
        // 1231 and 1237 are Boolean.hashCode's values for true and false.
        contributeLongLong ^= this.isRework ? 1231 : 1237;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.isTimeAndMaterials ? 1231 : 1237;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.tagCount;
        return contributeLongLong;
    }
}
