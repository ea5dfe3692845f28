/*
 * Converts PayAdjustment values to and from a JSON object with two string keys, "code" and
 * "value". The nested GsonTypeAdapter reads the keys in any order, then builds an
 * AutoValue_EventTimeCardHolder_Resource_PayAdjustment whose constructor forwards both strings to
 * its superclass. On output it writes the same two keys in a fixed order. One String adapter,
 * fetched from the supplied Gson on first use and cached in a volatile field, serves both fields
 * for reading and writing.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
public final class AutoValue_EventTimeCardHolder_Resource_PayAdjustment extends $AutoValue_EventTimeCardHolder_Resource_PayAdjustment {

  public AutoValue_EventTimeCardHolder_Resource_PayAdjustment(
      final String code,
      final String value) {
    super(code, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardHolder.Resource.PayAdjustment> {

    public final Gson gson;
    /**
     * Shared by "code" and "value". It stays null until first needed and is volatile so its stored
     * value is visible across threads.
     */
    public volatile TypeAdapter<java.lang.String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventTimeCardHolder.Resource.PayAdjustment read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the adjustment returns null rather than an object with two null
      // fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.lang.String tmpCode = null;
      // Both fields start as null, so {"code":"A"} gives code "A" and value null, and {} gives
      // both null.
      java.lang.String tmpValue = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored before key matching, so an explicit null behaves
        // like a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Keys are matched exactly and case-sensitively. A key that appears twice keeps its
          // later value.
          case "code": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpCode = _stringAdapter.read(jsonReader);
            break;
          }
          case "value": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpValue = _stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped with its complete value, so the reader stays aligned on the
            // next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EventTimeCardHolder_Resource_PayAdjustment(
          tmpCode,
          tmpValue);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final EventTimeCardHolder.Resource.PayAdjustment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Both keys are always written, "code" before "value", whatever the object contains.
      jsonWriter.beginObject();
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("value");
      // A null value is written as JSON null, which the writer keeps or drops along with its name
      // depending on serializeNulls.
      if (object.getValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.getValue());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return ("TypeAdapter(" + "EventTimeCardHolder.Resource.PayAdjustment" + ")");
    }
  }
}
