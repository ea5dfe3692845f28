/*
 * Gson streaming adapter and concrete class for InspectionParticipant, a record with one property:
 * an employee identifier under the wire key "employeeID". write emits a one-key object, or a JSON
 * null for a null participant. read tolerates unknown keys and null values, then builds the value
 * through the superclass constructor.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;


public final class AutoValue_InspectionParticipant extends InspectionParticipantValue {

  public static final class GsonTypeAdapter extends TypeAdapter {

    /**
     * The only delegate this adapter needs. It starts null and is filled from gson on the first
     * write or read that has a non-null employee identifier.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
      InspectionParticipant object = (InspectionParticipant) o;
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key uses "ID" while the accessor uses "Id". read matches this exact spelling.
      jsonWriter.name("employeeID");
      if (object.employeeId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.employeeId());
      }
      jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String employeeId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so both {"employeeID": null} and {} lead to super(null); what
        // happens then is decided by InspectionParticipantValue.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "employeeID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            employeeId = stringAdapter.read(jsonReader);
            continue;
          }
          // The value of any other key is skipped, so extra properties do not break reading.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Called only after endObject has consumed the closing brace, so the reader is already past
      // this object.
      return new AutoValue_InspectionParticipant(employeeId);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(InspectionParticipant)";
    }

  }

  public AutoValue_InspectionParticipant(
      String employeeId) {
    super(employeeId);
  }

}
