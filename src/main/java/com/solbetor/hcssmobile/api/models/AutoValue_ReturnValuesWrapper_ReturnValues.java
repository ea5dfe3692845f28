/*
 * Converts the record with TotalEmployeeSkills and MaxSyncTimestamp to and from a JSON object,
 * through a Gson TypeAdapter nested in a concrete subclass whose constructor passes an int count
 * and a string timestamp to its parent. write always emits both keys. read starts from a count of
 * 0 and a null timestamp, then overwrites each with any non-null value found. Integer and String
 * delegates are fetched lazily from the supplied Gson and shared by both methods.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_ReturnValuesWrapper_ReturnValues extends ReturnValues2 {
  public AutoValue_ReturnValuesWrapper_ReturnValues(final int totalEmployeeSkills, final String maxSyncTimestamp) {
    super(totalEmployeeSkills, maxSyncTimestamp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReturnValuesWrapper.ReturnValues> {

    public final Gson gson;

    /**
     * Each delegate is null until first needed; volatile lets other threads see the stored
     * adapter, and a concurrent first use only repeats the lookup.
     */
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final ReturnValuesWrapper.ReturnValues object) throws IOException {
      // A null record is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();
      jsonWriter.name("TotalEmployeeSkills");
      // The count is written without a null check, so TotalEmployeeSkills always appears as a
      // number and never as null.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getTotalEmployeeSkills());
      jsonWriter.name("MaxSyncTimestamp");
      // Only the timestamp can be null, and then it is written as an explicit JSON null.
      if (object.getMaxSyncTimestamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMaxSyncTimestamp());
      }
      jsonWriter.endObject();
    }

    @Override
    public final ReturnValuesWrapper.ReturnValues read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // 0 is the value used when TotalEmployeeSkills is missing or null, so a payload without the
      // key cannot be told apart from a real count of zero.
      int totalEmployeeSkills = 0;
      String maxSyncTimestamp = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming null values here also keeps the int from being assigned a null Integer, which
        // unboxing would reject.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "TotalEmployeeSkills": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer read is unboxed into the int; for example {"TotalEmployeeSkills":7}
            // gives 7 and leaves the timestamp null.
            totalEmployeeSkills = integerAdapter.read(jsonReader);
            break;
          }
          case "MaxSyncTimestamp": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            maxSyncTimestamp = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped with their entire value.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace before the record is built.
      jsonReader.endObject();
      return new AutoValue_ReturnValuesWrapper_ReturnValues(totalEmployeeSkills, maxSyncTimestamp);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "ReturnValuesWrapper.ReturnValues" + ")";
    }
  }
}
