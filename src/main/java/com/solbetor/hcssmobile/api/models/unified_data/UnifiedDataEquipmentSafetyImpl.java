/*
 * Concrete equipment Safety part that keeps one active flag and writes it as the single is_active
 * column.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import android.content.ContentValues;

public final class UnifiedDataEquipmentSafetyImpl extends $AutoValue_UnifiedDataEquipment_EquipmentSafety {
    public UnifiedDataEquipmentSafetyImpl(boolean isActive) {
        super(isActive);
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues(1);

        values.put("is_active", isActive());

        return values;
    }
}
