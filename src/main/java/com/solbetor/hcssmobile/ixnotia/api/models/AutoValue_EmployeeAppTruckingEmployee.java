/*
 * Wraps the employee clock results of a trucking response as a single nested EmployeeListWrapper
 * and converts it to and from JSON. The outer object has just one key, EmployeeClockResults. Its
 * value is handed whole to whatever adapter Gson supplies for EmployeeListWrapper, so the inner
 * layout is decided by that adapter, not here. read builds an
 * AutoValue_EmployeeAppTruckingEmployee from the result.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper;
import java.io.IOException;

public final class AutoValue_EmployeeAppTruckingEmployee extends EmployeeAppTruckingEmployeeValue {

  /**
   * The wrapper goes to EmployeeAppTruckingEmployeeValue unchanged.
   */
  public AutoValue_EmployeeAppTruckingEmployee(
      final EmployeeListWrapper employeeClockResults) {
    super(employeeClockResults);
  }

  /**
   * Maps the one nested EmployeeListWrapper under the key EmployeeClockResults. Its adapter comes
   * from gson.getAdapter on first use and is cached in a volatile field.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<EmployeeAppTrucking> {
    public final Gson gson;
    public volatile TypeAdapter<EmployeeListWrapper> employeeClockResultsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null outer object is written as JSON null. A null wrapper still writes the key with a null
     * value, giving {"EmployeeClockResults":null}.
     */
    @Override
    public final void write(JsonWriter jsonWriter, EmployeeAppTrucking object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("EmployeeClockResults");
      if (object.getEmployeeClockResults() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EmployeeListWrapper> employeeClockResultsAdapter = this.employeeClockResultsAdapter;
        if (employeeClockResultsAdapter == null) {
          this.employeeClockResultsAdapter = employeeClockResultsAdapter = gson.getAdapter(EmployeeListWrapper.class);
        }
        employeeClockResultsAdapter.write(jsonWriter, object.getEmployeeClockResults());
      }
      jsonWriter.endObject();
    }

    @Override
    public final EmployeeAppTrucking read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // The wrapper stays null if the key is absent or null, or if only unknown keys are present;
      // {} reads back as an object holding null.
      jsonReader.beginObject();
      EmployeeListWrapper employeeClockResults = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed without calling the nested adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If EmployeeClockResults appears twice, the later non-null value replaces the earlier
        // one.
        switch (_name) {
          case "EmployeeClockResults": {
            TypeAdapter<EmployeeListWrapper> employeeClockResultsAdapter = this.employeeClockResultsAdapter;
            if (employeeClockResultsAdapter == null) {
              this.employeeClockResultsAdapter = employeeClockResultsAdapter = gson.getAdapter(EmployeeListWrapper.class);
            }
            employeeClockResults = employeeClockResultsAdapter.read(jsonReader);
            continue;
          }
          // Other keys are skipped together with their full value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EmployeeAppTruckingEmployee(employeeClockResults);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(EmployeeAppTruckingEmployee)";
    }

  }

}
