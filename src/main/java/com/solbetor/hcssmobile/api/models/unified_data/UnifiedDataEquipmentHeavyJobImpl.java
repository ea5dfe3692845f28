/*
 * Concrete equipment HeavyJob part that passes all six values to its superclass and turns them
 * into one database row.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import android.content.ContentValues;

public final class UnifiedDataEquipmentHeavyJobImpl extends $AutoValue_UnifiedDataEquipment_EquipmentHeavyJob {
    public UnifiedDataEquipmentHeavyJobImpl(
            String guid,
            String accountingCode,
            String groupCode,
            String defaultPayClassCode,
            boolean isActive,
            boolean isLibrary) {
        super(guid, accountingCode, groupCode, defaultPayClassCode, isActive, isLibrary);
    }

    @Override
    public final ContentValues toContentValues() {
        // Column names differ from the JSON keys: groupCode goes to equipment_grouping and
        // defaultPayClassCode to pay_class_id, while both flags are put as Boolean values.
        ContentValues values = new ContentValues(6);

        values.put("guid", getGuid());
        values.put("accounting_code", getAccountingCode());
        values.put("equipment_grouping", getGroupCode());
        values.put("pay_class_id", getDefaultPayClassCode());
        values.put("is_active", isActive());
        values.put("is_library", isLibrary());

        return values;
    }
}
