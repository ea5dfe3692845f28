/*
 * Defines the content URIs of the app's provider: authorityUri is parsed once and every nested
 * holder appends one path segment to it, so SkillColumns.uri, for example, is authorityUri
 * followed by /skill. The holders cover skills, jobs and pay items, the JHA template and recorded
 * tables, then business units, modules, attachments and cost types. Two interfaces add shared
 * projections that alias same-named columns of joined JHA tables, and the join holders inherit
 * them.
 */
package com.solbetor.hcssmobile.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class HdmContract {
	/**
	 * Every uri below is built from this value during class initialization, so changing the
	 * authority here moves all of them.
	 */
	public final static Uri authorityUri = Uri.parse("content://com.solbetor.hcssmobile");

	/**
	 * Implementing BaseColumns gives each holder the standard _ID ("_id") and _COUNT ("_count")
	 * column name constants next to its uri.
	 */
	public final static class SkillColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "skill");
	}

    public final static class SignatureQuestionsColumns implements BaseColumns {
        public static final Uri uri = Uri.withAppendedPath(authorityUri, "signature_questions");
    }

	public final static class PayItemColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "pay_item");
	}

	public final static class JobSettingsColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "job_settings");
	}

	public final static class JobColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "job");
	}

    /**
     * JHA template holders: tools and equipment, step details, steps, activity and standalone PPE
     * and hazard checkbox items and categories, activity categories and activities, each at its
     * own snake_case segment.
     */
    public final static class JhaTemplateToolsEquipmentColumns implements BaseColumns {
        public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_tools_equipment");
    }

	public final static class JhaTemplateStepDetailColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_step_detail");
	}

	public final static class JhaTemplateStepColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_step");
	}

	public final static class JhaTemplateActivityPpeCheckboxItemColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_activity_ppe_checkbox_item");
	}

	public final static class JhaTemplateActivityHazardsCheckboxItemColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_activity_hazards_checkbox_item");
	}

	public final static class JhaTemplatePpeCheckboxItemColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_ppe_checkbox_item");
	}

	/**
	 * Template PPE and hazard checkboxes come as item and category pairs, which the recorded join
	 * projections below combine.
	 */
	public final static class JhaTemplatePpeCheckboxCategoryColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_ppe_checkbox_category");
	}

	public final static class JhaTemplateHazardCheckboxItemColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_hazard_checkbox_item");
	}

	public final static class JhaTemplateHazardCheckboxCategoryColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_hazard_checkbox_category");
	}

	public final static class JhaTemplateActivityCategoryColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_activity_category");
	}

	public final static class JhaTemplateActivityColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_template_activity");
	}

    /**
     * Recorded counterparts follow, for signatures, tools and equipment, step details and steps;
     * their segments start with jha_recorded_ instead of jha_template_.
     */
    public final static class JhaRecordedSignatureColumns implements BaseColumns {
        public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_signature");
    }

    public final static class JhaRecordedToolsEquipmentColumns implements BaseColumns {
        public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_tools_equipment");
    }

	public final static class JhaRecordedStepDetailColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_step_detail");
	}

	public final static class JhaRecordedStepColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_step");
	}

    /**
     * Lists columns over the JHARecordedHazardsCheckboxItem, JHATemplateHazardsCheckboxItem and
     * JHATemplateHazardsCheckboxCategory tables: their shared ID, Name, Guid and SortOrder columns
     * are qualified by table and renamed with a Recorded_, Category_ or Item_ prefix, so a cursor
     * can tell them apart by name. RecordedActivityId, TemplateCheckboxItemId, BusinessUnitId and
     * TemplateCategoryId stay unqualified, so each must occur in only one joined table or SQLite
     * rejects the name as ambiguous.
     */
    public interface JhaRecordedHazardsCheckboxColumns {
        String[] projection = new String[]{
                "JHARecordedHazardsCheckboxItem.ID AS Recorded_ID",
                "RecordedActivityId",
                "TemplateCheckboxItemId",
                "JHARecordedHazardsCheckboxItem.Name AS Recorded_Name",

                "JHATemplateHazardsCheckboxCategory.ID AS Category_ID",
                "JHATemplateHazardsCheckboxCategory.Name AS Category_Name",
                "BusinessUnitId",
                "JHATemplateHazardsCheckboxCategory.Guid AS Category_Guid",
                "JHATemplateHazardsCheckboxCategory.SortOrder AS Category_Order",

                "JHATemplateHazardsCheckboxItem.ID AS Item_ID",
                "TemplateCategoryId",
                "JHATemplateHazardsCheckboxItem.Name AS Item_Name",
                "JHATemplateHazardsCheckboxItem.Guid AS Item_Guid",
                "JHATemplateHazardsCheckboxItem.SortOrder AS Item_Order"
        };
    }

	/**
	 * This and the next holder share the same projection through the interface and differ only in
	 * uri segment, one ending in _join_group_by and one in _join.
	 */
	public final static class JhaRecordedHazardsCheckboxCategoryJoinGroupByColumns implements BaseColumns, JhaRecordedHazardsCheckboxColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_hazards_checkbox_category_join_group_by");
	}

	public final static class JhaRecordedHazardsCheckboxCategoryJoinColumns implements BaseColumns, JhaRecordedHazardsCheckboxColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_hazards_checkbox_category_join");
	}

    /**
     * Mirrors the hazards projection column for column with the PPE tables, so code reading
     * Recorded_ID, Category_Name, Item_Order and the rest works on both.
     */
    public interface JhaRecordedPpeCheckboxColumns {
        String[] projection = new String[]{
                "JHARecordedPPECheckboxItem.ID AS Recorded_ID",
                "RecordedActivityId",
                "TemplateCheckboxItemId",
                "JHARecordedPPECheckboxItem.Name AS Recorded_Name",

                "JHATemplatePPECheckboxCategory.ID AS Category_ID",
                "JHATemplatePPECheckboxCategory.Name AS Category_Name",
                "BusinessUnitId",
                "JHATemplatePPECheckboxCategory.Guid AS Category_Guid",
                "JHATemplatePPECheckboxCategory.SortOrder AS Category_Order",

                "JHATemplatePPECheckboxItem.ID AS Item_ID",
                "TemplateCategoryId",
                "JHATemplatePPECheckboxItem.Name AS Item_Name",
                "JHATemplatePPECheckboxItem.Guid AS Item_Guid",
                "JHATemplatePPECheckboxItem.SortOrder AS Item_Order"
        };
    }

	public final static class JhaRecordedPpeCheckboxCategoryJoinGroupByColumns implements BaseColumns, JhaRecordedPpeCheckboxColumns  {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_ppe_checkbox_category_join_group_by");
	}

	public final static class JhaRecordedPpeCheckboxCategoryJoinColumns implements BaseColumns, JhaRecordedPpeCheckboxColumns  {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_ppe_checkbox_category_join");
	}

	/**
	 * Plain per-table URIs for the recorded PPE and hazards items, without the joined projection.
	 */
	public final static class JhaRecordedPpeCheckboxItemColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_ppe_checkbox_item");
	}

	public final static class JhaRecordedHazardsCheckboxItemColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_hazards_checkbox_item");
	}

	public final static class JhaRecordedActivityColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "jha_recorded_activity");
	}

	/**
	 * uri is assigned in the static block rather than inline, but ends up as authorityUri followed
	 * by /employee_skill like the others.
	 */
	public final static class EmployeeSkillColumns implements BaseColumns {
		public static final Uri uri;

		static {
			Uri authority = authorityUri;
			uri = Uri.withAppendedPath(authority, "employee_skill");
			Uri.withAppendedPath(authority, "employee_skill_join");
		}
	}

	public final static class BusinessUnitColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "business_unit");
	}

	/**
	 * ProviderQueries.isModuleAvailable reads the is_available column through this uri, filtering
	 * by module_name.
	 */
	public final static class AvailableModuleColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "available_module");
	}

	public final static class AttachmentColumns implements BaseColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "attachment");
	}

	/**
	 * Unlike the other holders this one does not implement BaseColumns, so it offers only uri and
	 * no _ID or _COUNT constant.
	 */
	public final static class CostTypeColumns {
		public static final Uri uri = Uri.withAppendedPath(authorityUri, "cost_type");
	}
}
