/*
 * Converts Quantity.QuantityTag values to and from a JSON object with the string members ID, Code
 * and Note, using the nested Gson TypeAdapter. write emits the three keys in that order, read
 * accepts them in any order, and the result is a new QuantityTagContentValues. A single String
 * adapter, fetched lazily from the supplied Gson, serves all three members in both directions.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_Quantity_Tag extends Tag {

  public $AutoValue_Quantity_Tag(
      String id,
      String code,
      String note) {
    super(id, code, note);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Quantity.QuantityTag> {

    public final Gson gson;
    /**
     * Starts null and is filled on first use. It is copied to a local so the volatile field is
     * read once, and racing threads may each fetch it, with the later store winning.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Quantity.QuantityTag object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      // A null member is written as JSON null without the String adapter. The writer's
      // serializeNulls setting decides whether the key is kept.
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
      jsonWriter.name("Code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("Note");
      if (object.getNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          tmpTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = tmpTypeAdapter;
        }
        tmpTypeAdapter.write(jsonWriter, object.getNote());
      }
      jsonWriter.endObject();
    }

    @Override
    public final Quantity.QuantityTag read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the value is not a JSON object, so a string or array in place of a
      // tag fails the read.
      jsonReader.beginObject();
      String id = null;
      String code = null;
      String note = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null member is consumed and skipped, so the field stays null exactly as if the
        // key were absent. Example: {"ID":"3","Note":null} gives id "3", code null and note null.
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
          case "Code": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            code = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Note": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              tmpTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = tmpTypeAdapter;
            }
            note = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // Matching is exact and case-sensitive. Other keys, such as "Id", are skipped with their
          // whole value, and a repeated key keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new QuantityTagContentValues(id, code, note);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "Quantity.Tag" + ")";
    }
  }
}
