/*
 * Holds three strings and a list of EventMaterialHolder.EventMaterialRecord, and converts them to
 * and from JSON with the keys date, foreman, foreman_id and record. The constructor passes the
 * four values to EventMaterialHolderValue by position. The nested GsonTypeAdapter writes and reads
 * through two adapters that it takes from its Gson instance on first use and then caches: one for
 * strings and one for the record list. Converting each list element is left to whatever adapter
 * that Gson holds for EventMaterialRecord.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_EventMaterialHolder extends EventMaterialHolderValue {

  /**
   * The list goes to the superclass as given. Read passes the list built by the list adapter, or
   * null when the record key is missing or null.
   */
  public AutoValue_EventMaterialHolder(
      String date,
      String foreman,
      String foremanId,
      List<EventMaterialHolder.EventMaterialRecord> record) {
    super(date, foreman, foremanId, record);
  }

  /**
   * The unchecked suppression covers the cast of the adapter looked up by a parameterized
   * TypeToken, which comes back with a wildcard type.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<EventMaterialHolder> {

    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Cached adapter for the whole record list. Like stringAdapter, it is volatile and filled on
     * first use by either write or read.
     */
    public volatile TypeAdapter<List<EventMaterialHolder.EventMaterialRecord>> recordListAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, EventMaterialHolder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("date");
      if (object.date() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.date());
      }
      jsonWriter.name("foreman");
      if (object.foreman() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.foreman());
      }
      // The key is written as foreman_id while the accessor is foremanId; read matches the same
      // spelling, so the two must change together.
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
      // The key is singular while the accessor is records(). An empty list is still written as an
      // array; only a null list becomes a JSON null.
      jsonWriter.name("record");
      if (object.records() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<EventMaterialHolder.EventMaterialRecord>> recordListAdapter = this.recordListAdapter;
        if (recordListAdapter == null) {
          // getParameterized keeps the element type available at runtime, so Gson knows to use its
          // EventMaterialRecord adapter for each element; a bare List.class lookup would not carry
          // that type.
          recordListAdapter =
              (TypeAdapter<List<EventMaterialHolder.EventMaterialRecord>>)
                  gson.getAdapter(
                      TypeToken.getParameterized(List.class, EventMaterialHolder.EventMaterialRecord.class));
          this.recordListAdapter = recordListAdapter;
        }
        recordListAdapter.write(jsonWriter, object.records());
      }
      jsonWriter.endObject();
    }

    @Override
    public final EventMaterialHolder read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String date = null;
      String foreman = null;
      String foremanId = null;
      // A missing or null record key leaves this null rather than an empty list, so the built
      // instance can hold a null list.
      List<EventMaterialHolder.EventMaterialRecord> record = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "date": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            date = stringAdapter.read(jsonReader);
            break;
          }
          case "foreman": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            foreman = stringAdapter.read(jsonReader);
            break;
          }
          case "foreman_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            foremanId = stringAdapter.read(jsonReader);
            break;
          }
          // The whole JSON array is consumed in one call, with each element passed to Gson's
          // adapter for EventMaterialRecord.
          case "record": {
            TypeAdapter<List<EventMaterialHolder.EventMaterialRecord>> recordListAdapter = this.recordListAdapter;
            if (recordListAdapter == null) {
              recordListAdapter =
                  (TypeAdapter<List<EventMaterialHolder.EventMaterialRecord>>)
                      gson.getAdapter(
                          TypeToken.getParameterized(List.class, EventMaterialHolder.EventMaterialRecord.class));
              this.recordListAdapter = recordListAdapter;
            }
            record = recordListAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their full value, so the loop resumes at the next key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's positional order: date, foreman, foremanId, record.
      return new AutoValue_EventMaterialHolder(date, foreman, foremanId, record);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(EventMaterialHolder)";
    }
  }
}
