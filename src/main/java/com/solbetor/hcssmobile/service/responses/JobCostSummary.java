/*
 * Exposes a cost code's totals as read from JSON. These are labor, material, equipment, supplies,
 * subcontractor and three misc costs, plus labor and equipment hours and quantity. Each abstract
 * getter is mapped to its JSON key through SerializedName.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class JobCostSummary
{
	/**
	 * Returns the Gson adapter that builds concrete instances, because Gson cannot instantiate
	 * this abstract class. It must be registered before parsing.
	 */
	public static TypeAdapter<JobCostSummary> createTypeAdapter( final Gson gson )
	{
		return new AutoValue_JobCostSummaryResponse_JobCostSummaryResponseData.GsonTypeAdapter( gson );
	}

	@SerializedName("Code")
	public abstract String getCode();

	@SerializedName("LaborCost")
	public abstract double getLaborCost();

	@SerializedName("MaterialCost")
	public abstract double getMaterialCost();

	@SerializedName("EquipmentCost")
	public abstract double getEquipmentCost();

	@SerializedName("SuppliesCost")
	public abstract double getSuppliesCost();

	@SerializedName("SubcontractorCost")
	public abstract double getSubcontractorCost();

	@SerializedName("LaborHours")
	public abstract double getLaborHours();

	@SerializedName("EquipmentHours")
	public abstract double getEquipmentHours();

	@SerializedName("Quantity")
	public abstract double getQuantity();

	@SerializedName("MiscCost1")
	public abstract double getMiscCost1();

	@SerializedName("MiscCost2")
	public abstract double getMiscCost2();

	@SerializedName("MiscCost3")
	public abstract double getMiscCost3();
}
