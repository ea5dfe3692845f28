/*
 * Holds a pay class with a master guid and a library flag, passing its eight constructor values to
 * $AutoValue_LibraryPayClass and copying the resulting fields into an eight-entry ContentValues
 * row.
 */
package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

public final class LibraryPayClass extends $AutoValue_LibraryPayClass {

    public LibraryPayClass(String guid, String masterGuid, String altCode, String rateCode,
                           String description, double payRate, int isActive, boolean isLibrary) {
        super(guid, masterGuid, altCode, rateCode, description, payRate, isActive, isLibrary);
    }

    @Override
    public final ContentValues toContentValues() {

        ContentValues values = new ContentValues(8);

        // Field and key names differ: accountingCode goes under alt_code, code under rate_code,
        // and baseRate, a double here but text in JobPayClass, under pay_rate.
        values.put("guid", id);
        values.put("master_guid", masterGuid);
        values.put("alt_code", accountingCode);
        values.put("rate_code", code);
        values.put("description", description);
        values.put("pay_rate", baseRate);
        values.put("is_active", active);
        values.put("is_library", isLibrary);

        return values;

    }
}
