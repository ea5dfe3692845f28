package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.injection2.ContentValuesSource;

/**
 * Also implements ContentValuesSource. Most figures come in Unit/Total pairs of primitive doubles,
 * so they cannot be null, while the String fields carry no null checks here.
 */
public abstract class JobCostCodeValue implements ContentValuesSource {
	
	/**
	 * Returns the $AutoValue_JobCostCode adapter; that class must be a
	 * TypeAdapter<JobCostCodeValue> for the return to compile.
	 */
	public static TypeAdapter<JobCostCodeValue> createJobCostCodeAdapter(Gson gson) {
		return new $AutoValue_JobCostCode.GsonTypeAdapter(gson);
	}
	
	@q8.b_2("Code")
	public abstract String getCode();
	
	@q8.b_2("ID")
	public abstract String getId();
	
	@q8.b_2("ActivityDescription")
	public abstract String getActivityDescription();
	
	@q8.b_2("AdvNote")
	public abstract String getAdvNote();
	
	@q8.b_2("BidItemDescription")
	public abstract String getBidItemDescription();
	
	@q8.b_2("OtherDescription")
	public abstract String getOtherDescription();
	
	@q8.b_2("PhaseDescription")
	public abstract String getPhaseDescription();
	
	@q8.b_2("Description")
	public abstract String getDescription();
	
	@q8.b_2("UOM")
	public abstract String getUom();
	
	@q8.b_2("Quantity")
	public abstract double getQuantity();
	
	/**
	 * Active is an int, while IsMseOnly and IsTM come back as Strings, so callers cannot test the
	 * three the same way.
	 */
	@q8.b_2("Active")
	public abstract int getActive();
	
	@q8.b_2("IsMseOnly")
	public abstract String getIsMseOnly();
	
	@q8.b_2("IsTM")
	public abstract String getIsTm();
	
	@q8.b_2("EstimateResourceNote")
	public abstract String getEstimateResourceNote();
	
	@q8.b_2("PayItemNumber")
	public abstract String getPayItemNumber();
	
	/**
	 * Unit and total figures are separate getters; nothing here derives one from the other or from
	 * Quantity.
	 */
	@q8.b_2("UnitLaborCost")
	public abstract double getUnitLaborCost();
	
	@q8.b_2("TotalLaborCost")
	public abstract double getTotalLaborCost();
	
	@q8.b_2("UnitEquipmentCost")
	public abstract double getUnitEquipmentCost();
	
	@q8.b_2("TotalEquipmentCost")
	public abstract double getTotalEquipmentCost();
	
	@q8.b_2("TotalLaborEquipmentCost")
	public abstract double getTotalLaborEquipmentCost();
	
	@q8.b_2("UnitMiscCost1")
	public abstract double getUnitMiscCost1();
	
	@q8.b_2("TotalMiscCost1")
	public abstract double getTotalMiscCost1();
	
	@q8.b_2("UnitMiscCost2")
	public abstract double getUnitMiscCost2();
	
	@q8.b_2("TotalMiscCost2")
	public abstract double getTotalMiscCost2();
	
	@q8.b_2("UnitMiscCost3")
	public abstract double getUnitMiscCost3();
	
	@q8.b_2("TotalMiscCost3")
	public abstract double getTotalMiscCost3();
	
	@q8.b_2("UnitMaterialCost")
	public abstract double getUnitMaterialCost();
	
	@q8.b_2("TotalMaterialCost")
	public abstract double getTotalMaterialCost();
	
	@q8.b_2("UnitSuppliesCost")
	public abstract double getUnitSuppliesCost();
	
	@q8.b_2("TotalSuppliesCost")
	public abstract double getTotalSuppliesCost();
	
	@q8.b_2("UnitSubcontractorCost")
	public abstract double getUnitSubcontractorCost();
	
	@q8.b_2("TotalSubcontractorCost")
	public abstract double getTotalSubcontractorCost();
	
	@q8.b_2("UnitLaborHours")
	public abstract double getUnitLaborHours();
	
	@q8.b_2("TotalLaborHours")
	public abstract double getTotalLaborHours();
	
	@q8.b_2("UnitEquipmentHours")
	public abstract double getUnitEquipmentHours();
	
	@q8.b_2("TotalEquipmentHours")
	public abstract double getTotalEquipmentHours();
	
	@q8.b_2("WorkType")
	public abstract String getWorkType();
	
	/**
	 * Filter1-3 and Segment1-4 are plain Strings with no validation in this type.
	 */
	@q8.b_2("Filter1")
	public abstract String getFilter1();
	
	@q8.b_2("Filter2")
	public abstract String getFilter2();
	
	@q8.b_2("Filter3")
	public abstract String getFilter3();
	
	@q8.b_2("Segment1")
	public abstract String getSegment1();
	
	@q8.b_2("Segment2")
	public abstract String getSegment2();
	
	@q8.b_2("Segment3")
	public abstract String getSegment3();
	
	@q8.b_2("Segment4")
	public abstract String getSegment4();
}
