/*
 * Holds a list of trucking employees under the single JSON key Employee and converts it to and
 * from JSON. The list is written and read by Gson's adapter for List of TruckingEmployee, which in
 * turn uses whatever adapter Gson has for each element. That list adapter is looked up once and
 * cached in a volatile field.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper;
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee;
import java.io.IOException;

import java.util.List;

public final class AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper extends EmployeeListWrapperValue {

  public AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper(
      final List<TruckingEmployee> employees) {
    super(employees);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<EmployeeListWrapper> {
    public final Gson gson;
    /**
     * Built from TypeToken.getParameterized because a class literal cannot express the element
     * type. getAdapter then returns a wildcard-typed adapter, hence the raw cast and the unchecked
     * suppression.
     */
    public volatile TypeAdapter<List<TruckingEmployee>> employeeListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null list writes {"Employee":null}; an empty list writes {"Employee":[]}.
     */
    @Override
    public final void write(JsonWriter jsonWriter, EmployeeListWrapper object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Employee");
      if (object.getEmployees() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<TruckingEmployee>> employeeListAdapter = this.employeeListAdapter;
        if (employeeListAdapter == null) {
          this.employeeListAdapter = employeeListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, TruckingEmployee.class));
        }
        employeeListAdapter.write(jsonWriter, object.getEmployees());
      }
      jsonWriter.endObject();
    }

    @Override
    public final EmployeeListWrapper read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays null when Employee is missing or null, so the result can hold null rather than an
      // empty list; {"Employee":[{...},{...}]} yields a two-element list.
      List<TruckingEmployee> employees = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Employee": {
            TypeAdapter<List<TruckingEmployee>> employeeListAdapter = this.employeeListAdapter;
            if (employeeListAdapter == null) {
              this.employeeListAdapter = employeeListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, TruckingEmployee.class));
            }
            employees = employeeListAdapter.read(jsonReader);
            continue;
          }
          // Only the exact key Employee is read; any other key is skipped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper(employees);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(EmployeeAppTruckingEmployee.EmployeeListWrapper)";
    }

  }

}
