/*
 * Holds the mobile configuration returned by the server: an envelope whose ReturnValue contains
 * the dashboard and option lists. Each list holds pairs of an option name and a string value. Gson
 * fills all fields by reflection from the named keys.
 */
package com.solbetor.hcssmobile.service.responses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other responses here, this class does not extend ApiResponse and declares its own
 * envelope fields.
 */
public final class MobileConfigResponse
{
	// region Inner class definitions.
	public static final class MobileConfig
	{
		// region Gson dependent members.
		@SerializedName("__type")
		private String					typeName;
		@SerializedName("MobileDash")
		private List<MobileConfigOption>	mobileDash;
		@SerializedName("MobileOptions")
		private List<MobileConfigOption>	mobileOptions;
		@SerializedName("EventServer")
		private String					eventServer;
		// endregion

		public final List<MobileConfigOption> getMobileDash()
		{
			return mobileDash;
		}

		public final List<MobileConfigOption> getMobileOptions()
		{
			return mobileOptions;
		}
	}

	/**
	 * One setting, made up of an option name and its value, both kept as strings.
	 */
	public static final class MobileConfigOption
	{
		// region Gson dependent members.
		@SerializedName("__type")
		private String	typeName;
		@SerializedName("Option")
		private String	option;
		@SerializedName("Value")
		private String	value;
		// endregion

		public final String getValue()
		{
			return value;
		}

		public final String getOption()
		{
			return option;
		}
	}
	// endregion

	// region Gson dependent members.
	@SerializedName("__type")
	private String			typeName;
	@SerializedName("ReturnValue")
	private MobileConfig	returnValue;
	@SerializedName("KeyWord")
	private String			keyWord;
	@SerializedName("ErrorMessage")
	private String			errorMessage;
	// endregion

	public final MobileConfig getReturnValue()
	{
		return returnValue;
	}
}
