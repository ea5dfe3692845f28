package com.solbetor.hcssmobile.inspections.provider;

import app.provider.UriRoute;

/**
 * The routes of the inspections provider: each has its path under the authority, its match code,
 * the table (or join) it reads and writes, and for the grouped routes the GROUP BY column.
 * Routes ending in "/#" address one row by the id at the end of the URI.
 */
public enum InspectionsUriType implements UriRoute {
    INSPECTION("inspection", 1, "Inspection", null, false),
    INSPECTION_ID("inspection/#", 2, "Inspection", null, true),
    INSPECTION_FROM_TEMPLATE("inspection/template/#", 3, "Inspection", null, false),
    INSPECTION_TEMPLATE("inspection_template", 4, "InspectionForm", null, false),
    INSPECTION_TEMPLATE_COUNT("inspection_template/count", 6,
            "InspectionFormCategory JOIN InspectionFormItem ON InspectionCategoryId = InspectionFormCategory.ID",
            "InspectionFormId", false),
    INSPECTION_ITEM_CATEGORY("inspection_item_category", 7, "InspectionFormCategory", null, false),
    INSPECTION_TEMPLATE_ITEM("inspection_template_item", 8, "InspectionFormItem", null, false),
    INSPECTION_ITEM("inspection_item", 9, "InspectionItem", null, false),
    INSPECTION_ITEM_ID("inspection_item/#", 10, "InspectionItem", null, true),
    INSPECTION_CATEGORY("inspection_category", 11,
            "InspectionItem JOIN InspectionFormItem ON InspectionFormItemId = InspectionFormItem.ID", null, false),
    INSPECTION_ITEM_GROUP("inspection_category/group", 12,
            "InspectionItem JOIN InspectionFormItem ON InspectionFormItemId = InspectionFormItem.ID",
            "InspectionCategoryId", false),
    INSPECTION_ITEM_FOLLOWUP("inspection_item_followup", 13,
            "InspectionItem JOIN Inspection ON InspectionItem.InspectionId = Inspection.ID", null, false),
    INSPECTION_ITEM_FOLLOWUP_ID("inspection_item_followup/#", 14, "InspectionItem", null, true);

    private final String path;
    private final int code;
    private final String table;
    private final String groupBy;
    private final boolean isItem;

    InspectionsUriType(String path, int code, String table, String groupBy, boolean isItem) {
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

    public String table() {
        return table;
    }

    public String groupBy() {
        return groupBy;
    }

    /** No route filters its groups. */
    public String having() {
        return null;
    }

    public boolean isItem() {
        return isItem;
    }
}
