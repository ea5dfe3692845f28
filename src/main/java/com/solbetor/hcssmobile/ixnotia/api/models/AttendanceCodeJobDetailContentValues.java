/*
 * Concrete AttendanceCodeJobDetail that stores its three values as a ContentValues row.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

public final class AttendanceCodeJobDetailContentValues extends $AutoValue_AttendanceCodeJobDetail {

  public AttendanceCodeJobDetailContentValues(
      @NonNull String id,
      boolean isExcluded,
      double factor) {
    super(id, isExcluded, factor);
  }

  @NonNull
  @Override
  public final ContentValues toContentValues() {
    ContentValues contentValues = new ContentValues(3);
    // The id goes to "attendance_code_guid" and the factor to "rate", so code reading this row
    // must use these column names, not the JSON keys.
    contentValues.put("attendance_code_guid", getId());
    contentValues.put("is_excluded", isExcluded());
    contentValues.put("rate", getFactor());
    return contentValues;
  }
}
