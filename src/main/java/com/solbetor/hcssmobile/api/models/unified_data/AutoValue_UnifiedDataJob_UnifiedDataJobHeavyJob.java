/*
 * Maps the heavy-job part of a job to and from a JSON object with the keys guid, startOfPayWeek
 * and isActive. The outer class forwards its three values to HeavyJobInfo. The nested
 * GsonTypeAdapter writes any EmployeeDto.JobHeavyJob through its getters and reads JSON into an
 * AutoValue_UnifiedDataJob_UnifiedDataJobHeavyJob. It keeps two lazily fetched adapters, one for
 * strings and one for the boolean flag, each shared by every use of its type.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_UnifiedDataJob_UnifiedDataJobHeavyJob extends HeavyJobInfo {

  public AutoValue_UnifiedDataJob_UnifiedDataJobHeavyJob(
      final String guid,
      final String startOfPayWeek,
      final boolean isActive) {
    super(guid, startOfPayWeek, isActive);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmployeeDto.JobHeavyJob> {

    /**
     * Shared by guid and startOfPayWeek in both directions, and set on first use.
     */
    public volatile TypeAdapter<String> stringAdapter;

    /**
     * Used only for isActive. It is fetched from Gson the first time a flag is written or read.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;

    public final Gson gson;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final String toString() {
      return "TypeAdapter(UnifiedDataJob.UnifiedDataJobHeavyJob)";
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(
        final JsonWriter jsonWriter,
        final EmployeeDto.JobHeavyJob object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
      } else {
        jsonWriter.beginObject();
        jsonWriter.name("guid");
        // Null strings are written as an explicit JSON null, so both string keys appear in the
        // output even when unset.
        if (object.getGuid() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          // Save the 'adapter' local variable back
          if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter;
          }
          stringAdapter.write(jsonWriter, object.getGuid());
        }
        jsonWriter.name("startOfPayWeek");
        if (object.getStartOfPayWeek() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter1 = this.stringAdapter;
          // Save the 'adapter' local variable back
          if (stringAdapter1 == null) {
            stringAdapter1 = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter1;
          }
          stringAdapter1.write(jsonWriter, object.getStartOfPayWeek());
        }
        jsonWriter.name("isActive");
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        // Save the 'adapter' local variable back
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        // isActive is a primitive and is boxed for the Boolean adapter, so it is always written as
        // true or false and never as null.
        booleanAdapter.write(jsonWriter, object.isActive());
        jsonWriter.endObject();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final EmployeeDto.JobHeavyJob read(
        final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the defaults when a key is absent or null: the strings stay null and isActive
      // stays false. For example, {"guid":"g"} reads as guid g, startOfPayWeek null and isActive
      // false.
      String guid1 = null;
      String startOfPayWeek1 = null;
      boolean isActive1 = false;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, which keeps a JSON null from
        // reaching the boolean unboxing in the isActive case.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "guid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            // Save the 'adapter' local variable back
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            guid1 = stringAdapter.read(jsonReader);
            break;
          }
          case "startOfPayWeek": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            // Save the 'adapter' local variable back
            if (stringAdapter1 == null) {
              stringAdapter1 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            startOfPayWeek1 = stringAdapter1.read(jsonReader);
            break;
          }
          case "isActive": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            // Save the 'adapter' local variable back
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            isActive1 = booleanAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields do
          // not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UnifiedDataJob_UnifiedDataJobHeavyJob(
          guid1,
          startOfPayWeek1,
          isActive1);
    }
  }
}
