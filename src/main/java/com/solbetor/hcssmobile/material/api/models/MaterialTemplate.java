/*
 * Concrete material template that the JSON adapter builds. It converts itself into ContentValues
 * whose column names differ from both the Java and the JSON names.
 */
package com.solbetor.hcssmobile.material.api.models;

import android.content.ContentValues;

public final class MaterialTemplate extends $AutoValue_MaterialTemplate {
    public MaterialTemplate(
            final java.lang.String guid,
            final java.lang.String code,
            final java.lang.String description,
            final java.lang.String type,
            final java.lang.String unit,
            final java.lang.String purchaseOrder
    ) {
        // The parameter named unit is passed on as unitOfMeasurement.
        super(guid, code, description, type, unit, purchaseOrder);
    }

    @Override
    public ContentValues toContentValues() {
        // Six puts, hence capacity 6. guid keeps its name, code becomes material_code,
        // unitOfMeasurement becomes unit, and purchaseOrder becomes purchase_order. description
        // and type keep their names.
        final ContentValues values = new ContentValues(6);
        values.put("guid", getId());
        values.put("material_code", getCode());
        values.put("description", getDescription());
        values.put("type", getType());
        values.put("unit", getUnitOfMeasurement());
        values.put("purchase_order", getPurchaseOrder());
        return values;
    }
}
