/*
 * Abstract contract for a job cost record keyed by a code string, with quantity, labor and
 * equipment hours, and per-category cost figures as doubles, each getter annotated with its wire
 * field name. The static factory supplies Gson with an AutoValue_JobCost.GsonTypeAdapter built
 * from the given Gson instance.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class JobCostValue {
	
	public static TypeAdapter<JobCostValue> createJobCostAdapter(Gson gson) {
		return new AutoValue_JobCost.GsonTypeAdapter(gson);
	}
	
	@SerializedName("Code")
	public abstract String getCode();
	
	@SerializedName("EquipmentCost")
	public abstract double getEquipmentCost();
	
	@SerializedName("EquipmentHours")
	public abstract double getEquipmentHours();
	
	@SerializedName("LaborCost")
	public abstract double getLaborCost();
	
	@SerializedName("LaborHours")
	public abstract double getLaborHours();
	
	@SerializedName("MaterialCost")
	public abstract double getMaterialCost();
	
	@SerializedName("MiscCost1")
	public abstract double getMiscCost1();
	
	@SerializedName("MiscCost2")
	public abstract double getMiscCost2();
	
	@SerializedName("MiscCost3")
	public abstract double getMiscCost3();
	
	/**
	 * Unlike JobCostCodeValue, this record carries one figure per category with no unit and total
	 * split.
	 */
	@SerializedName("Quantity")
	public abstract double getQuantity();
	
	@SerializedName("SubcontractorCost")
	public abstract double getSubcontractorCost();
	
	@SerializedName("SuppliesCost")
	public abstract double getSuppliesCost();
}
