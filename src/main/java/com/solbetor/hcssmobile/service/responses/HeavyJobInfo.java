/*
 * Describes server version details and a web flag, read from JSON through abstract getters whose
 * names map to keys through SerializedName.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class HeavyJobInfo
{
	/**
	 * Gson cannot create an abstract class by itself, so this adapter must be registered for the
	 * type before parsing.
	 */
	public static TypeAdapter<HeavyJobInfo> createTypeAdapter( final Gson gson )
	{
		return new AutoValue_CustomerServerPropertyResponse_HeavyJobInfo.GsonTypeAdapter( gson );
	}

	@SerializedName("HeavyJobVersion")
	public abstract String getHeavyJobVersion();

	@SerializedName("HJTransformVersion")
	public abstract String getHjTransformVersion();

	@SerializedName("IsHJWeb")
	public abstract boolean isHjWeb();

	@SerializedName("MobileImportVersion")
	public abstract String getMobileImportVersion();
}
