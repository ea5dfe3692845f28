/*
 * Concrete EmployeeDto that passes all seven values to its superclass and writes a row with
 * capitalised column names.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import android.content.ContentValues;

public final class UnifiedDataJobImpl extends $AutoValue_UnifiedDataJob {
    public UnifiedDataJobImpl(String masterGuid, String code, String description, String businessUnitGuid, boolean isActive, EmployeeDto.JobHeavyJob heavyJob, EmployeeDto.JobSafety safety) {
        super(masterGuid, code, description, businessUnitGuid, isActive, heavyJob, safety);
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues(7);

        // Writes MasterGuid, Code, Description and IsActive; businessUnitGuid and the heavyJob and
        // safety parts are not included.
        values.put("MasterGuid", getMasterGuid());
        values.put("Code", getCode());
        values.put("Description", getDescription());
        values.put("IsActive", isActive());

        return values;
    }
}
