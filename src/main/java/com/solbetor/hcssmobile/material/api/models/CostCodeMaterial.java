/*
 * Final cost-code material type that the JSON adapter's read instantiates. It also turns an
 * instance into ContentValues, renaming keys along the way.
 */
package com.solbetor.hcssmobile.material.api.models;

import android.content.ContentValues;

public final class CostCodeMaterial extends $AutoValue_CostCodeMaterial {
    public CostCodeMaterial(
            final java.lang.String costCode,
            final java.lang.String materialCode,
            final double quantityPerCostCodeUnit
    ) {
        super(costCode, materialCode, quantityPerCostCodeUnit);
    }

    @Override
    public ContentValues toContentValues() {
        // Capacity 3 matches the three puts. Column names differ from the JSON keys: materialCode
        // is stored as code, and the quantity as quantityPerCCUnit.
        final ContentValues values = new ContentValues(3);
        values.put("costCode", getCostCode());
        values.put("code", getMaterialCode());
        values.put("quantityPerCCUnit", getQuantityPerCostCodeUnit());
        return values;
    }
}
