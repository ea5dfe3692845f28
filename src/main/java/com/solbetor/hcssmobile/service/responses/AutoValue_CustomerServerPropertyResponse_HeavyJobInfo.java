/*
 * Reads and writes a four-field server version record as a JSON object for Gson. The concrete
 * class only forwards its values to HeavyJobInfoValue. The nested adapter maps the keys
 * HeavyJobVersion, MobileImportVersion, HJTransformVersion and IsHJWeb to constructor arguments on
 * read, and writes them from the getters. String and Boolean adapters are fetched from the
 * supplied Gson on first use and cached in volatile fields that both directions share.
 */
package com.solbetor.hcssmobile.service.responses;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CustomerServerPropertyResponse_HeavyJobInfo extends HeavyJobInfoValue {

  public AutoValue_CustomerServerPropertyResponse_HeavyJobInfo(
      final String heavyJobVersion,
      final String mobileImportVersion,
      final String hjTransformVersion,
      final boolean hjWeb) {
    super(heavyJobVersion, mobileImportVersion, hjTransformVersion, hjWeb);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HeavyJobInfo> {

    public final Gson gson;
    /**
     * Filled lazily; if two threads race, each may call gson.getAdapter, and either stored result
     * serves later calls.
     */
    public volatile TypeAdapter<String> string_adapter;
    public volatile TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings({"unchecked", "raw"})
    public HeavyJobInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object belongs yields a null record, not one filled with default
      // values.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultHeavyJobVersion = null;
      String defaultMobileImportVersion = null;
      String defaultHjTransformVersion = null;
      // Keys that are missing or null leave these defaults: null strings, and false for IsHJWeb.
      boolean defaultHjWeb = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null member values are consumed and skipped, so {"IsHJWeb":null} leaves defaultHjWeb
        // false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Key matching is exact and case-sensitive; heavyJobVersion would fall to the default
          // branch and be skipped.
          case "HeavyJobVersion": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultHeavyJobVersion = string_adapter.read(jsonReader);
            break;
          }
          case "MobileImportVersion": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultMobileImportVersion = string_adapter.read(jsonReader);
            break;
          }
          case "HJTransformVersion": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultHjTransformVersion = string_adapter.read(jsonReader);
            break;
          }
          case "IsHJWeb": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            // Auto-unboxes the Boolean; the null check above ensures a token other than null is
            // read here.
            defaultHjWeb = boolean__adapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key has its whole value skipped, nested objects included, so extra server
            // fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values are assigned only by key name, so key order in the JSON does not matter, and a
      // later duplicate key overwrites an earlier one.
      return new AutoValue_CustomerServerPropertyResponse_HeavyJobInfo (
          defaultHeavyJobVersion,
          defaultMobileImportVersion,
          defaultHjTransformVersion,
          defaultHjWeb);
    }

    @Override
    @SuppressWarnings({"unchecked", "raw"})
    public void write(JsonWriter jsonWriter, HeavyJobInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes the same key names that read accepts, so a written record reads back with equal
      // field values.
      jsonWriter.beginObject();
      jsonWriter.name("HeavyJobVersion");
      if (object.getHeavyJobVersion() == null) {
        // When the writer has serializeNulls off, as writers from a default Gson do, JsonWriter
        // drops both the pending name and this null.
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getHeavyJobVersion());
      }
      jsonWriter.name("MobileImportVersion");
      if (object.getMobileImportVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getMobileImportVersion());
      }
      jsonWriter.name("HJTransformVersion");
      if (object.getHjTransformVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getHjTransformVersion());
      }
      jsonWriter.name("IsHJWeb");
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
      }
      // isHjWeb is a primitive, so this key is always written, boxed to Boolean.
      boolean__adapter.write(jsonWriter, object.isHjWeb());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // Label for debugging output; no JSON behaviour depends on it.
      return "TypeAdapter(CustomerServerPropertyResponse.HeavyJobInfo)";
    }
  }
}
