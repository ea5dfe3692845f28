/*
 * Concrete resource record that hands its twenty-four values to the AutoValue parent and converts
 * a subset of them into ContentValues for storage.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import java.util.List;

public final class ResourceContentValues extends $AutoValue_Resource {

  public ResourceContentValues(@NonNull String payClassGuid, @NonNull String payClassCode,
      Boolean isPerDiem, Double subsistence, @NonNull List<PayAdjustment> payAdjustments,
      String linkedToId, Double meterOn, Double meterOff, @NonNull String id,
      @NonNull String name, boolean isProvider, int position, String note,
      Double externalRefDate, @NonNull String timeStamp, @NonNull String breakOne,
      @NonNull String breakTwo, @NonNull String startTime, @NonNull String endTime,
      @NonNull String mealOneStartTime, @NonNull String mealOneEndTime,
      @NonNull String mealTwoStartTime, @NonNull String mealTwoEndTime,
      @NonNull List<TimeCardEntry> hours) {
    super(payClassGuid, payClassCode, isPerDiem, subsistence, payAdjustments, linkedToId, meterOn,
        meterOff, id, name, isProvider, position, note, externalRefDate, timeStamp, breakOne,
        breakTwo, startTime, endTime, mealOneStartTime, mealOneEndTime, mealTwoStartTime,
        mealTwoEndTime, hours);
  }

  @NonNull
  @Override
  public final ContentValues toValues() {
    ContentValues values = new ContentValues(24);
    values.put("per_diem", isPerDiem());
    values.put("subsistence", getSubsistence());
    values.put("meter_on", getMeterOn());
    values.put("meter_off", getMeterOff());
    // Getter names differ from column names: getRowOrder fills "position", getBreak1 and getBreak2
    // fill "break_one" and "break_two", getLunchStart and getLunchEnd fill the meal-one columns,
    // and getMeal2Start and getMeal2End fill the meal-two columns.
    values.put("position", getRowOrder());
    values.put("note", getNote());
    values.put("break_one", getBreak1());
    values.put("break_two", getBreak2());
    values.put("start_time", getStartTime());
    values.put("end_time", getEndTime());
    values.put("meal_one_start_time", getLunchStart());
    values.put("meal_one_end_time", getLunchEnd());
    values.put("meal_two_start_time", getMeal2Start());
    values.put("meal_two_end_time", getMeal2End());
    return values;
  }
}
