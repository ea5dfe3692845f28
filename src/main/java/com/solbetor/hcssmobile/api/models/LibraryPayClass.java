package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

public final class LibraryPayClass extends $AutoValue_LibraryPayClass {

    public LibraryPayClass(String guid, String masterGuid, String altCode, String rateCode,
                           String description, double payRate, int isActive, boolean isLibrary) {
        super(guid, masterGuid, altCode, rateCode, description, payRate, isActive, isLibrary);
    }

    @Override
    public final ContentValues toContentValues() {

        // Capacity 8 matches the eight puts below.
        ContentValues values = new ContentValues(8);

        values.put("guid", guid);
        values.put("master_guid", masterGuid);
        values.put("alt_code", altCode);
        values.put("rate_code", rateCode);
        values.put("description", description);
        // payRate is a double here, whereas JobPayClass writes a String under this key.
        values.put("pay_rate", payRate);
        // isActive is an int and isLibrary is a boolean, so readers get an Integer and a Boolean.
        values.put("is_active", isActive);
        values.put("is_library", isLibrary);

        return values;

    }
}
