/*
 * Defines a time-card hour value plus a Gson TypeAdapter that converts TimeCardHour objects to and
 * from JSON objects with the keys EmployeeID, JobCode, JobJMGuid, RateType, TagID and NumHours.
 * write emits these six keys in that order. read walks the keys in any order, ignores unknown keys
 * and null values, and returns a new AutoValue_TimeCardHour. The String, Integer and Double
 * adapters are each fetched from Gson when first needed and cached in volatile fields shared by
 * later calls.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_TimeCardHour extends TimeCardHour2 {

  /**
   * numHours is a boxed Double and may be null. rateType is a primitive int, which read sets to 0
   * when the key is absent.
   */
  public AutoValue_TimeCardHour(
      String employeeId,
      String jobCode,
      String jobJmGuid,
      int rateType,
      String tagId,
      Double numHours) {
    super(employeeId, jobCode, jobJmGuid, rateType, tagId, numHours);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TimeCardHour> {

    public final Gson gson;
    /**
     * Used for the four string keys, both when writing and when reading.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Used only for RateType, in both directions.
     */
    public volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Used only for NumHours, in both directions.
     */
    public volatile TypeAdapter<Double> doubleAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter out, TimeCardHour value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("EmployeeID");
      if (value.getEmployeeId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getEmployeeId());
      }
      out.name("JobCode");
      if (value.getJobCode() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getJobCode());
      }
      out.name("JobJMGuid");
      if (value.getJobJmGuid() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getJobJmGuid());
      }
      // RateType is written without a null check, so the value from getRateType always goes
      // through the Integer adapter, 0 included.
      out.name("RateType");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(out, value.getRateType());
      out.name("TagID");
      if (value.getTagId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getTagId());
      }
      // A null NumHours is passed to nullValue, which keeps absent hours distinct from 0.0.
      out.name("NumHours");
      if (value.getNumHours() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
        }
        doubleAdapter.write(out, value.getNumHours());
      }
      out.endObject();
    }

    @Override
    public final TimeCardHour read(JsonReader in) throws IOException {
      // A top-level JSON null returns null instead of an object with default fields.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String employeeId = null;
      String jobCode = null;
      String jobJmGuid = null;
      // These locals hold the results when a key is missing or null: null for the strings and
      // numHours, 0 for rateType. For example, {"EmployeeID":"E1","RateType":null} yields rateType
      // 0 and numHours null.
      int rateType = 0;
      String tagId = null;
      Double numHours = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // This null check is what keeps the RateType case from unboxing a null Integer into
        // rateType.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "EmployeeID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            employeeId = stringAdapter.read(in);
            break;
          }
          case "JobCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            jobCode = stringAdapter.read(in);
            break;
          }
          case "JobJMGuid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            jobJmGuid = stringAdapter.read(in);
            break;
          }
          case "RateType": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer adapter returns a boxed value that is unboxed here; a non-integer number
            // such as 1.5 makes it throw rather than round.
            rateType = integerAdapter.read(in);
            break;
          }
          case "TagID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            tagId = stringAdapter.read(in);
            break;
          }
          case "NumHours": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            numHours = doubleAdapter.read(in);
            break;
          }
          // Unrecognised keys are skipped whole, nested values included, so extra fields do not
          // break reading.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // A new instance is returned even if no known key was present, with every field at its
      // default.
      return new AutoValue_TimeCardHour(
          employeeId,
          jobCode,
          jobJmGuid,
          rateType,
          tagId,
          numHours);
    }

    @NonNull
    @Override
    public final String toString() {
      return "TypeAdapter(TimeCardHour)";
    }
  }
}
