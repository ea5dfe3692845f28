/*
 * Concrete AttendanceCode that passes its six values unchanged to its AutoValue parent and maps
 * them to storage columns.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

public final class AttendanceCodeContentValues extends $AutoValue_AttendanceCode {

  public AttendanceCodeContentValues(
      @NonNull String id, @NonNull String code, @NonNull String description, int slot,
      boolean isEmployeeCategory, boolean excludeFromCalculationByApprovalRule) {
    super(id, code, description, slot, isEmployeeCategory, excludeFromCalculationByApprovalRule);
  }

  @NonNull
  @Override
  public final ContentValues toContentValues() {
    // Capacity 6 matches the six columns put below. Getter names differ from column names: for
    // example, getId goes to "guid" and getSlot goes to "position".
    ContentValues contentValues = new ContentValues(6);
    contentValues.put("guid", getId());
    contentValues.put("code", getCode());
    contentValues.put("description", getDescription());
    contentValues.put("position", getSlot());
    contentValues.put("is_employee",
        isEmployeeCategory());
    contentValues.put(
        "is_excluded",
        getExcludeFromCalculationByApprovalRule());
    return contentValues;
  }
}
