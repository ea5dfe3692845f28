/*
 * Declares the job-specific settings of an attendance code, an exclusion flag and a factor, as an
 * AutoValue type. Gson reads and writes it through the adapter from typeAdapter, keyed by the JSON
 * names in @SerializedName, and a subclass supplies the conversion to ContentValues.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AttendanceCodeJobDetail {

  /** Create a {@link TypeAdapter} for this class. */
  @NonNull
  public static TypeAdapter<AttendanceCodeJobDetail> typeAdapter(@NonNull Gson gson) {
    return new $AutoValue_AttendanceCodeJobDetail.GsonTypeAdapter(gson);
  }

  @SerializedName("ID")
  @NonNull
  public abstract String getId();

  @SerializedName("IsExcluded")
  public abstract boolean isExcluded();

  @SerializedName("Factor")
  public abstract double getFactor();

  public abstract ContentValues toContentValues();
}
