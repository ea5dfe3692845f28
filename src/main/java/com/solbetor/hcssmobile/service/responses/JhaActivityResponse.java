/*
 * Models the response for one job hazard analysis activity: an envelope holding ActivityData,
 * whose lists of wrapper objects hold the activity, its steps, hazard controls, tools and
 * equipment, and section item links. Gson builds the whole tree from the named JSON keys.
 * ActivityEnvelope flattens it by reading the first wrapper of each list, so callers reach steps
 * or controls in one call. Items are tied together by activity and step ids, and each carries a
 * string deleted flag that isDeleted reads.
 */
package com.solbetor.hcssmobile.service.responses;

import com.solbetor.hcssmobile.api.models.safety.JhaTemplateActivityTrainingAdapter;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public final class JhaActivityResponse extends ApiResponse<JhaActivityResponse.ActivityEnvelope>
{
	// region Inner class definitions.
	public static final class ActivityEnvelope
	{
		// region Gson dependent members.
		@SerializedName("ActivityData")
		private ActivityData	activityData;
		// endregion

		public final List<SectionItemLink> getSectionItems()
		{
			// Each getter reads only index 0 of its wrapper list, so the list must be present and
			// non-empty. Otherwise the call throws NullPointerException or
			// IndexOutOfBoundsException, and any wrappers after the first are ignored.
			return activityData.getSectionItemList().get( 0 ).getSectionItems();
		}

		public final List<HazardControl> getHazardControls()
		{
			return activityData.getHazardControlList().get( 0 ).getHazardControls();
		}

		public final List<ActivityStep> getSteps()
		{
			return activityData.getStepList().get( 0 ).getSteps();
		}

		public final SafetyActivity getActivity()
		{
			// Unlike the other getters, this returns a single activity, taken from the first
			// ActivityWrapper.
			return activityData.getActivityList().get( 0 ).getActivity();
		}

		public final List<ToolEquipment> getToolEquipment()
		{
			return activityData.getToolEquipmentList().get( 0 ).getToolEquipment();
		}
	}

	/**
	 * Mirrors the JSON layout: each list holds wrapper objects rather than the items themselves,
	 * which matches the extra nesting level in the response.
	 */
	public static final class ActivityData
	{
		// region Gson dependent members.
		@SerializedName("ActivityList")
		private List<ActivityWrapper>				activityList;
		@SerializedName("ActivityStepList")
		private List<ActivityStepWrapper>			stepList;
		@SerializedName("ActivityStepHazardControlRiskList")
		private List<HazardControlWrapper>			hazardControlList;
		@SerializedName("ActivityToolEquipmentList")
		private List<ToolEquipmentWrapper>			toolEquipmentList;
		@SerializedName("ActivitySectionItem_ActivityList")
		private List<SectionItemWrapper>			sectionItemList;
		// endregion

		public final List<SectionItemWrapper> getSectionItemList()
		{
			return sectionItemList;
		}

		public final List<ActivityWrapper> getActivityList()
		{
			return activityList;
		}

		public final List<HazardControlWrapper> getHazardControlList()
		{
			return hazardControlList;
		}

		public final List<ActivityStepWrapper> getStepList()
		{
			return stepList;
		}

		public final List<ToolEquipmentWrapper> getToolEquipmentList()
		{
			return toolEquipmentList;
		}
	}

	/**
	 * Wraps one SafetyActivity under the SF_Activity key.
	 */
	public static final class ActivityWrapper
	{
		// region Gson dependent members.
		@SerializedName("SF_Activity")
		private SafetyActivity	activity;
		// endregion

		public final SafetyActivity getActivity()
		{
			return activity;
		}
	}

	/**
	 * Each wrapper class below holds one list under a key prefixed SF_, which adds one level
	 * between ActivityData and the items.
	 */
	public static final class ActivityStepWrapper
	{
		// region Gson dependent members.
		@SerializedName("SF_ActivityStep")
		private List<ActivityStep>	steps;
		// endregion

		public final List<ActivityStep> getSteps()
		{
			return steps;
		}
	}

	public static final class HazardControlWrapper
	{
		// region Gson dependent members.
		@SerializedName("SF_ActivityStepHazardControlRisk")
		private List<HazardControl>	hazardControls;
		// endregion

		public final List<HazardControl> getHazardControls()
		{
			return hazardControls;
		}
	}

	public static final class ToolEquipmentWrapper
	{
		// region Gson dependent members.
		@SerializedName("SF_ActivityToolEquipment")
		private List<ToolEquipment>	toolEquipment;
		// endregion

		public final List<ToolEquipment> getToolEquipment()
		{
			return toolEquipment;
		}
	}

	public static final class SectionItemWrapper
	{
		// region Gson dependent members.
		@SerializedName("SF_ActivitySectionItem_Activity")
		private List<SectionItemLink>	sectionItems;
		// endregion

		public final List<SectionItemLink> getSectionItems()
		{
			return sectionItems;
		}
	}

	/**
	 * One step of an activity, linked to its activity by activityId and placed by order.
	 */
	public static final class ActivityStep
	{
		// region Gson dependent members.
		@SerializedName("ID")
		private String	itemId;
		@SerializedName("Name")
		private String	name;
		@SerializedName("ActivityID")
		private String	activityId;
		@SerializedName("Order")
		private int		order;
		@SerializedName("IsDeleted")
		private String	deletedFlag;
		// endregion

		public final boolean isDeleted()
		{
			// A step counts as deleted only when the flag is exactly the string "true". "True",
			// "1", an empty string or a missing value all count as not deleted.
			return "true".equals( deletedFlag );
		}

		public final String getActivityId()
		{
			return activityId;
		}

		public final String getItemId()
		{
			return itemId;
		}

		public final String getName()
		{
			return name;
		}

		public final int getOrder()
		{
			return order;
		}
	}

	/**
	 * One hazard and its control for a step, linked by activityStepId and carrying an integer risk
	 * and order.
	 */
	public static final class HazardControl
	{
		// region Gson dependent members.
		@SerializedName("ID")
		private String	itemId;
		@SerializedName("Hazard")
		private String	hazard;
		@SerializedName("Control")
		private String	control;
		@SerializedName("Order")
		private int		order;
		@SerializedName("Risk")
		private int		risk;
		@SerializedName("ActivityStepID")
		private String	activityStepId;
		@SerializedName("IsDeleted")
		private String	deletedFlag;
		// endregion

		public final boolean isDeleted()
		{
			// Uses the same case-sensitive check as ActivityStep: only "true" counts as deleted.
			return "true".equals( deletedFlag );
		}

		public final String getActivityStepId()
		{
			return activityStepId;
		}

		public final String getControl()
		{
			return control;
		}

		public final String getItemId()
		{
			return itemId;
		}

		public final String getHazard()
		{
			return hazard;
		}

		public final int getOrder()
		{
			return order;
		}

		public final int getRisk()
		{
			return risk;
		}
	}

	/**
	 * One tool or equipment entry for an activity, with its inspection and training text.
	 */
	public static final class ToolEquipment
	{
		// region Gson dependent members.
		@SerializedName("ActivityID")
		private String				activityId;
		@SerializedName("ID")
		private String				itemId;
		@SerializedName("Order")
		private int					order;
		@SerializedName("Equipment")
		private String				equipment;
		@SerializedName("Inspection")
		private String				inspection;
		/**
		 * The training value is read through JhaTemplateActivityTrainingAdapter instead of Gson's
		 * default string mapping, so that adapter decides how the JSON value becomes a String.
		 */
		@JsonAdapter( JhaTemplateActivityTrainingAdapter.class)
		@SerializedName("Training")
		private String				training;
		@SerializedName("IsDeleted")
		private String				deletedFlag;
		// endregion

		public final boolean isDeleted()
		{
			return "true".equals( deletedFlag );
		}

		public final String getActivityId()
		{
			return activityId;
		}

		public final String getEquipment()
		{
			return equipment;
		}

		public final String getItemId()
		{
			return itemId;
		}

		public final String getInspection()
		{
			return inspection;
		}

		public final int getOrder()
		{
			return order;
		}

		public final String getTraining()
		{
			return training;
		}
	}

	/**
	 * Links an activity to a section item by their two ids.
	 */
	public static final class SectionItemLink
	{
		// region Gson dependent values.
		@SerializedName("ID")
		private String	itemId;
		@SerializedName("ActivitySectionItemID")
		private String	activitySectionItemId;
		@SerializedName("ActivityID")
		private String	activityId;
		@SerializedName("IsDeleted")
		private String	deletedFlag;
		// endregion

		public final boolean isDeleted()
		{
			return "true".equals( deletedFlag );
		}

		public final String getActivityId()
		{
			return activityId;
		}

		public final String getItemId()
		{
			return itemId;
		}

		public final String getActivitySectionItemId()
		{
			return activitySectionItemId;
		}
	}
	// endregion
}
