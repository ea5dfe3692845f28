/*
 * Each constant pairs a path and a code with the FROM clause used for queries on it. That clause
 * is either one table, a chain of LEFT JOINs built from the join strings declared below the
 * constants, or a join query taken from CyroLiaContract. Codes are grouped by hundreds for each
 * family of tables: 100s time cards, 200s quantities, 300s resources, 400s entries, and so on up
 * to 1100s schedule templates.
 */
package com.solbetor.hcssmobile.ixnotia.provider;

import app.provider.UriRoute;

/**
 * The routes of the time card provider: each path under the contract's authority, its matcher
 * code, the table or join it reads, its group by clause, and whether it names one row by id.
 */
public enum CyroLiaUriPath implements UriRoute {
    /**
     * Each table that has an id route pairs its bare path with a twin ending in "#", and only the
     * twin has isItem set to true.
     */
    TIME_CARD("time_card", 100, "ixnotia", null, false),
    TIME_CARD_ID("time_card/#", 101, "ixnotia", null, true),
    /**
     * The join string is named through the enum because, inside a constant's arguments, a
     * simple-name reference to a static field declared further down is an illegal forward
     * reference. The strings are compile-time constants, so their values are inlined and already
     * set when the constants are built. Because these are LEFT JOINs, a card with no quantities
     * still gives one row whose CostCode columns are null, and a card with two quantities gives
     * two rows.
     */
    TIME_CARD_JOB("time_card/job", 102, CyroLiaUriPath.TIME_CARD_COST_CODE_JOIN, null, false),
    TIME_CARD_JOB_ID("time_card/job/#", 103, CyroLiaUriPath.TIME_CARD_COST_CODE_JOIN, null, true),
    TIME_CARD_QUANTITY("time_card_quantity", 200, "ixnotia_quantity", null, false),
    TIME_CARD_QUANTITY_ID("time_card_quantity/#", 201, "ixnotia_quantity", null, true),
    TIME_CARD_QUANTITY_COST_CODE("time_card_quantity/cost_code", 202,
            CyroLiaUriPath.QUANTITY_COST_CODE_JOIN, null, false),
    /**
     * PayItem is matched on both the job and the pay item number. NoteIndex_Phrases adds the
     * quantity's tag phrase, whose columns are null when tag_guid matches no phrase.
     */
    TIME_CARD_QUANTITY_COST_CODE_JOB("time_card_quantity/cost_code/job", 203,
            CyroLiaUriPath.QUANTITY_COST_CODE_JOIN + " LEFT JOIN Job ON Job.ID = CostCode.JobID"
                    + " LEFT JOIN PayItem ON PayItem.JobID = CostCode.JobID AND PayItem.PayItemNumber = CostCode.PayItemNumber"
                    + " LEFT JOIN NoteIndex_Phrases ON NoteIndex_Phrases.GUID = ixnotia_quantity.tag_guid", null, false),
    TIME_CARD_QUANTITY_COST_CODE_TIME_CARD("time_card_quantity/cost_code/time_card", 204,
            CyroLiaUriPath.QUANTITY_COST_CODE_JOIN + " LEFT JOIN ixnotia ON ixnotia._id = ixnotia_quantity.time_card_id"
                    + " LEFT JOIN Job ON Job.ID = CostCode.JobID",
            null, false),
    TIME_CARD_QUANTITY_COST_CODE_TIME_CARD_ID("time_card_quantity/cost_code/time_card/#", 205,
            CyroLiaUriPath.QUANTITY_COST_CODE_JOIN + " LEFT JOIN ixnotia ON ixnotia._id = ixnotia_quantity.time_card_id"
                    + " LEFT JOIN Job ON Job.ID = CostCode.JobID",
            null, true),
    TIME_CARD_RESOURCE("time_card_resource", 300, "ixnotia_resource", null, false),
    TIME_CARD_RESOURCE_ID("time_card_resource/#", 301, "ixnotia_resource", null, true),
    /**
     * The FROM clause for these three routes comes from CyroLiaContract.TimeCardJoinQueries, not
     * from this enum.
     */
    TIME_CARD_RESOURCE_JOINED("time_card_resource/joined", 302,
            CyroLiaContract.TimeCardJoinQueries.resourceFullJoinQuery, null, false),
    TIME_CARD_RESOURCE_EMPLOYEE_EQUIPMENT("time_card_resource/employee_equipment", 303,
            CyroLiaContract.TimeCardJoinQueries.resourceJoinQuery, null, false),
    TIME_CARD_RESOURCE_JOINS_WITH_JOB_LEVEL("time_card_resource/job_level", 304,
            CyroLiaContract.TimeCardJoinQueries.resourceJobJoinQuery, null, false),
    TIME_CARD_ENTRY("time_card_entry", 400, "ixnotia_entry", null, false),
    TIME_CARD_ENTRY_ID("time_card_entry/#", 401, "ixnotia_entry", null, true),
    TIME_CARD_ENTRY_RESOURCE("time_card_entry/resource", 402, CyroLiaUriPath.ENTRY_RESOURCE_JOIN, null, false),
    TIME_CARD_ENTRY_RESOURCE_ID("time_card_entry/resource/#", 403, CyroLiaUriPath.ENTRY_RESOURCE_JOIN, null, true),
    TIME_CARD_ENTRY_RESOURCE_QUANTITY("time_card_entry/resource/quantity", 404,
            CyroLiaUriPath.ENTRY_RESOURCE_JOIN
                    + " LEFT JOIN ixnotia_quantity ON ixnotia_entry.time_card_quantity_id = ixnotia_quantity._id",
            null, false),
    /**
     * The per-job attendance row must match both the code's guid and the job of the entry's cost
     * code. An entry with no quantity has a null CostCode.JobID, so that join finds no row and its
     * columns read null.
     */
    TIME_CARD_ENTRY_ATTENDANCE_CODE_RESOURCE("time_card_entry/attendance_code/resource", 405,
            CyroLiaUriPath.ENTRY_RESOURCE_JOIN
                    + " LEFT JOIN ixnotia_attendance_code ON ixnotia_entry.attendance_code_id = ixnotia_attendance_code._id"
                    + " LEFT JOIN ixnotia_quantity ON ixnotia_entry.time_card_quantity_id = ixnotia_quantity._id"
                    + " LEFT JOIN CostCode ON CostCode.ID = ixnotia_quantity.cost_code_id"
                    + " LEFT JOIN ixnotia_attendance_code_job ON ixnotia_attendance_code_job.attendance_code_guid"
                    + " = ixnotia_attendance_code.guid AND ixnotia_attendance_code_job.job_id = CostCode.JobID",
            null, false),
    QUANTITY_TAG("quantity_tag", 500, "ixnotia_quantity_tag", null, false),
    QUANTITY_TAG_ID("quantity_tag/#", 501, "ixnotia_quantity_tag", null, true),
    /**
     * A tag whose tag_guid matches no phrase still gives its row, with the phrase columns null.
     */
    QUANTITY_TAG_PHRASE("quantity_tag/phrase", 502,
            "ixnotia_quantity_tag LEFT JOIN NoteIndex_Phrases ON ixnotia_quantity_tag.tag_guid = NoteIndex_Phrases.GUID",
            null, false),
    QUANTITY_TAG_QUANTITY("quantity_tag/quantity", 503, CyroLiaUriPath.TAG_QUANTITY_JOIN, null, false),
    QUANTITY_TAG_QUANTITY_ID("quantity_tag/quantity/#", 504, CyroLiaUriPath.TAG_QUANTITY_JOIN, null, true),
    ATTENDANCE_CODE("attendance_code", 600, "ixnotia_attendance_code", null, false),
    ATTENDANCE_CODE_JOB("attendance_code_job", 601, "ixnotia_attendance_code_job", null, false),
    /**
     * An attendance code yields one row for each matching job row, or a single row with null job
     * columns when it has none.
     */
    ATTENDANCE_CODE_JOB_JOIN("attendance_code_job/joined", 602,
            "ixnotia_attendance_code LEFT JOIN ixnotia_attendance_code_job ON ixnotia_attendance_code_job.attendance_code_guid = ixnotia_attendance_code.guid",
            null, false),
    PAY_ADJUSTMENT("pay_adjustment", 700, "ixnotia_pay_adjustment", null, false),
    PAY_ADJUSTMENT_TIME_CARD("pay_adjustment/time_card", 701, "ixnotia_time_card_pay_adjustment", null, false),
    RESOURCE_PAY_ADJUSTMENT("resource_pay_adjustment", 702, "ixnotia_time_card_pay_adjustment", null, false),
    /**
     * This code is 708, which comes after 707 and so is out of step with the order of the
     * constants above. The next unused code in the 700 group is 709.
     */
    RESOURCE_PAY_ADJUSTMENT_ID("resource_pay_adjustment/#", 708, "ixnotia_time_card_pay_adjustment", null, true),
    RESOURCE_PAY_ADJUSTMENT_JOINED("resource_pay_adjustment/joined", 703,
            CyroLiaContract.TimeCardJoinQueries.payAdjustmentJoinQuery, null, false),
    DEFAULT_PAY_ADJUSTMENT("default_pay_adjustment", 704, "ixnotia_default_pay_adjustment", null, false),
    DEFAULT_PAY_ADJUSTMENT_JOINED("default_pay_adjustment/joined", 705,
            CyroLiaContract.TimeCardJoinQueries.defaultPayAdjustmentJoinQuery, null, false),
    DEFAULT_PAY_ADJUSTMENT_JOB("default_pay_adjustment_job", 706, "ixnotia_default_pay_adjustment_job", null, false),
    DEFAULT_PAY_ADJUSTMENT_JOB_JOINED("default_pay_adjustment_job/joined", 707,
            CyroLiaContract.TimeCardJoinQueries.defaultPayAdjustmentJobJoinQuery, null, false),
    TIME_CARD_DAY_SIGNATURE("day_signature", 800, "ixnotia_day_signature", null, false),
    TIME_CARD_DAY_SIGNATURE_ID("day_signature/#", 801, "ixnotia_day_signature", null, true),
    TIME_CARD_WEEK_SIGNATURE("week_signature", 802, "ixnotia_week_signature", null, false),
    TIME_CARD_WEEK_SIGNATURE_ID("week_signature/#", 803, "ixnotia_week_signature", null, true),
    TIME_CARD_WARNING("warning", 900, "ixnotia_warning", null, false),
    TIME_CARD_WARNING_JOB("warning_job", 901, "ixnotia_warning_job", null, false),
    TIME_CARD_WARNING_JOB_JOIN("warning_job/joined", 902,
            "ixnotia_warning LEFT JOIN ixnotia_warning_job ON ixnotia_warning_job.warning_guid = ixnotia_warning.guid",
            null, false),
    /**
     * This route reads equipment_resource_fuel and has no id twin.
     */
    TIME_CARD_FUEL_FOR_RESOURCE("fuel_for_resource", 1000, "equipment_resource_fuel", null, false),
    TIME_CARD_SCHEDULE_TEMPLATE("schedule_template", 1100, "ixnotia_schedule_template", null, false),
    TIME_CARD_SCHEDULE_TEMPLATE_ID("schedule_template/#", 1101, "ixnotia_schedule_template", null, true);

    /**
     * These FROM fragments are shared by several routes. Each starts with the route's base table,
     * so the LEFT JOINs that follow keep every base row.
     */
    private static final String TIME_CARD_COST_CODE_JOIN = "ixnotia LEFT JOIN ixnotia_quantity ON ixnotia_quantity.time_card_id = ixnotia._id LEFT JOIN CostCode ON CostCode.ID = ixnotia_quantity.cost_code_id";
    private static final String QUANTITY_COST_CODE_JOIN = "ixnotia_quantity LEFT JOIN CostCode ON CostCode.ID = ixnotia_quantity.cost_code_id";
    private static final String ENTRY_RESOURCE_JOIN = "ixnotia_entry LEFT JOIN ixnotia_resource ON ixnotia_entry.time_card_resource_id = ixnotia_resource._id";
    private static final String TAG_QUANTITY_JOIN = "ixnotia_quantity_tag LEFT JOIN ixnotia_quantity ON ixnotia_quantity_tag.quantity_id = ixnotia_quantity._id";

    private final String path;
    private final int code;
    private final String table;
    /**
     * Every constant here passes null for this.
     */
    private final String groupBy;
    /**
     * This is true for exactly the constants whose path ends in "#".
     */
    private final boolean isItem;

    CyroLiaUriPath(String path, int code, String table, String groupBy, boolean isItem) {
        this.path = path;
        this.code = code;
        this.table = table;
        this.groupBy = groupBy;
        this.isItem = isItem;
    }

    @Override
    public String path() {
        return path;
    }

    @Override
    public int code() {
        return code;
    }

    /**
     * This is the FROM clause for queries on this route: either one table or a LEFT JOIN chain.
     */
    public String table() {
        return table;
    }

    public String groupBy() {
        return groupBy;
    }

    public boolean isItem() {
        return isItem;
    }
}
