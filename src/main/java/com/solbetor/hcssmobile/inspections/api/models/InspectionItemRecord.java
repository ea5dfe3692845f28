/*
 * Concrete item record. toContentValues maps its five fields to column keys and stores the
 * category guid under InspectionCategoryId rather than under ParentGuid.
 */
package com.solbetor.hcssmobile.inspections.api.models;

import android.content.ContentValues;

public final class InspectionItemRecord extends $AutoValue_InspectionItem {

    @Override
    public final ContentValues toContentValues() {
        // Sized for exactly the five values put below.
        ContentValues cv = new ContentValues(5);
        cv.put("Guid", getGuid());
        cv.put("Name", getName());
        cv.put("InspectionCategoryId", getCategoryGuid());
        cv.put("IsActive", isActive());
        cv.put("SortOrder", getSortOrder());
        return cv;
    }

    public InspectionItemRecord(int sortOrder, String guid, String name, String categoryGuid, boolean isActive) {
        super(sortOrder, guid, name, categoryGuid, isActive);
    }

}
