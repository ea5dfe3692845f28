/*
 * Converts BusinessUnit values to and from a JSON object with string keys BUId, MasterGuid and
 * BUName and a boolean IsDeleted. write emits all four keys in a fixed order. read accepts them in
 * any order, skips unknown keys and builds an AutoValue_BusinessUnit. Two adapters are cached on
 * first use, one for String and one for Boolean, and both directions reuse them; they are fetched
 * from the injected Gson instance.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Unlike the three string fields, isDeleted is a primitive boolean, so an instance built here
 * always carries a definite deletion flag.
 */
public final class AutoValue_BusinessUnit extends BusinessUnitValue {
  public AutoValue_BusinessUnit(
      String buId,
      String masterGuid,
      String buName,
      boolean isDeleted) {
    super(buId, masterGuid, buName, isDeleted);
  }


  public static final class GsonTypeAdapter extends TypeAdapter<BusinessUnit> {
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Cached separately from stringAdapter because it is requested for Boolean.class; it stays
     * null until IsDeleted is first written or read.
     */
    public volatile TypeAdapter<Boolean> bOOLEANAdapter;
    public final com.google.gson.Gson gson;
    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, BusinessUnit object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("BUId");
      if (object.getBuId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getBuId());
      }
      jsonWriter.name("MasterGuid");
      if (object.getMasterGuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
        }
        stringAdapter1.write(jsonWriter, object.getMasterGuid());
      }
      jsonWriter.name("BUName");
      if (object.getBuName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
          this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
        }
        stringAdapter2.write(jsonWriter, object.getBuName());
      }
      // This key has no null branch, unlike the string keys: the value from isDeleted() goes
      // straight to the Boolean adapter, matching the primitive boolean the constructor takes.
      jsonWriter.name("IsDeleted");
      TypeAdapter<Boolean> bOOLEANAdapter = this.bOOLEANAdapter;
      if (bOOLEANAdapter == null) {
        this.bOOLEANAdapter = bOOLEANAdapter = gson.getAdapter(Boolean.class);;
      }
      bOOLEANAdapter.write(jsonWriter, object.isDeleted());
      jsonWriter.endObject();
    }

    public String toString() {
      return "TypeAdapter(" + "BusinessUnit" + ")";
    }

    @Override
    public BusinessUnit read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String buId = null;
      String masterGuid = null;
      String buName = null;
      // Defaults to false, so a missing IsDeleted key and an IsDeleted of null both read as not
      // deleted.
      boolean isDeleted = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Checking for null before the switch lets each case assume a real value and leaves that
        // key's local at its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "BUId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            buId = stringAdapter.read(jsonReader);
            break;
          }
          case "MasterGuid": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
            }
            masterGuid = stringAdapter1.read(jsonReader);
            break;
          }
          case "BUName": {
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
            }
            buName = stringAdapter2.read(jsonReader);
            break;
          }
          case "IsDeleted": {
            TypeAdapter<Boolean> bOOLEANAdapter = this.bOOLEANAdapter;
            if (bOOLEANAdapter == null) {
              this.bOOLEANAdapter = bOOLEANAdapter = gson.getAdapter(Boolean.class);;
            }
            // The Boolean result is unboxed into the primitive; it cannot be null here because
            // JSON nulls were skipped before the switch.
            isDeleted = bOOLEANAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Returns a new instance even for an empty object {}, giving three null strings and
      // isDeleted false.
      return new AutoValue_BusinessUnit(buId, masterGuid, buName, isDeleted);
    }
  }

}
