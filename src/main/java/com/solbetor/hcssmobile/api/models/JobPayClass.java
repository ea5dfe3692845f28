/*
 * Holds a pay class's id, description, base rate and active flag and copies them into a four-entry
 * ContentValues row keyed by column name. baseRate is text here and is stored as it is under
 * pay_rate.
 */
package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

public final class JobPayClass extends $AutoValue_JobPayClass {

    public JobPayClass(String payClassId, String description, String baseRate, int active){
        super(payClassId, description, baseRate, active);
    }

    @Override
    public final ContentValues toContentValues() {

        ContentValues values = new ContentValues(4);

        values.put("pay_class_id", payClassId);
        values.put("description",  description);
        values.put("pay_rate", baseRate);
        values.put("is_active", active);

        return values;
    }
}
