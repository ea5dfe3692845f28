/*
 * Holds one form summary read by Gson from the named JSON keys, and exposes its ids, name, version
 * numbers, user type and application code through plain getters.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are non-final and are set only by Gson through reflection. There are no setters, so
 * other code can only read an instance.
 */
public final class FormSummary
{
	// region Gson dependent members.
	@SerializedName("FormID")
	private String	formId;
	@SerializedName("Name")
	private String	name;
	@SerializedName("StatusEnum")
	private int		statusEnum;
	@SerializedName("FormLinkID")
	private String	formLinkId;
	@SerializedName("FormType")
	private int		formType;
	@SerializedName("OverallFormVersion")
	private int		overallFormVersion;
	@SerializedName("FRevision")
	private int		formRevision;
	@SerializedName("BusinessUnitID")
	private String	businessUnitId;
	@SerializedName("UserTypeID")
	private String	userTypeId;
	@SerializedName("UserType")
	private String	userType;
	@SerializedName("ApplicationEnum")
	private int		applicationEnum;
	// endregion

	public final int getApplicationEnum()
	{
		return applicationEnum;
	}

	public final int getFormRevision()
	{
		return formRevision;
	}

	public final String getFormId()
	{
		return formId;
	}

	public final String getFormLinkId()
	{
		return formLinkId;
	}

	public final String getName()
	{
		return name;
	}

	public final int getOverallFormVersion()
	{
		return overallFormVersion;
	}

	public final String getUserType()
	{
		return userType;
	}
}
