/*
 * Maps an EmployeeSkillsWrapper to and from a JSON object whose one known key,
 * "M_EmployeeSkillList", holds an array of EmployeeSkillsList values. The nested adapter reads or
 * writes that key and hands the array to a List adapter. Gson builds that List adapter for the
 * element type on first use, and it is kept in a field for later calls.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.api.models.EmployeeSkillsWrapper.EmployeeSkillsList;

import java.io.IOException;
import java.util.List;

/**
 * The "unchecked" suppression covers the casts of the adapter that Gson returns for the
 * parameterized List type, which the compiler cannot verify.
 */
@SuppressWarnings({"SuppressionAnnotation", "TypeMayBeWeakened", "unchecked"})
public final class AutoValue_EmployeeSkillsWrapper extends EmployeeSkillsWrapperValue {

  public AutoValue_EmployeeSkillsWrapper(
      List<EmployeeSkillsList> employeeSkillList) {
    super(employeeSkillList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmployeeSkillsWrapper> {

    /**
     * The volatile field lets an adapter stored by one thread be seen by others. If two threads
     * find it null, both fetch one and the later store stays.
     */
    public volatile TypeAdapter<List<EmployeeSkillsList>> employeeSkillsListAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final EmployeeSkillsWrapper read(JsonReader jsonReader) throws IOException {
      // A JSON null gives a null wrapper. A missing or null key gives a wrapper whose list is
      // null, while "M_EmployeeSkillList": [] gives an empty list, so callers see three distinct
      // cases.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<EmployeeSkillsList> employeeSkillList = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "M_EmployeeSkillList":
            TypeAdapter<List<EmployeeSkillsList>> employeeSkillsListAdapter = this.employeeSkillsListAdapter;
            if (employeeSkillsListAdapter == null) {
              // The parameterized token carries the element type, so each array entry is decoded
              // as EmployeeSkillsList; a lookup with only List.class would leave Gson without the
              // element type.
              employeeSkillsListAdapter = (TypeAdapter<List<EmployeeSkillsList>>) gson.getAdapter(TypeToken.getParameterized(List.class, EmployeeSkillsList.class));
              this.employeeSkillsListAdapter = employeeSkillsListAdapter;
            }
            employeeSkillList = employeeSkillsListAdapter.read(jsonReader);
            break;
          default:
            // Any other key is skipped together with its whole value.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_EmployeeSkillsWrapper(employeeSkillList);
    }

    @Override
    public final void write(JsonWriter jsonWriter, EmployeeSkillsWrapper object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("M_EmployeeSkillList");
      if (object.getEmployeeSkillList() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<EmployeeSkillsList>> employeeSkillsListAdapter = this.employeeSkillsListAdapter;
        if (employeeSkillsListAdapter == null) {
          employeeSkillsListAdapter = (TypeAdapter<List<EmployeeSkillsList>>) gson.getAdapter(TypeToken.getParameterized(List.class, EmployeeSkillsList.class));
          this.employeeSkillsListAdapter = employeeSkillsListAdapter;
        }
        employeeSkillsListAdapter.write(jsonWriter, object.getEmployeeSkillList());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns a fixed label naming the handled type, without any contents.
     */
    @Override
    public final String toString() {
      return "TypeAdapter(EmployeeSkillsWrapper)";
    }

  }

}
