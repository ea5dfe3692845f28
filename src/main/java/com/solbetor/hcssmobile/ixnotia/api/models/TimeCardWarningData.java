/*
 * Concrete time card warning whose getContentValues maps each field to a database column. The
 * component list is stored as a JSON array string.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import java.util.List;

public final class TimeCardWarningData extends TimeCardWarning2 {
    public TimeCardWarningData(String warningGuid, String description, boolean hardStop, int itemNumber, int reviewItemType, boolean custom, int customWarningNumber, List<WarningComponent> componentList) {
        super(warningGuid, description, hardStop, itemNumber, reviewItemType, custom, customWarningNumber, componentList);
    }

    @Override
    public final ContentValues getContentValues() {
        ContentValues values = new ContentValues(8);

        values.put("guid", warningGuid);
        values.put("description", description);
        values.put("is_hard_stop", hardStop);
        values.put("item_number", itemNumber);
        values.put("review_item_type", reviewItemType);
        values.put("is_custom", custom);
        values.put("custom_item_type", customWarningNumber);

        // A null list leaves components_json_array unset rather than storing the text null.
        // Otherwise the list is serialized with the shared Gson held in
        // TimeCardWarning.GsonHolder.
        if (componentList != null) {
            values.put("components_json_array", TimeCardWarning.GsonHolder.gson.toJson(componentList));
        }

        return values;
    }
}
