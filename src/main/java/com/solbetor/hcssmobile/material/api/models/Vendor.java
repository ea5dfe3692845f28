/*
 * Final vendor type that the JSON adapter instantiates; it also exports its four values as
 * ContentValues.
 */
package com.solbetor.hcssmobile.material.api.models;

import android.content.ContentValues;

public final class Vendor extends $AutoValue_Vendor {
    public Vendor(
            final java.lang.String guid,
            final java.lang.String accountingCode,
            final java.lang.String code,
            final java.lang.String description
    ) {
        super(guid, accountingCode, code, description);
    }

    @Override
    public ContentValues toContentValues() {
        // Capacity 4 for four puts. accountingCode becomes accounting_code, while guid, code and
        // description keep their names.
        final ContentValues values = new ContentValues(4);
        values.put("guid", getId());
        values.put("accounting_code", getAccountingCode());
        values.put("code", getCode());
        values.put("description", getDescription());
        return values;
    }
}
