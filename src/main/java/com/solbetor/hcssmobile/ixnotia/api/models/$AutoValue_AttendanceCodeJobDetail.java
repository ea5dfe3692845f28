/*
 * Converts AttendanceCodeJobDetail values to and from a JSON object keyed ID, IsExcluded and
 * Factor, using the nested Gson TypeAdapter. write emits all three keys in that fixed order. read
 * accepts them in any order, ignores unknown keys and returns a new
 * AttendanceCodeJobDetailContentValues. The String, Boolean and Double delegates come from the
 * supplied Gson on first use and are cached in fields that write and read share.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_AttendanceCodeJobDetail extends AttendanceCodeJobDetail2 {

  public $AutoValue_AttendanceCodeJobDetail(
      String id,
      boolean isExcluded,
      double factor) {
    super(id, isExcluded, factor);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AttendanceCodeJobDetail> {

    public final Gson gson;
    /**
     * Each cache starts null and is filled on first use. It is copied to a local so the volatile
     * field is read once. Two threads that find it empty may both call gson.getAdapter, and the
     * later store wins.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<Double> doubleAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, AttendanceCodeJobDetail object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      // A null id becomes a JSON null without asking the String adapter. Whether the key then
      // appears depends on the writer's serializeNulls setting.
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("IsExcluded");
      TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
      if (tmpTypeAdapter == null) {
        tmpTypeAdapter = gson.getAdapter(Boolean.class);
        booleanAdapter = tmpTypeAdapter;
      }
      // The primitive getters are boxed for the delegate, so IsExcluded and Factor always get a
      // value and are never written as null.
      tmpTypeAdapter.write(jsonWriter, object.isExcluded());
      jsonWriter.name("Factor");
      TypeAdapter<Double> tmpTypeAdapter0 = doubleAdapter;
      if (tmpTypeAdapter0 == null) {
        tmpTypeAdapter0 = gson.getAdapter(Double.class);
        doubleAdapter = tmpTypeAdapter0;
      }
      tmpTypeAdapter0.write(jsonWriter, object.getFactor());
      jsonWriter.endObject();
    }

    @Override
    public final AttendanceCodeJobDetail read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = null;
      boolean isExcluded = false;
      double factor = 0.0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is JSON null is consumed and dropped, leaving the default above.
        // This also keeps null away from the unboxing of the Boolean and Double results below.
        // Example: {"ID":"7","IsExcluded":null} gives id "7", false and 0.0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ID": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            id = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "IsExcluded": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Boolean.class);
              booleanAdapter = tmpTypeAdapter;
            }
            isExcluded = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Factor": {
            TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(Double.class);
              doubleAdapter = tmpTypeAdapter;
            }
            factor = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // Keys match exactly and case-sensitively, so "Id" lands here and its whole value,
          // nested or not, is skipped. A repeated key simply overwrites the earlier value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AttendanceCodeJobDetailContentValues(id, isExcluded, factor);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "AttendanceCodeJobDetail" + ")";
    }
  }
}
