/*
 * Holds a pay item's number, owner code and description and copies them unchanged into a
 * three-entry ContentValues row through toContentValues2, keyed PayItemNumber, OwnerCode and
 * Description.
 */
package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

public final class PayItem extends $AutoValue_PayItem {

    public PayItem(String payItemNumber, String ownerCode, String description){
        super(payItemNumber, ownerCode, description);
    }

    @Override
    public final ContentValues toContentValues2() {
        ContentValues values = new ContentValues(3);

        values.put("PayItemNumber",     payItemNumber);
        values.put("OwnerCode",         ownerCode);
        values.put("Description",       description);

        return values;
    }

}
