package routing;

import app.provider.UriRoute;

/**
 * The routes of the material provider: each has its path under the authority, its match code, the
 * table (or join) it reads and writes, and for grouped routes the GROUP BY column. The joined
 * routes carry the entry's template, cost code and vendor; the "mj" routes add the time card's
 * quantities (ixnotia_quantity) by cost code.
 */
public enum MaterialUri implements UriRoute {
    MATERIAL_ENTRY("material_entry", 1, "MaterialEntry", null, false),
    MATERIAL_ENTRY_MJ_QUANTITY("material_entry/mj_quantity", 2,
            MaterialUri.ENTRY_DETAILS
                    + " LEFT JOIN ixnotia_quantity ON ixnotia_quantity.cost_code_id = MaterialEntry.cost_code_id",
            null, false),
    MATERIAL_ENTRY_ALL_ENTRIES("material_entry/all", 3, MaterialUri.ENTRY_DETAILS, null, false),
    // an entry's detail also shows its cost-code tag
    MATERIAL_ENTRY_ALL_ENTRIES_ID("material_entry/all/#", 4, MaterialUri.ENTRY_DETAILS
            + " LEFT JOIN NoteIndex_Phrases ON NoteIndex_Phrases.GUID = MaterialEntry.cost_code_tag_guid", null, true),
    // the event's rows also carry the entry's cost-code tag (EventMaterialHolder reads its code)
    MATERIAL_ENTRY_FOR_EVENTS("material_entry/events", 5, MaterialUri.ENTRY_DETAILS
            + " LEFT JOIN NoteIndex_Phrases ON NoteIndex_Phrases.GUID = MaterialEntry.cost_code_tag_guid", null, false),
    MATERIAL_ENTRY_WITH_JOB("material_entry/job", 6,
            "MaterialEntry LEFT JOIN Job ON MaterialEntry.job_id = Job.ID",
            "MaterialEntry.date, MaterialEntry.job_id", false),
    MATERIAL_ENTRY_FOR_MJ_TIME_CARD("material_entry/mj_time_card", 7,
            MaterialUri.ENTRY_DETAILS
                    + " LEFT JOIN ixnotia_quantity ON ixnotia_quantity.cost_code_id = MaterialEntry.cost_code_id"
                    + " LEFT JOIN ixnotia ON ixnotia._id = ixnotia_quantity.time_card_id",
            null, false),
    COST_CODE_MATERIAL("cost_code_material", 8, "CostCodeMaterials", null, false),
    COST_CODE_MATERIAL_FOR_MJ_QUANTITY("cost_code_material/mj_quantity", 9,
            MaterialUri.COST_CODE_TEMPLATES, null, false),
    COST_CODE_MATERIAL_FOR_MJ_TIME_CARD("cost_code_material/mj_time_card", 10,
            MaterialUri.COST_CODE_TEMPLATES
                    + " JOIN ixnotia ON ixnotia._id = ixnotia_quantity.time_card_id",
            null, false),
    MATERIAL_TEMPLATE("material_template", 11, "MaterialTemplate", null, false),
    VENDOR("vendor", 12, "Vendor", null, false),
    // one entry, as its detail, its T&M check and the time card's quantities update it
    MATERIAL_ENTRY_ID("material_entry/#", 13, "MaterialEntry", null, true);

    /** An entry with its template, cost code and vendor. */
    private static final String ENTRY_DETAILS = "MaterialEntry"
            + " LEFT JOIN MaterialTemplate ON MaterialEntry.material_template_id = MaterialTemplate._id"
            + " LEFT JOIN CostCode ON MaterialEntry.cost_code_id = CostCode.ID"
            + " LEFT JOIN Vendor ON MaterialEntry.vendor_id = Vendor._id";

    /** A cost code's materials with their templates and the time card quantities of that code. */
    private static final String COST_CODE_TEMPLATES = "CostCodeMaterials"
            + " JOIN MaterialTemplate ON MaterialTemplate.material_code = CostCodeMaterials.code"
            + " AND MaterialTemplate.job_id = CostCodeMaterials.job"
            + " JOIN CostCode ON CostCode.Code = CostCodeMaterials.costCode AND CostCode.JobID = CostCodeMaterials.job"
            + " JOIN ixnotia_quantity ON ixnotia_quantity.cost_code_id = CostCode.ID";

    private final String path;
    private final int code;
    private final String table;
    private final String groupBy;
    private final boolean isItem;

    MaterialUri(String path, int code, String table, String groupBy, boolean isItem) {
        this.path = path;
        this.code = code;
        this.table = table;
        this.groupBy = groupBy;
        this.isItem = isItem;
    }

    /** Path segment appended to MaterialContract.BASE_URI. */
    @Override
    public String path() {
        return path;
    }

    @Override
    public int code() {
        return code;
    }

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
