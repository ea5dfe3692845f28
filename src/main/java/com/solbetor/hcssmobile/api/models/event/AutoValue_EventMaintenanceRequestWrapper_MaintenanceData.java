/*
 * Holds five strings and converts them to and from a JSON object with the keys Job, Equipment,
 * Description, UserFirstName and UserLastName. The constructor passes all five values to
 * MaintenanceDataValue by position. The nested GsonTypeAdapter writes the keys in that same order.
 * When reading, it collects values into locals and builds a new instance through the constructor.
 * The adapter needs a Gson instance, from which it fetches the String adapter on first use; write
 * and read then share that one cached field.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EventMaintenanceRequestWrapper_MaintenanceData extends MaintenanceDataValue {

  /**
   * Every parameter is a String, so only position tells them apart: swapping two arguments here or
   * in read would compile and silently exchange those fields.
   */
  public AutoValue_EventMaintenanceRequestWrapper_MaintenanceData(
      String job,
      String equipment,
      String description,
      String userFirstName,
      String userLastName) {
    super(job, equipment, description, userFirstName, userLastName);
  }

  /**
   * Maps one MaintenanceData to a flat JSON object. A null instance maps to a JSON null in both
   * directions, and on read any key other than the five listed is ignored.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<EventMaintenanceRequestWrapper.MaintenanceData> {

    /**
     * Filled on first need by either write or read. Being volatile, a stored adapter is visible to
     * other threads; two threads racing on first use may each look it up, and the later store
     * replaces the earlier one.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, EventMaintenanceRequestWrapper.MaintenanceData object) throws IOException {
      // A null instance becomes a JSON null rather than an empty object, which mirrors the null
      // return at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Job");
      // A null field still emits its key followed by a JSON null; whether that pair reaches the
      // output depends on the writer's null-serialization setting.
      if (object.job() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the write below use
        // the same adapter even if another thread stores one meanwhile.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.job());
      }
      jsonWriter.name("Equipment");
      if (object.equipment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.equipment());
      }
      jsonWriter.name("Description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("UserFirstName");
      if (object.userFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.userFirstName());
      }
      jsonWriter.name("UserLastName");
      if (object.userLastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.userLastName());
      }
      jsonWriter.endObject();
    }

    @Override
    public final EventMaintenanceRequestWrapper.MaintenanceData read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null result, not an instance whose fields are
      // all null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys that never appear leave their variable null, so {} produces an instance with all five
      // fields null.
      String job = null;
      String equipment = null;
      String description = null;
      String userFirstName = null;
      String userLastName = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, leaving that variable at its default;
        // {"Job":null} leaves job null without calling the String adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match exactly and with the same case, and a repeated key overwrites the
        // earlier value. For {"Job":"A","job":"B","Job":"C"}, job ends as "C" and "job" falls to
        // the default branch.
        switch (_name) {
          case "Job": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            job = stringAdapter.read(jsonReader);
            break;
          }
          case "Equipment": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            equipment = stringAdapter.read(jsonReader);
            break;
          }
          case "Description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            description = stringAdapter.read(jsonReader);
            break;
          }
          case "UserFirstName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            userFirstName = stringAdapter.read(jsonReader);
            break;
          }
          case "UserLastName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            userLastName = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including any nested object or array, so extra fields
          // do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The instance is built only after endObject has consumed the closing brace, leaving the
      // reader positioned just past this object.
      return new AutoValue_EventMaintenanceRequestWrapper_MaintenanceData(job, equipment, description, userFirstName, userLastName);
    }

    /**
     * Returns a fixed label naming the handled type; it carries no field values.
     */
    @Override
    public final String toString() {
      return "TypeAdapter(EventMaintenanceRequestWrapper.MaintenanceData)";
    }
  }
}
