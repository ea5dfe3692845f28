/*
 * Concrete equipment record that hands its eight values to the superclass and maps the top-level
 * text fields and fueler flag to a ContentValues row.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import android.content.ContentValues;

public final class UnifiedDataEquipmentImpl extends $AutoValue_UnifiedDataEquipment {
    public UnifiedDataEquipmentImpl(
            String masterGuid,
            String code,
            String description,
            String gpsTag,
            boolean isActive,
            boolean isFueler,
            UnifiedDataEquipmentBase.EquipmentHeavyJobBase heavyJob,
            UnifiedDataEquipmentBase.EquipmentSafetyBase safety) {
        super(masterGuid, code, description, gpsTag, isActive, isFueler, heavyJob, safety);
    }

    @Override
    public final ContentValues toContentValues() {
        // Five columns are written: the active flag and the heavyJob and safety parts are not in
        // this row, and gpsTag is stored as gps_id.
        ContentValues values = new ContentValues(8);

        values.put("master_guid", getMasterGuid());
        values.put("code", getCode());
        values.put("description", getDescription());
        values.put("gps_id", getGpsId());
        values.put("is_fueler", isFueler());

        return values;
    }
}
