/*
 * Immutable job cost code record holding identifiers, a quantity, filters, segments, descriptions,
 * total and unit cost and hours figures, flags and notes, as a subclass of JobCostCodeValue with
 * final accessors. Values are set only in the constructor, which rejects null for every string and
 * stores each double and the int as given. Each accessor returns its public final field and
 * carries a serialized key name; equals compares field by field against any JobCostCodeValue
 * through its getters, and hashCode folds the same fields in the same order. Adding a property
 * means updating the constructor, field list, accessor, toString, equals and hashCode together.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class JobCostCode2 extends JobCostCodeValue {
    /**
     * Takes all 44 values positionally, so callers must match this exact order; with so many
     * adjacent double parameters, a swapped pair such as unit and total labor cost still compiles
     * and no check here detects it.
     */
    public JobCostCode2(
            String id,
            String code,
            String description,
            String uom,
            double quantity,
            String filter1,
            String filter2,
            String filter3,
            String segment1,
            String segment2,
            String segment3,
            String segment4,
            String workType,
            String activityDescription,
            String bidItemDescription,
            String phaseDescription,
            String otherDescription,
            double totalEquipmentCost,
            double totalEquipmentHours,
            double totalLaborCost,
            double totalLaborEquipmentCost,
            double totalLaborHours,
            double totalMaterialCost,
            double totalMiscCost1,
            double totalMiscCost2,
            double totalMiscCost3,
            double totalSubcontractorCost,
            double totalSuppliesCost,
            double unitEquipmentCost,
            double unitEquipmentHours,
            double unitLaborCost,
            double unitLaborHours,
            double unitMaterialCost,
            double unitMiscCost1,
            double unitMiscCost2,
            double unitMiscCost3,
            double unitSubcontractorCost,
            double unitSuppliesCost,
            String isTm,
            String isMse,
            String payItemNumber,
            String estimateResourceNote,
            String advNote,
            int active) {
        // Each string is checked just before it is stored, so a null anywhere throws a
        // NullPointerException naming that parameter and construction stops, leaving no instance
        // behind.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        // Only null is rejected, so an empty or blank id, code or description is accepted as is.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (uom == null) {
            throw new NullPointerException("Null uom");
        }
        this.uom = uom;
        // Doubles are primitives and cannot be null, so quantity and every cost or hours figure is
        // stored without a check; NaN, infinities and negative values pass through unchanged.
        this.quantity = quantity;
        // The three filters and four segments are all required strings, checked in numbered order,
        // so the first null among them decides which message is thrown.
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
        if (segment1 == null) {
            throw new NullPointerException("Null segment1");
        }
        this.segment1 = segment1;
        if (segment2 == null) {
            throw new NullPointerException("Null segment2");
        }
        this.segment2 = segment2;
        if (segment3 == null) {
            throw new NullPointerException("Null segment3");
        }
        this.segment3 = segment3;
        if (segment4 == null) {
            throw new NullPointerException("Null segment4");
        }
        this.segment4 = segment4;
        if (workType == null) {
            throw new NullPointerException("Null workType");
        }
        this.workType = workType;
        if (activityDescription == null) {
            throw new NullPointerException("Null activityDescription");
        }
        this.activityDescription = activityDescription;
        if (bidItemDescription == null) {
            throw new NullPointerException("Null bidItemDescription");
        }
        this.bidItemDescription = bidItemDescription;
        if (phaseDescription == null) {
            throw new NullPointerException("Null phaseDescription");
        }
        this.phaseDescription = phaseDescription;
        if (otherDescription == null) {
            throw new NullPointerException("Null otherDescription");
        }
        this.otherDescription = otherDescription;
        // The eleven totals and ten unit figures are stored in parameter order with no
        // relationship checked or computed between them, so a total need not equal its unit figure
        // times quantity.
        this.totalEquipmentCost = totalEquipmentCost;
        this.totalEquipmentHours = totalEquipmentHours;
        this.totalLaborCost = totalLaborCost;
        this.totalLaborEquipmentCost = totalLaborEquipmentCost;
        this.totalLaborHours = totalLaborHours;
        this.totalMaterialCost = totalMaterialCost;
        this.totalMiscCost1 = totalMiscCost1;
        this.totalMiscCost2 = totalMiscCost2;
        this.totalMiscCost3 = totalMiscCost3;
        this.totalSubcontractorCost = totalSubcontractorCost;
        this.totalSuppliesCost = totalSuppliesCost;
        this.unitEquipmentCost = unitEquipmentCost;
        this.unitEquipmentHours = unitEquipmentHours;
        this.unitLaborCost = unitLaborCost;
        this.unitLaborHours = unitLaborHours;
        this.unitMaterialCost = unitMaterialCost;
        this.unitMiscCost1 = unitMiscCost1;
        this.unitMiscCost2 = unitMiscCost2;
        this.unitMiscCost3 = unitMiscCost3;
        this.unitSubcontractorCost = unitSubcontractorCost;
        this.unitSuppliesCost = unitSuppliesCost;
        // The message spells isTM while the parameter is isTm, so a search of logs for this
        // failure should use the message spelling.
        if (isTm == null) {
            throw new NullPointerException("Null isTM");
        }
        this.isTm = isTm;
        // The value stored here is read back through getIsMseOnly, and equals compares it against
        // that getter on the other object.
        if (isMse == null) {
            throw new NullPointerException("Null isMse");
        }
        this.isMse = isMse;
        if (payItemNumber == null) {
            throw new NullPointerException("Null payItemNumber");
        }
        this.payItemNumber = payItemNumber;
        if (estimateResourceNote == null) {
            throw new NullPointerException("Null estimateResourceNote");
        }
        this.estimateResourceNote = estimateResourceNote;
        if (advNote == null) {
            throw new NullPointerException("Null advNote");
        }
        this.advNote = advNote;
        // active is a primitive int stored with no range check, so any int is kept, not just 0 or
        // 1.
        this.active = active;
    }

    /**
     * Like every accessor here, this is final and returns the stored field directly, so a subclass
     * cannot change what equals and hashCode on another instance read through the getters.
     */
    @Override
    @SerializedName("ID")
    public final String getId() {
        return this.id;
    }

    @Override
    @SerializedName("Code")
    public final String getCode() {
        return this.code;
    }

    @Override
    @SerializedName("Description")
    public final String getDescription() {
        return this.description;
    }

    /**
     * The key is upper case UOM while the accessor and field use uom; anything matched by name
     * must use the exact spelling shown on each accessor.
     */
    @Override
    @SerializedName("UOM")
    public final String getUom() {
        return this.uom;
    }

    /**
     * Returned as a raw double; equals compares it bit for bit, so a quantity computed as 0.1 +
     * 0.2 does not equal one stored as 0.3.
     */
    @Override
    @SerializedName("Quantity")
    public final double getQuantity() {
        return this.quantity;
    }

    @Override
    @SerializedName("Filter1")
    public final String getFilter1() {
        return this.filter1;
    }

    @Override
    @SerializedName("Filter2")
    public final String getFilter2() {
        return this.filter2;
    }

    @Override
    @SerializedName("Filter3")
    public final String getFilter3() {
        return this.filter3;
    }

    /**
     * Segments are returned one by one; nothing in this class joins them into a combined code.
     */
    @Override
    @SerializedName("Segment1")
    public final String getSegment1() {
        return this.segment1;
    }

    @Override
    @SerializedName("Segment2")
    public final String getSegment2() {
        return this.segment2;
    }

    @Override
    @SerializedName("Segment3")
    public final String getSegment3() {
        return this.segment3;
    }

    @Override
    @SerializedName("Segment4")
    public final String getSegment4() {
        return this.segment4;
    }

    /**
     * Like the description accessors that follow, returns a required string checked for null at
     * construction, so callers need no null guard.
     */
    @Override
    @SerializedName("WorkType")
    public final String getWorkType() {
        return this.workType;
    }

    @Override
    @SerializedName("ActivityDescription")
    public final String getActivityDescription() {
        return this.activityDescription;
    }

    @Override
    @SerializedName("BidItemDescription")
    public final String getBidItemDescription() {
        return this.bidItemDescription;
    }

    @Override
    @SerializedName("PhaseDescription")
    public final String getPhaseDescription() {
        return this.phaseDescription;
    }

    @Override
    @SerializedName("OtherDescription")
    public final String getOtherDescription() {
        return this.otherDescription;
    }

    /**
     * First of the total figures; each total accessor from here through getTotalSuppliesCost
     * returns its stored double with no rounding, so money values keep whatever binary floating
     * point error they were built with.
     */
    @Override
    @SerializedName("TotalEquipmentCost")
    public final double getTotalEquipmentCost() {
        return this.totalEquipmentCost;
    }

    @Override
    @SerializedName("TotalEquipmentHours")
    public final double getTotalEquipmentHours() {
        return this.totalEquipmentHours;
    }

    @Override
    @SerializedName("TotalLaborCost")
    public final double getTotalLaborCost() {
        return this.totalLaborCost;
    }

    /**
     * This combined labor and equipment total has no unit counterpart among the unit accessors, so
     * totals and units cannot be paired by position.
     */
    @Override
    @SerializedName("TotalLaborEquipmentCost")
    public final double getTotalLaborEquipmentCost() {
        return this.totalLaborEquipmentCost;
    }

    @Override
    @SerializedName("TotalLaborHours")
    public final double getTotalLaborHours() {
        return this.totalLaborHours;
    }

    @Override
    @SerializedName("TotalMaterialCost")
    public final double getTotalMaterialCost() {
        return this.totalMaterialCost;
    }

    /**
     * The three numbered misc totals each pair with a unit figure of the same number further down.
     */
    @Override
    @SerializedName("TotalMiscCost1")
    public final double getTotalMiscCost1() {
        return this.totalMiscCost1;
    }

    @Override
    @SerializedName("TotalMiscCost2")
    public final double getTotalMiscCost2() {
        return this.totalMiscCost2;
    }

    @Override
    @SerializedName("TotalMiscCost3")
    public final double getTotalMiscCost3() {
        return this.totalMiscCost3;
    }

    @Override
    @SerializedName("TotalSubcontractorCost")
    public final double getTotalSubcontractorCost() {
        return this.totalSubcontractorCost;
    }

    @Override
    @SerializedName("TotalSuppliesCost")
    public final double getTotalSuppliesCost() {
        return this.totalSuppliesCost;
    }

    /**
     * Start of the ten unit figures, returned exactly as stored; they run in the same order as the
     * totals minus the combined labor and equipment entry.
     */
    @Override
    @SerializedName("UnitEquipmentCost")
    public final double getUnitEquipmentCost() {
        return this.unitEquipmentCost;
    }

    @Override
    @SerializedName("UnitEquipmentHours")
    public final double getUnitEquipmentHours() {
        return this.unitEquipmentHours;
    }

    @Override
    @SerializedName("UnitLaborCost")
    public final double getUnitLaborCost() {
        return this.unitLaborCost;
    }

    @Override
    @SerializedName("UnitLaborHours")
    public final double getUnitLaborHours() {
        return this.unitLaborHours;
    }

    @Override
    @SerializedName("UnitMaterialCost")
    public final double getUnitMaterialCost() {
        return this.unitMaterialCost;
    }

    @Override
    @SerializedName("UnitMiscCost1")
    public final double getUnitMiscCost1() {
        return this.unitMiscCost1;
    }

    @Override
    @SerializedName("UnitMiscCost2")
    public final double getUnitMiscCost2() {
        return this.unitMiscCost2;
    }

    @Override
    @SerializedName("UnitMiscCost3")
    public final double getUnitMiscCost3() {
        return this.unitMiscCost3;
    }

    @Override
    @SerializedName("UnitSubcontractorCost")
    public final double getUnitSubcontractorCost() {
        return this.unitSubcontractorCost;
    }

    @Override
    @SerializedName("UnitSuppliesCost")
    public final double getUnitSuppliesCost() {
        return this.unitSuppliesCost;
    }

    /**
     * Returned as a string, not a boolean, so callers test its text; the key is IsTM in upper case
     * while the field is isTm.
     */
    @Override
    @SerializedName("IsTM")
    public final String getIsTm() {
        return this.isTm;
    }

    /**
     * Backed by the isMse field, so the accessor and key say MseOnly while the field, the
     * constructor message and toString say isMse.
     */
    @Override
    @SerializedName("IsMseOnly")
    public final String getIsMseOnly() {
        return this.isMse;
    }

    /**
     * Kept as text and never parsed here, so any leading zeros or letters survive unchanged.
     */
    @Override
    @SerializedName("PayItemNumber")
    public final String getPayItemNumber() {
        return this.payItemNumber;
    }

    @Override
    @SerializedName("EstimateResourceNote")
    public final String getEstimateResourceNote() {
        return this.estimateResourceNote;
    }

    /**
     * Notes are required like every other string; an absent note must arrive as some non-null
     * string or construction fails.
     */
    @Override
    @SerializedName("AdvNote")
    public final String getAdvNote() {
        return this.advNote;
    }

    /**
     * An int rather than a flag; equals compares it with == and hashCode XORs it in unchanged.
     */
    @Override
    @SerializedName("Active")
    public final int getActive() {
        return this.active;
    }

    /**
     * Prints every field in declaration order under the label JobCostCode, using isTM, isMse and
     * isActive as labels for isTm, isMse and active; doubles print in Java's default form, so a
     * quantity of 1500 shows as 1500.0.
     */
    @Override
    public final String toString() {
        return "JobCostCode{"
                + "id=" + this.id + ", "
                + "code=" + this.code + ", "
                + "description=" + this.description + ", "
                + "uom=" + this.uom + ", "
                + "quantity=" + this.quantity + ", "
                + "filter1=" + this.filter1 + ", "
                + "filter2=" + this.filter2 + ", "
                + "filter3=" + this.filter3 + ", "
                + "segment1=" + this.segment1 + ", "
                + "segment2=" + this.segment2 + ", "
                + "segment3=" + this.segment3 + ", "
                + "segment4=" + this.segment4 + ", "
                + "workType=" + this.workType + ", "
                + "activityDescription=" + this.activityDescription + ", "
                + "bidItemDescription=" + this.bidItemDescription + ", "
                + "phaseDescription=" + this.phaseDescription + ", "
                + "otherDescription=" + this.otherDescription + ", "
                + "totalEquipmentCost=" + this.totalEquipmentCost + ", "
                + "totalEquipmentHours=" + this.totalEquipmentHours + ", "
                + "totalLaborCost=" + this.totalLaborCost + ", "
                + "totalLaborEquipmentCost=" + this.totalLaborEquipmentCost + ", "
                + "totalLaborHours=" + this.totalLaborHours + ", "
                + "totalMaterialCost=" + this.totalMaterialCost + ", "
                + "totalMiscCost1=" + this.totalMiscCost1 + ", "
                + "totalMiscCost2=" + this.totalMiscCost2 + ", "
                + "totalMiscCost3=" + this.totalMiscCost3 + ", "
                + "totalSubcontractorCost=" + this.totalSubcontractorCost + ", "
                + "totalSuppliesCost=" + this.totalSuppliesCost + ", "
                + "unitEquipmentCost=" + this.unitEquipmentCost + ", "
                + "unitEquipmentHours=" + this.unitEquipmentHours + ", "
                + "unitLaborCost=" + this.unitLaborCost + ", "
                + "unitLaborHours=" + this.unitLaborHours + ", "
                + "unitMaterialCost=" + this.unitMaterialCost + ", "
                + "unitMiscCost1=" + this.unitMiscCost1 + ", "
                + "unitMiscCost2=" + this.unitMiscCost2 + ", "
                + "unitMiscCost3=" + this.unitMiscCost3 + ", "
                + "unitSubcontractorCost=" + this.unitSubcontractorCost + ", "
                + "unitSuppliesCost=" + this.unitSuppliesCost + ", "
                + "isTM=" + this.isTm + ", "
                + "isMse=" + this.isMse + ", "
                + "payItemNumber=" + this.payItemNumber + ", "
                + "estimateResourceNote=" + this.estimateResourceNote + ", "
                + "advNote=" + this.advNote + ", "
                + "isActive=" + this.active + "}";
    }

    @Override
    public final boolean equals(Object o) {
        // A record always equals itself, even one holding NaN figures, because this reference
        // check runs before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without throwing; any
        // JobCostCodeValue subclass is compared, not only this class.
        if (o instanceof JobCostCodeValue) {
            JobCostCodeValue that = (JobCostCodeValue) o;
            // Strings use equals, which is case sensitive, so codes "A1" and "a1" differ. Doubles
            // are compared by their bit patterns rather than ==, so two NaN quantities are equal
            // while 0.0 and -0.0 are not, which keeps equals in step with hashCode. The chain
            // stops at the first mismatch, and since this side's strings are never null, a null
            // from the other object's getter simply makes String.equals return false.
            return this.id.equals(that.getId())
                    && this.code.equals(that.getCode())
                    && this.description.equals(that.getDescription())
                    && this.uom.equals(that.getUom())
                    && Double.doubleToLongBits(this.quantity) == Double.doubleToLongBits(that.getQuantity())
                    && this.filter1.equals(that.getFilter1())
                    && this.filter2.equals(that.getFilter2())
                    && this.filter3.equals(that.getFilter3())
                    && this.segment1.equals(that.getSegment1())
                    && this.segment2.equals(that.getSegment2())
                    && this.segment3.equals(that.getSegment3())
                    && this.segment4.equals(that.getSegment4())
                    && this.workType.equals(that.getWorkType())
                    && this.activityDescription.equals(that.getActivityDescription())
                    && this.bidItemDescription.equals(that.getBidItemDescription())
                    && this.phaseDescription.equals(that.getPhaseDescription())
                    && this.otherDescription.equals(that.getOtherDescription())
                    && Double.doubleToLongBits(this.totalEquipmentCost) == Double.doubleToLongBits(that.getTotalEquipmentCost())
                    && Double.doubleToLongBits(this.totalEquipmentHours) == Double.doubleToLongBits(that.getTotalEquipmentHours())
                    && Double.doubleToLongBits(this.totalLaborCost) == Double.doubleToLongBits(that.getTotalLaborCost())
                    && Double.doubleToLongBits(this.totalLaborEquipmentCost) == Double.doubleToLongBits(that.getTotalLaborEquipmentCost())
                    && Double.doubleToLongBits(this.totalLaborHours) == Double.doubleToLongBits(that.getTotalLaborHours())
                    && Double.doubleToLongBits(this.totalMaterialCost) == Double.doubleToLongBits(that.getTotalMaterialCost())
                    && Double.doubleToLongBits(this.totalMiscCost1) == Double.doubleToLongBits(that.getTotalMiscCost1())
                    && Double.doubleToLongBits(this.totalMiscCost2) == Double.doubleToLongBits(that.getTotalMiscCost2())
                    && Double.doubleToLongBits(this.totalMiscCost3) == Double.doubleToLongBits(that.getTotalMiscCost3())
                    && Double.doubleToLongBits(this.totalSubcontractorCost) == Double.doubleToLongBits(that.getTotalSubcontractorCost())
                    && Double.doubleToLongBits(this.totalSuppliesCost) == Double.doubleToLongBits(that.getTotalSuppliesCost())
                    && Double.doubleToLongBits(this.unitEquipmentCost) == Double.doubleToLongBits(that.getUnitEquipmentCost())
                    && Double.doubleToLongBits(this.unitEquipmentHours) == Double.doubleToLongBits(that.getUnitEquipmentHours())
                    && Double.doubleToLongBits(this.unitLaborCost) == Double.doubleToLongBits(that.getUnitLaborCost())
                    && Double.doubleToLongBits(this.unitLaborHours) == Double.doubleToLongBits(that.getUnitLaborHours())
                    && Double.doubleToLongBits(this.unitMaterialCost) == Double.doubleToLongBits(that.getUnitMaterialCost())
                    && Double.doubleToLongBits(this.unitMiscCost1) == Double.doubleToLongBits(that.getUnitMiscCost1())
                    && Double.doubleToLongBits(this.unitMiscCost2) == Double.doubleToLongBits(that.getUnitMiscCost2())
                    && Double.doubleToLongBits(this.unitMiscCost3) == Double.doubleToLongBits(that.getUnitMiscCost3())
                    && Double.doubleToLongBits(this.unitSubcontractorCost) == Double.doubleToLongBits(that.getUnitSubcontractorCost())
                    && Double.doubleToLongBits(this.unitSuppliesCost) == Double.doubleToLongBits(that.getUnitSuppliesCost())
                    && this.isTm.equals(that.getIsTm())
                    && this.isMse.equals(that.getIsMseOnly())
                    && this.payItemNumber.equals(that.getPayItemNumber())
                    && this.estimateResourceNote.equals(that.getEstimateResourceNote())
                    && this.advNote.equals(that.getAdvNote())
                    && this.active == (that.getActive());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 with int
        // overflow wrapping, then XORs in that field's hash, so the same values in a different
        // order give a different result.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.code.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.uom.hashCode();
        h *= 1000003;
        // A double is folded by XOR-ing its 64-bit pattern with its upper half, and the compound
        // assignment keeps only the low 32 bits, the same value Double.hashCode gives. For
        // quantity 1.0 the bits are 0x3FF0000000000000, the shift gives 0x3FF00000, the XOR is
        // 0x3FF000003FF00000, and 0x3FF00000 is what enters h.
        h ^= (Double.doubleToLongBits(this.quantity) >>> 32) ^ Double.doubleToLongBits(this.quantity);
        h *= 1000003;
        h ^= this.filter1.hashCode();
        h *= 1000003;
        h ^= this.filter2.hashCode();
        h *= 1000003;
        h ^= this.filter3.hashCode();
        h *= 1000003;
        h ^= this.segment1.hashCode();
        h *= 1000003;
        h ^= this.segment2.hashCode();
        h *= 1000003;
        h ^= this.segment3.hashCode();
        h *= 1000003;
        h ^= this.segment4.hashCode();
        h *= 1000003;
        h ^= this.workType.hashCode();
        h *= 1000003;
        h ^= this.activityDescription.hashCode();
        h *= 1000003;
        h ^= this.bidItemDescription.hashCode();
        h *= 1000003;
        h ^= this.phaseDescription.hashCode();
        h *= 1000003;
        h ^= this.otherDescription.hashCode();
        h *= 1000003;
        // Every cost and hours figure is folded the same way as quantity; 0.0 contributes 0 while
        // -0.0 contributes 0x80000000, matching equals, which also tells them apart.
        h ^= (Double.doubleToLongBits(this.totalEquipmentCost) >>> 32) ^ Double.doubleToLongBits(this.totalEquipmentCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalEquipmentHours) >>> 32) ^ Double.doubleToLongBits(this.totalEquipmentHours);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalLaborCost) >>> 32) ^ Double.doubleToLongBits(this.totalLaborCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalLaborEquipmentCost) >>> 32) ^ Double.doubleToLongBits(this.totalLaborEquipmentCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalLaborHours) >>> 32) ^ Double.doubleToLongBits(this.totalLaborHours);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalMaterialCost) >>> 32) ^ Double.doubleToLongBits(this.totalMaterialCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalMiscCost1) >>> 32) ^ Double.doubleToLongBits(this.totalMiscCost1);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalMiscCost2) >>> 32) ^ Double.doubleToLongBits(this.totalMiscCost2);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalMiscCost3) >>> 32) ^ Double.doubleToLongBits(this.totalMiscCost3);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalSubcontractorCost) >>> 32) ^ Double.doubleToLongBits(this.totalSubcontractorCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.totalSuppliesCost) >>> 32) ^ Double.doubleToLongBits(this.totalSuppliesCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitEquipmentCost) >>> 32) ^ Double.doubleToLongBits(this.unitEquipmentCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitEquipmentHours) >>> 32) ^ Double.doubleToLongBits(this.unitEquipmentHours);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitLaborCost) >>> 32) ^ Double.doubleToLongBits(this.unitLaborCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitLaborHours) >>> 32) ^ Double.doubleToLongBits(this.unitLaborHours);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitMaterialCost) >>> 32) ^ Double.doubleToLongBits(this.unitMaterialCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitMiscCost1) >>> 32) ^ Double.doubleToLongBits(this.unitMiscCost1);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitMiscCost2) >>> 32) ^ Double.doubleToLongBits(this.unitMiscCost2);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitMiscCost3) >>> 32) ^ Double.doubleToLongBits(this.unitMiscCost3);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitSubcontractorCost) >>> 32) ^ Double.doubleToLongBits(this.unitSubcontractorCost);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(this.unitSuppliesCost) >>> 32) ^ Double.doubleToLongBits(this.unitSuppliesCost);
        h *= 1000003;
        // String fields fold in their own String.hashCode, which never throws here because the
        // constructor ruled out nulls.
        h ^= this.isTm.hashCode();
        h *= 1000003;
        h ^= this.isMse.hashCode();
        h *= 1000003;
        h ^= this.payItemNumber.hashCode();
        h *= 1000003;
        h ^= this.estimateResourceNote.hashCode();
        h *= 1000003;
        h ^= this.advNote.hashCode();
        h *= 1000003;
        // active is already an int, so it is XOR-ed in directly without folding.
        h ^= this.active;
        return h;
    }

    /**
     * Public final fields mirror the accessors, so code can read either; they are set only in the
     * constructor, and every String among them is non-null once construction succeeds.
     */
    public final String id;
    public final String code;
    public final String description;
    public final String uom;
    public final double quantity;
    public final String filter1;
    public final String filter2;
    public final String filter3;
    public final String segment1;
    public final String segment2;
    public final String segment3;
    public final String segment4;
    public final String workType;
    public final String activityDescription;
    public final String bidItemDescription;
    public final String phaseDescription;
    public final String otherDescription;
    public final double totalEquipmentCost;
    public final double totalEquipmentHours;
    public final double totalLaborCost;
    public final double totalLaborEquipmentCost;
    public final double totalLaborHours;
    public final double totalMaterialCost;
    public final double totalMiscCost1;
    public final double totalMiscCost2;
    public final double totalMiscCost3;
    public final double totalSubcontractorCost;
    public final double totalSuppliesCost;
    public final double unitEquipmentCost;
    public final double unitEquipmentHours;
    public final double unitLaborCost;
    public final double unitLaborHours;
    public final double unitMaterialCost;
    public final double unitMiscCost1;
    public final double unitMiscCost2;
    public final double unitMiscCost3;
    public final double unitSubcontractorCost;
    public final double unitSuppliesCost;
    public final String isTm;
    /**
     * isMse is the only field whose accessor has a different name, getIsMseOnly.
     */
    public final String isMse;
    public final String payItemNumber;
    public final String estimateResourceNote;
    public final String advNote;
    /**
     * Compared with == and XOR-ed raw as the last hash step, so two records differing only in
     * active differ in both equals and hashCode.
     */
    public final int active;

}
