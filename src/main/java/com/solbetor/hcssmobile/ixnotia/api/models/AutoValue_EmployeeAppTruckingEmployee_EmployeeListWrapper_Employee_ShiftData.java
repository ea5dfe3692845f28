/*
 * Holds one time block of a trucking employee: a start string, an end string and an end note,
 * mapped to the JSON keys Start, End and EndNote. The constructor forwards the three strings to
 * ShiftDataValue. The nested GsonTypeAdapter converts them with a single String adapter, fetched
 * lazily from Gson and cached in a volatile field. The times are not parsed here; they stay
 * strings in both directions.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee.EmployeeShiftData;
import java.io.IOException;

public final class AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper_Employee_ShiftData extends ShiftDataValue {

  public AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper_Employee_ShiftData(
      final String start,
      final String end,
      final String endNote) {
    super(start, end, endNote);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<EmployeeShiftData> {
    public final Gson gson;
    /**
     * Reused for all three keys; a race on first use may fetch it twice, and the last store is
     * kept.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null block writes JSON null. Otherwise all three keys are always present; a block with
     * only a start s gives {"Start":"s","End":null,"EndNote":null}.
     */
    @Override
    public final void write(JsonWriter jsonWriter, EmployeeShiftData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Start");
      if (object.getStart() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getStart());
      }
      jsonWriter.name("End");
      if (object.getEnd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEnd());
      }
      jsonWriter.name("EndNote");
      if (object.getEndNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEndNote());
      }
      jsonWriter.endObject();
    }

    @Override
    public final EmployeeShiftData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Fields start null, and missing or null keys leave them null. The text is kept exactly as
      // read, with no trimming or format check.
      jsonReader.beginObject();
      String start = null;
      String end = null;
      String endNote = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null here keeps the String adapter from being called for it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later non-null value wins; {"End":"a","End":"b"} leaves end
        // as b.
        switch (_name) {
          case "Start": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            start = stringAdapter.read(jsonReader);
            continue;
          }
          case "End": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            end = stringAdapter.read(jsonReader);
            continue;
          }
          case "EndNote": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            endNote = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values are passed in the order the constructor expects: start, end, endNote.
      return new AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper_Employee_ShiftData(start, end, endNote);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(EmployeeAppTruckingEmployee.EmployeeListWrapper.Employee.ShiftData)";
    }

  }

}
