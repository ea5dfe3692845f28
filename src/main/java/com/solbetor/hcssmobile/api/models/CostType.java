/*
 * Abstract contract for a cost type with a legacy code and description; the static factory hands
 * Gson a $AutoValue_HdmCostType.GsonTypeAdapter to read and write it.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CostType {
	
	public static TypeAdapter<CostType> createCostTypeAdapter(Gson gson) {
		return new $AutoValue_HdmCostType.GsonTypeAdapter(gson);
	}
	
	@SerializedName("LegacyCode")
	public abstract String getLegacyCode();
	
	@SerializedName("CostTypeDescription")
	public abstract String getCostTypeDescription();
}
