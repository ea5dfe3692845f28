package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

/**
 * Cost code with budget, totals and per-unit values, written to ContentValues under fixed keys.
 */
public final class JobCostCode extends $AutoValue_JobCostCode {

    /**
     * All 44 values go to the superclass by position. Many neighbours share a type, so a swapped
     * pair still compiles.
     */
    public JobCostCode(String guid,
                       String code,
                       String desc,
                       String units,
                       double budget,
                       String filter1,
                       String filter2,
                       String filter3,
                       String segment1,
                       String segment2,
                       String segment3,
                       String segment4,
                       String workType,
                       String activityDesc,
                       String bidItemDesc,
                       String phaseDesc,
                       String otherDesc,
                       double totalEquipmentCost,
                       double totalEquipmentHours,
                       double totalLaborCost,
                       double totalLaborEquipmentCost,
                       double totalLaborHours,
                       double totalMaterialCost,
                       double totalMiscCost1,
                       double totalMiscCost2,
                       double totalMiscCost3,
                       double totalSubContractorCost,
                       double totalSuppliesCost,
                       double unitEquipmentCost,
                       double unitEquipmentHours,
                       double unitLaborCost,
                       double unitLaborHours,
                       double unitMaterialCost,
                       double unitMiscCost1,
                       double unitMiscCost2,
                       double unitMiscCost3,
                       double unitSubContractorCost,
                       double unitSuppliesCost,
                       String tandM,
                       String isMse,
                       String payItemNumber,
                       String estimateResourceNote,
                       String advNote,
                       int isActive) {
        // The order here must match the superclass constructor. Some parameter names differ from
        // the field names: desc becomes description, tandM becomes tAndM, and
        // totalSubContractorCost becomes totalSubcontractorCost.
        super(guid,code,desc,units,budget,filter1,filter2,filter3,segment1,segment2,segment3,segment4,workType,
                activityDesc,bidItemDesc,phaseDesc,otherDesc,totalEquipmentCost,totalEquipmentHours,totalLaborCost,totalLaborEquipmentCost,
                totalLaborHours,totalMaterialCost,totalMiscCost1,totalMiscCost2, totalMiscCost3,totalSubContractorCost,totalSuppliesCost,
                unitEquipmentCost,unitEquipmentHours,unitLaborCost,unitLaborHours,unitMaterialCost,unitMiscCost1,unitMiscCost2,unitMiscCost3,
                unitSubContractorCost,unitSuppliesCost,tandM,isMse,payItemNumber,estimateResourceNote,advNote,isActive);
    }



    @Override
    public final ContentValues toContentValues() {

        // Initial capacity 44 equals the number of puts below. Adding a key means raising it.
        ContentValues values = new ContentValues(44);

        values.put("Guid",                      guid);
        values.put("Code",                      code);
        values.put("Description",               description);
        values.put("Units",                     units);
        // Budget, totals and unit values are primitive doubles, so these entries are never null in
        // the map.
        values.put("Budget",                    budget);
        values.put("Filter1",                   filter1);
        values.put("Filter2",                   filter2);
        values.put("Filter3",                   filter3);
        values.put("Segment1",                  segment1);
        values.put("Segment2",                  segment2);
        values.put("Segment3",                  segment3);
        values.put("Segment4",                  segment4);
        values.put("WorkType",                  workType);
        values.put("ActivityDescription",       activityDescription);
        values.put("BidItemDescription",        bidItemDescription);
        values.put("PhaseDescription",          phaseDescription);
        values.put("OtherDescription",          otherDescription);
        values.put("TotalEquipmentCost",        totalEquipmentCost);
        values.put("TotalEquipmentHours",       totalEquipmentHours);
        values.put("TotalLaborCost",            totalLaborCost);
        values.put("TotalLaborEquipmentCost",   totalLaborEquipmentCost);
        values.put("TotalLaborHours",           totalLaborHours);
        values.put("TotalMaterialCost",         totalMaterialCost);
        values.put("TotalMiscCost1",            totalMiscCost1);
        values.put("TotalMiscCost2",            totalMiscCost2);
        values.put("TotalMiscCost3",            totalMiscCost3);
        values.put("TotalSubcontractorCost",    totalSubcontractorCost);
        values.put("TotalSuppliesCost",         totalSuppliesCost);
        values.put("UnitEquipmentCost",         unitEquipmentCost);
        values.put("UnitEquipmentHours",        unitEquipmentHours);
        values.put("UnitLaborCost",             unitLaborCost);
        values.put("UnitLaborHours",            unitLaborHours);
        values.put("UnitMaterialCost",          unitMaterialCost);
        values.put("UnitMiscCost1",             unitMiscCost1);
        values.put("UnitMiscCost2",             unitMiscCost2);
        values.put("UnitMiscCost3",             unitMiscCost3);
        values.put("UnitSubcontractorCost",     unitSubcontractorCost);
        values.put("UnitSuppliesCost",          unitSuppliesCost);
        values.put("TandM",                     tAndM);
        // This key is in lower snake case, unlike its neighbours, and is kept exactly as written.
        values.put("is_mse",                    isMse);
        values.put("PayItemNumber",             payItemNumber);
        values.put("EstimateResourceNote",      estimateResourceNote);
        values.put("AdvNote",                   advNote);
        // isActive is an int, so it is written as an Integer, not a boolean.
        values.put("IsActive",                  isActive);

        return values;
    }
}
