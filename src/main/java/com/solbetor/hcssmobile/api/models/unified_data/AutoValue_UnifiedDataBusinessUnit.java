/*
 * Reads and writes business units as JSON objects with the string keys masterGuid, credentialsGuid
 * and code. The outer class only forwards the three strings to UnifiedDataBusinessUnit, whose
 * constructor rejects null for each of them. The nested GsonTypeAdapter writes any BusinessUnitDto
 * through its getters and reads JSON into an AutoValue_UnifiedDataBusinessUnit. Both directions
 * share one lazily fetched String adapter across all three fields.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_UnifiedDataBusinessUnit extends UnifiedDataBusinessUnit {

  public AutoValue_UnifiedDataBusinessUnit(
      final String masterGuid,
      final String credentialsGuid,
      final String code) {
    super(masterGuid, credentialsGuid, code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BusinessUnitDto> {

    /**
     * Cached String adapter that stays null until first needed. One instance serves all three keys
     * in both directions.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public final Gson gson;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final String toString() {
      return "TypeAdapter(UnifiedDataBusinessUnit)";
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(
        final JsonWriter jsonWriter,
        final BusinessUnitDto object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
      } else {
        jsonWriter.beginObject();
        jsonWriter.name("masterGuid");
        // Null getters are written as an explicit JSON null rather than dropping the key, so the
        // output always has all three keys in this order.
        if (object.getMasterGuid() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          // Save the 'adapter' local variable back
          if (stringAdapter == null) {
            stringAdapter = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter;
          }
          stringAdapter.write(jsonWriter, object.getMasterGuid());
        }
        jsonWriter.name("credentialsGuid");
        if (object.getCredentialsGuid() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter1 = this.stringAdapter;
          // Save the 'adapter' local variable back
          if (stringAdapter1 == null) {
            stringAdapter1 = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter1;
          }
          stringAdapter1.write(jsonWriter, object.getCredentialsGuid());
        }
        jsonWriter.name("code");
        if (object.getCode() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter2 = this.stringAdapter;
          // Save the 'adapter' local variable back
          if (stringAdapter2 == null) {
            stringAdapter2 = gson.getAdapter(String.class);
            this.stringAdapter = stringAdapter2;
          }
          stringAdapter2.write(jsonWriter, object.getCode());
        }
        jsonWriter.endObject();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final BusinessUnitDto read(
        final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null unit instead of an object. The null token is consumed
      // so the reader stays positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String masterGuid1 = null;
      String credentialsGuid1 = null;
      String code1 = null;
      // Keys may come in any order. A repeated key overwrites the earlier value, and keys other
      // than the three are skipped by the default branch.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is consumed here without touching the field, so it counts the same as an
        // absent key and the field stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "masterGuid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            // Save the 'adapter' local variable back
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            masterGuid1 = stringAdapter.read(jsonReader);
            break;
          }
          case "credentialsGuid": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            // Save the 'adapter' local variable back
            if (stringAdapter1 == null) {
              stringAdapter1 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            credentialsGuid1 = stringAdapter1.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            // Save the 'adapter' local variable back
            if (stringAdapter2 == null) {
              stringAdapter2 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter2;
            }
            code1 = stringAdapter2.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any field still null here, because its key was absent or null, makes the
      // UnifiedDataBusinessUnit constructor throw NullPointerException. For example,
      // {"masterGuid":"a","credentialsGuid":"b"} fails with "Null code". The constructor checks
      // masterGuid first, then credentialsGuid, then code.
      return new AutoValue_UnifiedDataBusinessUnit(
          masterGuid1,
          credentialsGuid1,
          code1);
    }
  }
}
