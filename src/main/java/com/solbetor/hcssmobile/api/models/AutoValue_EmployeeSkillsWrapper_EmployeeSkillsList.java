/*
 * Maps an EmployeeSkillsList to and from a JSON object whose only known key, "M_EmployeeSkill",
 * holds an array of EmployeeSkills records. The nested adapter hands that array to a List adapter,
 * which Gson builds for the EmployeeSkills element type on first use and which is kept in a field.
 * All other keys are skipped.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.api.models.EmployeeSkillsWrapper.EmployeeSkills;
import com.solbetor.hcssmobile.api.models.EmployeeSkillsWrapper.EmployeeSkillsList;

import java.io.IOException;
import java.util.List;

/**
 * The "unchecked" suppression covers the casts of the List adapter that Gson returns for the
 * parameterized type.
 */
@SuppressWarnings({"SuppressionAnnotation", "TypeMayBeWeakened", "unchecked"})
public final class AutoValue_EmployeeSkillsWrapper_EmployeeSkillsList extends EmployeeSkillsListValue {

  public AutoValue_EmployeeSkillsWrapper_EmployeeSkillsList(
      List<EmployeeSkills> employeeSkill) {
    super(employeeSkill);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmployeeSkillsList> {

    /**
     * The volatile field makes an adapter stored by one thread visible to others. Two threads
     * finding it null each fetch one, and the later store stays.
     */
    public volatile TypeAdapter<List<EmployeeSkills>> employeeSkillListAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final EmployeeSkillsList read(JsonReader jsonReader) throws IOException {
      // A JSON null gives a null value. A missing or null "M_EmployeeSkill" key gives an object
      // whose list is null, while [] gives an empty list.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<EmployeeSkills> employeeSkill = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "M_EmployeeSkill":
            TypeAdapter<List<EmployeeSkills>> employeeSkillListAdapter = this.employeeSkillListAdapter;
            if (employeeSkillListAdapter == null) {
              // The element type in the token makes Gson decode each array entry as
              // EmployeeSkills; a bare List.class lookup would lack that type.
              employeeSkillListAdapter = (TypeAdapter<List<EmployeeSkills>>) gson.getAdapter(TypeToken.getParameterized(List.class, EmployeeSkills.class));
              this.employeeSkillListAdapter = employeeSkillListAdapter;
            }
            employeeSkill = employeeSkillListAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      // The closing brace must be consumed so that an enclosing "M_EmployeeSkillList" array
      // continues at its next element.
      jsonReader.endObject();
      return new AutoValue_EmployeeSkillsWrapper_EmployeeSkillsList(employeeSkill);
    }

    @Override
    public final void write(JsonWriter jsonWriter, EmployeeSkillsList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("M_EmployeeSkill");
      if (object.getEmployeeSkill() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<EmployeeSkills>> employeeSkillListAdapter = this.employeeSkillListAdapter;
        if (employeeSkillListAdapter == null) {
          employeeSkillListAdapter = (TypeAdapter<List<EmployeeSkills>>) gson.getAdapter(TypeToken.getParameterized(List.class, EmployeeSkills.class));
          this.employeeSkillListAdapter = employeeSkillListAdapter;
        }
        employeeSkillListAdapter.write(jsonWriter, object.getEmployeeSkill());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns a fixed label naming only the handled type.
     */
    @Override
    public final String toString() {
      return "TypeAdapter(EmployeeSkillsWrapper.EmployeeSkillsList)";
    }

  }

}
