/*
 * Carries four strings, a primitive MakePublic flag and a nested
 * EventPictureWrapper.EventPictureDataWrapper. It converts them to and from a JSON object keyed
 * foreman_id, BusinessUnitId, CompanyJobCode, MakePublic, EventDateTime and Data. The nested
 * GsonTypeAdapter caches three adapters from its Gson instance on first use. It hands the Data
 * value to whatever adapter that Gson returns for EventPictureDataWrapper, and that type in turn
 * holds a UserPicture object. One call here therefore converts the whole nested structure.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EventPictureWrapper extends EventPictureValue {

  /**
   * makePublic is a primitive, so it is never null; the other five arguments may be null.
   */
  public AutoValue_EventPictureWrapper(
      String foremanId,
      String businessUnitId,
      String companyJobCode,
      boolean makePublic,
      String eventDateTime,
      EventPictureWrapper.EventPictureDataWrapper data) {
    super(foremanId, businessUnitId, companyJobCode, makePublic, eventDateTime, data);
  }

  /**
   * Writes one EventPictureWrapper as a JSON object and reads it back. A null instance maps to a
   * JSON null in both directions.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<EventPictureWrapper> {

    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Holds the Boolean adapter: write boxes makePublic for it, and read unboxes its result.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Cached adapter for the nested Data object, looked up by type from the same Gson instance on
     * first use.
     */
    public volatile TypeAdapter<EventPictureWrapper.EventPictureDataWrapper> pictureDataAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, EventPictureWrapper object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("foreman_id");
      if (object.foremanId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.foremanId());
      }
      // Key casing is mixed: foreman_id is lowercase with an underscore, while the rest start with
      // a capital. Read's case labels use the same spellings, so any change must be made in both
      // places.
      jsonWriter.name("BusinessUnitId");
      if (object.businessUnitId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.businessUnitId());
      }
      jsonWriter.name("CompanyJobCode");
      if (object.companyJobCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.companyJobCode());
      }
      // MakePublic has no null branch because the primitive is always present, so this key is
      // always written with true or false.
      jsonWriter.name("MakePublic");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.makePublic());
      jsonWriter.name("EventDateTime");
      if (object.eventDateTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.eventDateTime());
      }
      // The nested adapter writes inside this object's braces, giving a shape such as
      // {"Data":{...}}.
      jsonWriter.name("Data");
      if (object.data() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EventPictureWrapper.EventPictureDataWrapper> pictureDataAdapter = this.pictureDataAdapter;
        if (pictureDataAdapter == null) {
          pictureDataAdapter = gson.getAdapter(EventPictureWrapper.EventPictureDataWrapper.class);
          this.pictureDataAdapter = pictureDataAdapter;
        }
        pictureDataAdapter.write(jsonWriter, object.data());
      }
      jsonWriter.endObject();
    }

    @Override
    public final EventPictureWrapper read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String foremanId = null;
      String businessUnitId = null;
      String companyJobCode = null;
      // Stays false when MakePublic is absent or null, so {"MakePublic":null} reads as false
      // rather than failing.
      boolean makePublic = false;
      String eventDateTime = null;
      EventPictureWrapper.EventPictureDataWrapper data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Any null value is consumed here before the switch, which is why the unboxing and
        // delegation in the cases below never receive a JSON null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and with the same case; a repeated key overwrites the earlier
        // value, and unknown keys fall to the default branch.
        switch (_name) {
          case "foreman_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            foremanId = stringAdapter.read(jsonReader);
            break;
          }
          case "BusinessUnitId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            businessUnitId = stringAdapter.read(jsonReader);
            break;
          }
          case "CompanyJobCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            companyJobCode = stringAdapter.read(jsonReader);
            break;
          }
          case "MakePublic": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            // The Boolean result is unboxed into the primitive; for {"MakePublic":true},
            // makePublic becomes true.
            makePublic = booleanAdapter.read(jsonReader);
            break;
          }
          case "EventDateTime": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            eventDateTime = stringAdapter.read(jsonReader);
            break;
          }
          // The nested adapter must consume exactly one JSON value, so the loop resumes at the
          // next key of this object.
          case "Data": {
            TypeAdapter<EventPictureWrapper.EventPictureDataWrapper> pictureDataAdapter = this.pictureDataAdapter;
            if (pictureDataAdapter == null) {
              pictureDataAdapter = gson.getAdapter(EventPictureWrapper.EventPictureDataWrapper.class);
              this.pictureDataAdapter = pictureDataAdapter;
            }
            data = pictureDataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their full value, including nested objects or arrays.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's positional order. Fields never seen stay null, except
      // makePublic, which stays false.
      return new AutoValue_EventPictureWrapper(foremanId, businessUnitId, companyJobCode, makePublic, eventDateTime, data);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(EventPictureWrapper)";
    }
  }
}
