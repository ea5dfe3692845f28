/*
 * Supplies the category cursor that the hazard tree adapter's filter swaps in when the user
 * searches. Each query returns categories whose own name matches the text, or that have a checkbox
 * item whose name matches it, ignoring case. The adapter's fragment flag picks the source on every
 * call: categories joined with items recorded for the current activity, or the business unit's
 * template categories in SortOrder. The business unit, activity id and resolver are read from the
 * adapter at query time.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedHazardsCheckboxCategoryJoinGroupByColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateHazardCheckboxCategoryColumns;
import com.solbetor.hcssmobile.safety.jha.HazardsJhaFragment.CheckboxTreeAdapter;

/*
FilterQueryProvider that relies on runQuery() to provide a filtered query.
 */
public final class CheckboxFilterQueryProvider implements FilterQueryProvider {
    /**
     * Gives access to the resolver, the two ids and the fragment's filter flag. The provider is
     * built in the adapter's field initializer, before the adapter's constructor assigns those
     * fields, so they must only be read inside runQuery.
     */
    public final CheckboxTreeAdapter adapter;

    public CheckboxFilterQueryProvider(CheckboxTreeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Cursor runQuery(CharSequence constraint) {
        // Wraps the search text so LIKE matches it anywhere in a name; for example "fall" becomes
        // "%fall%" and, with COLLATE NOCASE, matches "Falls From Height".
        String pattern = "%" + constraint + "%";
        // Recorded-only mode. The pattern is bound twice, first for the item-name subquery and
        // then for the category name, after the business unit and activity ids; no sort order is
        // given.
        if (adapter.fragment.filterChecked) {
            return adapter.resolver.query(
                    JhaRecordedHazardsCheckboxCategoryJoinGroupByColumns.uri,
                    new String[]{"JHATemplateHazardsCheckboxCategory.ID AS Category_ID",
                            "JHATemplateHazardsCheckboxCategory.Name AS Category_Name",
                            "JHATemplateHazardsCheckboxItem.Name AS Item_Name"},
                    "(BusinessUnitId = ? AND " +
                            "RecordedActivityId = ? AND (" +
                            "Category_ID = " +
                            "(SELECT TemplateCategoryId FROM " +
                            "JHATemplateHazardsCheckboxItem WHERE " +
                            "TemplateCategoryId = Category_ID" +
                            " AND Item_Name LIKE ? COLLATE NOCASE ))" +
                            " OR Category_Name LIKE ? COLLATE NOCASE )",
                    new String[]{
                            String.valueOf(adapter.businessUnitId),
                            String.valueOf(adapter.recordedActivityId),
                            pattern, pattern},
                    null);

        } else {
            // Template mode: the same two name tests, bound after the business unit id, with
            // categories kept in their SortOrder.
            return adapter.resolver.query(
                    JhaTemplateHazardCheckboxCategoryColumns.uri,
                    new String[]{"SortOrder", "JHATemplateHazardsCheckboxCategory.ID AS Category_ID",
                            "JHATemplateHazardsCheckboxCategory.Name AS Category_Name"},
                    "(BusinessUnitId = ? AND " +
                            "(Category_ID = " +
                            "( SELECT TemplateCategoryId FROM " +
                            "JHATemplateHazardsCheckboxItem WHERE " +
                            "TemplateCategoryId = Category_ID" +
                            " AND Name LIKE ? COLLATE NOCASE ))" +
                            " OR Category_Name LIKE ? COLLATE NOCASE )",
                    new String[]{String.valueOf(adapter.businessUnitId), pattern, pattern},
                    "SortOrder ASC");
        }
    }
}
