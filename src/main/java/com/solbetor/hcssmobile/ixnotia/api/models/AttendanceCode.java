/*
 * Describes an attendance code as an immutable AutoValue type. Gson fills its fields from the JSON
 * keys named in @SerializedName and reads and writes it through the adapter returned by
 * typeAdapter. Each instance can also turn itself into ContentValues for storage, and subclasses
 * supply that step.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AttendanceCode {
  /** Create a {@link TypeAdapter} for this class. */
  @NonNull
  public static TypeAdapter<AttendanceCode> typeAdapter(@NonNull Gson gson) {
    // Each call builds a new adapter bound to the given Gson instance.
    return new $AutoValue_AttendanceCode.GsonTypeAdapter(gson);
  }

  @SerializedName("ID")
  @NonNull
  public abstract String getId();

  @SerializedName("Code")
  @NonNull
  public abstract String getCode();

  @SerializedName("Description")
  @NonNull
  public abstract String getDescription();

  @SerializedName("Slot")
  public abstract int getSlot();

  @SerializedName("IsEmployeeCategory")
  public abstract boolean isEmployeeCategory();

  @SerializedName("ExcludeFromCalculationByApprovalRule")
  public abstract boolean getExcludeFromCalculationByApprovalRule();

  /**
   * @return {@link ContentValues} to be used when persisting this element.
   */
  @NonNull
  public abstract ContentValues toContentValues();
}
