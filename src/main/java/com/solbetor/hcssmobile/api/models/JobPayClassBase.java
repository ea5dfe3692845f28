/*
 * Abstract contract for a job pay class: id, description, a base rate kept as a String and an int
 * active flag, plus a toContentValues conversion every implementation must provide. The static
 * factory yields a $AutoValue_JobPayClass.GsonTypeAdapter bound to the given Gson.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class JobPayClassBase {
	
	public static TypeAdapter<JobPayClassBase> createJobPayClassAdapter(Gson gson) {
		return new $AutoValue_JobPayClass.GsonTypeAdapter(gson);
	}
	
	@SerializedName("PayClassID")
	public abstract String getPayClassId();
	
	@SerializedName("Description")
	public abstract String getDescription();
	
	@SerializedName("BaseRate")
	public abstract String getBaseRate();
	
	@SerializedName("Active")
	public abstract int getActive();
	
	public abstract ContentValues toContentValues();
}
