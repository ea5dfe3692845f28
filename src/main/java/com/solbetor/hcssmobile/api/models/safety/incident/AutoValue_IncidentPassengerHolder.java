/*
 * Turns an incident passenger into a JSON object with Name, Address, MobilePhone and HomePhone and
 * back. The holder passes the four strings to IncidentPassenger, and the nested adapter converts
 * them using one String adapter that it fetches from Gson on first need. Writing emits all four
 * keys, with nulls as JSON null. Reading requires all four values to be present and non-null, and
 * fails with one exception that names every missing value.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import util.EquipmentList;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_IncidentPassengerHolder extends IncidentPassenger {

  /**
   * The order is name, address, mobilePhone, homePhone, and read passes its parsed values in that
   * same order.
   */
  public AutoValue_IncidentPassengerHolder(String name, String address, String mobilePhone, String homePhone) {
        super(name, address, mobilePhone, homePhone);
    }

  /**
   * Each adapter is tied to the Gson instance it receives, which supplies the String adapter for
   * all four values.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<IncidentPassengerHolder> {

    /**
     * Null until a non-null value is written or read; volatile makes a stored adapter visible to
     * other threads.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

      /**
       * A non-null object yields all four keys in fixed order, with a null value such as a missing
       * home phone written as JSON null; a null object becomes JSON null.
       */
      @Override
      @SuppressWarnings("unchecked")
      public void write(JsonWriter jsonWriter, IncidentPassengerHolder object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("Name");
        if (object.getName() == null) {
          jsonWriter.nullValue();
        } else {
          // The field is read once into a local so the check and the call see the same adapter;
          // null values never cause a fetch.
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getName());
        }
        jsonWriter.name("Address");
        if (object.getAddress() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getAddress());
        }
        jsonWriter.name("MobilePhone");
        if (object.getMobilePhone() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getMobilePhone());
        }
        jsonWriter.name("HomePhone");
        if (object.getHomePhone() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getHomePhone());
        }
        jsonWriter.endObject();
      }

      /**
       * The next token must be a JSON object or null. Keys may come in any order, unknown keys are
       * skipped, and a repeated key keeps its last value.
       */
      @Override
      @SuppressWarnings("unchecked")
      public IncidentPassengerHolder read(JsonReader jsonReader2) throws IOException {
        JsonToken peek = jsonReader2.peek();
        if (peek == JsonToken.NULL) {
          jsonReader2.nextNull();
          return null;
        }
        jsonReader2.beginObject();
        String name = null;
        String address = null;
        String mobilePhone = null;
        String homePhone = null;
        while (jsonReader2.hasNext()) {
          String _$Name = jsonReader2.nextName();
          // The null is consumed and the value stays unset, so {"HomePhone":null} fails later just
          // as a missing HomePhone key would.
          if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.nextNull();
            continue;
          }
          switch (_$Name) {
            case "Name": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              name = stringAdapter.read(jsonReader2);
              // This catches a String adapter registered on gson that returns null for a non-null
              // token, and names the field.
              if (name == null) {
                throw new NullPointerException("Null name");
              }
              continue;
            }
            case "Address": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              address = stringAdapter.read(jsonReader2);
              if (address == null) {
                throw new NullPointerException("Null address");
              }
              continue;
            }
            case "MobilePhone": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              mobilePhone = stringAdapter.read(jsonReader2);
              if (mobilePhone == null) {
                throw new NullPointerException("Null mobilePhone");
              }
              continue;
            }
            case "HomePhone": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              homePhone = stringAdapter.read(jsonReader2);
              if (homePhone == null) {
                throw new NullPointerException("Null homePhone");
              }
              continue;
            }
            // The unknown key's whole value is skipped so the reader stays on the next name.
            default: {
              jsonReader2.skipValue();
            }
          }
        }
        jsonReader2.endObject();
        // Every value is required, and an empty string counts as present. Example:
        // {"Name":"A","Address":"","MobilePhone":null} leaves mobilePhone and homePhone null, so
        // missing becomes " mobilePhone homePhone".
        if (name == null || address == null || mobilePhone == null || homePhone == null) {
          StringBuilder missing = new StringBuilder();
          if (name == null) {
            missing.append(" name");
          }
          if (address == null) {
            missing.append(" address");
          }
          if (mobilePhone == null) {
            missing.append(" mobilePhone");
          }
          if (homePhone == null) {
            missing.append(" homePhone");
          }
          // The message is built by EquipmentList.concat from the prefix and the names collected
          // in field order.
          throw new IllegalStateException(EquipmentList.concat("Missing required properties:", missing));
        }
        return new AutoValue_IncidentPassengerHolder(name, address, mobilePhone, homePhone);
      }

      @Override
      public String toString() {
        return "TypeAdapter(" + "IncidentPassengerHolder" + ")";
      }
    }
}
