package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * createJobCostAdapter returns an AutoValue_JobCost adapter, which must be a
 * TypeAdapter<JobCostValue>. Every amount and hour is a primitive double, so none can be null.
 */
public abstract class JobCostValue {
	
	public static TypeAdapter<JobCostValue> createJobCostAdapter(Gson gson) {
		return new AutoValue_JobCost.GsonTypeAdapter(gson);
	}
	
	@q8.b_2("Code")
	public abstract String getCode();
	
	@q8.b_2("EquipmentCost")
	public abstract double getEquipmentCost();
	
	@q8.b_2("EquipmentHours")
	public abstract double getEquipmentHours();
	
	@q8.b_2("LaborCost")
	public abstract double getLaborCost();
	
	@q8.b_2("LaborHours")
	public abstract double getLaborHours();
	
	@q8.b_2("MaterialCost")
	public abstract double getMaterialCost();
	
	@q8.b_2("MiscCost1")
	public abstract double getMiscCost1();
	
	@q8.b_2("MiscCost2")
	public abstract double getMiscCost2();
	
	@q8.b_2("MiscCost3")
	public abstract double getMiscCost3();
	
	@q8.b_2("Quantity")
	public abstract double getQuantity();
	
	@q8.b_2("SubcontractorCost")
	public abstract double getSubcontractorCost();
	
	@q8.b_2("SuppliesCost")
	public abstract double getSuppliesCost();
}
