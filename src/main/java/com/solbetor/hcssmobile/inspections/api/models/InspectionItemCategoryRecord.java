/*
 * Concrete category record. toContentValues maps its five fields to column keys and stores the
 * form guid under InspectionFormId rather than under ParentGuid.
 */
package com.solbetor.hcssmobile.inspections.api.models;

import android.content.ContentValues;

public final class InspectionItemCategoryRecord extends $AutoValue_InspectionItemCategory {

    @Override
    public final ContentValues toContentValues() {
        // Capacity 5 matches the five puts below.
        ContentValues cv = new ContentValues(5);
        cv.put("Guid", getGuid());
        cv.put("Name", getName());
        cv.put("InspectionFormId", getFormGuid());
        cv.put("IsActive", isActive());
        cv.put("SortOrder", getSortOrder());
        return cv;
    }

    public InspectionItemCategoryRecord(int sortOrder, String guid, String name, String formGuid, boolean isActive) {
        super(sortOrder, guid, name, formGuid, isActive);
    }

}
