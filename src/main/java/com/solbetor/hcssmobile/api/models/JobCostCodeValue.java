/*
 * Abstract read-only view of a job cost code record: identifiers and descriptive text, flags, and
 * unit and total figures for cost and hours per category, each getter annotated with its wire
 * field name. A Gson TypeAdapter for it comes from the static factory, and implementations must
 * also satisfy ContentValuesSource.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.injection2.ContentValuesSource;

public abstract class JobCostCodeValue implements ContentValuesSource {
	
	/**
	 * Returns the JobCostCode adapter, a TypeAdapter<JobCostCodeValue>.
	 */
	public static TypeAdapter<JobCostCodeValue> createJobCostCodeAdapter(Gson gson) {
		// Each call constructs a fresh JobCostCode.GsonTypeAdapter from the supplied Gson
		// instance, so callers that want one shared adapter should keep the result.
		return new JobCostCode.GsonTypeAdapter(gson);
	}
	
	@SerializedName("Code")
	public abstract String getCode();
	
	@SerializedName("ID")
	public abstract String getId();
	
	@SerializedName("ActivityDescription")
	public abstract String getActivityDescription();
	
	@SerializedName("AdvNote")
	public abstract String getAdvNote();
	
	@SerializedName("BidItemDescription")
	public abstract String getBidItemDescription();
	
	@SerializedName("OtherDescription")
	public abstract String getOtherDescription();
	
	@SerializedName("PhaseDescription")
	public abstract String getPhaseDescription();
	
	@SerializedName("Description")
	public abstract String getDescription();
	
	@SerializedName("UOM")
	public abstract String getUom();
	
	/**
	 * Quantity and all cost and hour figures below are doubles, so they keep fractional values and
	 * compare by floating-point rules.
	 */
	@SerializedName("Quantity")
	public abstract double getQuantity();
	
	/**
	 * Active is an int, not a boolean, while IsMseOnly and IsTM below are Strings; read each flag
	 * with its own type rather than assuming one form.
	 */
	@SerializedName("Active")
	public abstract int getActive();
	
	@SerializedName("IsMseOnly")
	public abstract String getIsMseOnly();
	
	@SerializedName("IsTM")
	public abstract String getIsTm();
	
	@SerializedName("EstimateResourceNote")
	public abstract String getEstimateResourceNote();
	
	@SerializedName("PayItemNumber")
	public abstract String getPayItemNumber();
	
	/**
	 * Unit and Total figures are separate getters; nothing here derives one from the other, so the
	 * implementation must supply each.
	 */
	@SerializedName("UnitLaborCost")
	public abstract double getUnitLaborCost();
	
	@SerializedName("TotalLaborCost")
	public abstract double getTotalLaborCost();
	
	@SerializedName("UnitEquipmentCost")
	public abstract double getUnitEquipmentCost();
	
	@SerializedName("TotalEquipmentCost")
	public abstract double getTotalEquipmentCost();
	
	/**
	 * TotalLaborEquipmentCost has no Unit counterpart in this class.
	 */
	@SerializedName("TotalLaborEquipmentCost")
	public abstract double getTotalLaborEquipmentCost();
	
	@SerializedName("UnitMiscCost1")
	public abstract double getUnitMiscCost1();
	
	@SerializedName("TotalMiscCost1")
	public abstract double getTotalMiscCost1();
	
	@SerializedName("UnitMiscCost2")
	public abstract double getUnitMiscCost2();
	
	@SerializedName("TotalMiscCost2")
	public abstract double getTotalMiscCost2();
	
	@SerializedName("UnitMiscCost3")
	public abstract double getUnitMiscCost3();
	
	@SerializedName("TotalMiscCost3")
	public abstract double getTotalMiscCost3();
	
	@SerializedName("UnitMaterialCost")
	public abstract double getUnitMaterialCost();
	
	@SerializedName("TotalMaterialCost")
	public abstract double getTotalMaterialCost();
	
	@SerializedName("UnitSuppliesCost")
	public abstract double getUnitSuppliesCost();
	
	@SerializedName("TotalSuppliesCost")
	public abstract double getTotalSuppliesCost();
	
	@SerializedName("UnitSubcontractorCost")
	public abstract double getUnitSubcontractorCost();
	
	@SerializedName("TotalSubcontractorCost")
	public abstract double getTotalSubcontractorCost();
	
	@SerializedName("UnitLaborHours")
	public abstract double getUnitLaborHours();
	
	@SerializedName("TotalLaborHours")
	public abstract double getTotalLaborHours();
	
	@SerializedName("UnitEquipmentHours")
	public abstract double getUnitEquipmentHours();
	
	@SerializedName("TotalEquipmentHours")
	public abstract double getTotalEquipmentHours();
	
	@SerializedName("WorkType")
	public abstract String getWorkType();
	
	/**
	 * Filter1 to Filter3 and Segment1 to Segment4 are free strings whose meaning this class does
	 * not fix.
	 */
	@SerializedName("Filter1")
	public abstract String getFilter1();
	
	@SerializedName("Filter2")
	public abstract String getFilter2();
	
	@SerializedName("Filter3")
	public abstract String getFilter3();
	
	@SerializedName("Segment1")
	public abstract String getSegment1();
	
	@SerializedName("Segment2")
	public abstract String getSegment2();
	
	@SerializedName("Segment3")
	public abstract String getSegment3();
	
	@SerializedName("Segment4")
	public abstract String getSegment4();
}
