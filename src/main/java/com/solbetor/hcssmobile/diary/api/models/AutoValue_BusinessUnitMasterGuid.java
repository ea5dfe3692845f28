/*
 * Reads and writes a business unit's code and master data ID as a two-key JSON object, {"Code":
 * ..., "MasterDataID": ...}. The class itself only hands both strings to
 * BusinessUnitMasterGuidBase. The nested adapter, typed on BusinessUnitMaster, writes the getters
 * and builds an AutoValue_BusinessUnitMasterGuid when reading. One lazily fetched string adapter
 * serves both keys in both directions.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_BusinessUnitMasterGuid extends BusinessUnitMasterGuidBase {

  public AutoValue_BusinessUnitMasterGuid(
      String code,
      String masterDataId) {
    super(code, masterDataId);
  }

  /**
   * Typed on BusinessUnitMaster, so any such object can be written through it, but read always
   * returns this concrete class.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BusinessUnitMaster> {
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Fetched from gson on first use and then reused; a race between threads only repeats the
     * lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;

    @Override
    public final void write(JsonWriter jsonWriter, BusinessUnitMaster object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        // The local copy keeps the null check and the write on one reference even if another
        // thread stores the field meanwhile.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("MasterDataID");
      if (object.getMasterDataId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMasterDataId());
      }
      jsonWriter.endObject();
    }

    @Override
    public final BusinessUnitMaster read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String code = null;
      String masterDataId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving the local at null, which is the same
        // result as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            code = stringAdapter.read(jsonReader);
            break;
          }
          case "MasterDataID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            masterDataId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BusinessUnitMasterGuid(code, masterDataId);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(BusinessUnitMasterGuid)";
    }
  }
}
