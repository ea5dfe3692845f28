/*
 * Holds a dispatcher employee's employee code and equipment code and maps them to and from a JSON
 * object with the keys EmployeeCode and EquipmentCode. The constructor hands both strings to
 * DispatcherEmployeeValue. The nested GsonTypeAdapter writes and reads them through one String
 * adapter, fetched lazily from Gson and cached in a volatile field, and read builds the result
 * with this class's constructor.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_DispatcherEmployee extends DispatcherEmployeeValue {

  public AutoValue_DispatcherEmployee(
      final String employeeCode,
      final String equipmentCode) {
    super(employeeCode, equipmentCode);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<DispatcherEmployee> {
    public final Gson gson;
    /**
     * Shared by both keys and set on first use; concurrent first uses may fetch it twice, keeping
     * whichever store comes last.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null employee becomes JSON null. Otherwise both keys are always written, with null for a
     * missing code, e.g. {"EmployeeCode":"E1","EquipmentCode":null}.
     */
    @Override
    public final void write(JsonWriter jsonWriter, DispatcherEmployee object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("EmployeeCode");
      if (object.getEmployeeCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEmployeeCode());
      }
      jsonWriter.name("EquipmentCode");
      if (object.getEquipmentCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEquipmentCode());
      }
      jsonWriter.endObject();
    }

    @Override
    public final DispatcherEmployee read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Both codes start null and stay null when their key is missing or null.
      jsonReader.beginObject();
      String employeeCode = null;
      String equipmentCode = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed here so the switch only sees real values; a repeated key keeps
        // its last non-null value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "EmployeeCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            employeeCode = stringAdapter.read(jsonReader);
            continue;
          }
          case "EquipmentCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            equipmentCode = stringAdapter.read(jsonReader);
            continue;
          }
          // Any other key is skipped along with its whole value, so extra keys are tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DispatcherEmployee(employeeCode, equipmentCode);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(DispatcherEmployee)";
    }

  }

}
