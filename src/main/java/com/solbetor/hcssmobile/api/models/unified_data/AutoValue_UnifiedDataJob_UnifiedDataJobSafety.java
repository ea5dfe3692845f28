/*
 * Maps the safety part of a job, a single isActive flag, to and from a JSON object. The outer
 * class forwards the flag to AbstractNonEmployeeHolder. The nested GsonTypeAdapter writes any
 * EmployeeDto.JobSafety as {"isActive":...} and reads such an object back into an
 * AutoValue_UnifiedDataJob_UnifiedDataJobSafety.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_UnifiedDataJob_UnifiedDataJobSafety extends AbstractNonEmployeeHolder {

  public AutoValue_UnifiedDataJob_UnifiedDataJobSafety(
      final boolean isActive) {
    super(isActive);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmployeeDto.JobSafety> {

    /**
     * Boolean adapter fetched from Gson on first use and reused for later reads and writes.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;

    public final Gson gson;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final String toString() {
      return "TypeAdapter(UnifiedDataJob.UnifiedDataJobSafety)";
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(
        final JsonWriter jsonWriter,
        final EmployeeDto.JobSafety object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
      } else {
        jsonWriter.beginObject();
        jsonWriter.name("isActive");
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        // Save the 'adapter' local variable back
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        // The primitive flag is boxed for the adapter, so the output always holds true or false.
        booleanAdapter.write(jsonWriter, object.isActive());
        jsonWriter.endObject();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final EmployeeDto.JobSafety read(
        final JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and returned as null, rather than as an object with a false flag.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays false when isActive is absent or null, so an empty object {} reads the same as
      // {"isActive":false}.
      boolean isActive1 = false;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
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
          // Every key other than isActive is skipped, and a repeated isActive keeps its last
          // value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UnifiedDataJob_UnifiedDataJobSafety(
          isActive1);
    }
  }
}
