/*
 * Concrete time entry whose toValues keeps only the three rate hours, as hours, overtime_hours and
 * double_hours; tag and slot are not written.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

public final class TimeCardEntryData extends $AutoValue_TimeCardEntry {
    public TimeCardEntryData(String tagCode, String tagId, Double rate1Hours, Double rate2Hours, Double rate3Hours, int slot) {
        super(tagCode, tagId, rate1Hours, rate2Hours, rate3Hours, slot);
    }

    @Override
    public final ContentValues toValues() {
        ContentValues entryValues = new ContentValues(6);
        // A null rate is stored as null, since the fields are boxed Doubles.
        entryValues.put("hours", rate1Hours);
        entryValues.put("overtime_hours", rate2Hours);
        entryValues.put("double_hours", rate3Hours);
        return entryValues;
    }
}
