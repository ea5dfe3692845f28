/*
 * Represents one safety activity read by Gson. It supplies a display-ready name, form number and
 * note, plus the flags that control whether hazards, steps and controls are shown.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.annotations.SerializedName;

public final class SafetyActivity
{
	// region Gson dependent members.
	@SerializedName("ID")
	private String	itemId;
	@SerializedName("Name")
	private String	name;
	@SerializedName("Note")
	private String	note;
	@SerializedName("FormNumber")
	private String	formNumber;
	@SerializedName("Status")
	private boolean	status;
	@SerializedName("SyncTimestamp")
	private String	syncTimestamp;
	@SerializedName("IsDeleted")
	private String	deletedFlag;
	@SerializedName("ActivityCategoryID")
	private String	activityCategoryId;
	@SerializedName("MeetingSubjectID")
	private String	meetingSubjectId;
	@SerializedName("ShowHazard")
	private boolean	showHazard;
	@SerializedName("ShowSteps")
	private boolean	showSteps;
	@SerializedName("ShowControl")
	private boolean	showControl;
	// endregion

	public final String getDisplayName()
	{
		// Falls back to "Form" only when the name is missing; an empty name is returned as it is.
		return name == null ? "Form" : name;
	}

	public final String getFormNumber()
	{
		// Returns an empty string instead of null, so callers can display the value without a null
		// check.
		return formNumber == null ? "" : formNumber;
	}

	public final String getNote()
	{
		return note == null ? "" : note;
	}

	public final boolean isShowControl()
	{
		return showControl;
	}

	public final boolean isShowHazard()
	{
		return showHazard;
	}

	public final boolean isShowSteps()
	{
		return showSteps;
	}
}
