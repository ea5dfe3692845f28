package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CostType {
	
	/**
	 * Builds the adapter from the given Gson; the returned class must be a TypeAdapter<CostType>
	 * for this to compile.
	 */
	public static TypeAdapter<CostType> createCostTypeAdapter(Gson gson) {
		return new $AutoValue_HdmCostType.GsonTypeAdapter(gson);
	}
	
	@q8.b_2("LegacyCode")
	public abstract String getLegacyCode();
	
	@q8.b_2("CostTypeDescription")
	public abstract String getCostTypeDescription();
}
