/*
 * Converts near-miss item records to and from JSON objects with the string keys ID, Name, Type and
 * ItemOrder, through a Gson TypeAdapter nested in a concrete subclass that passes its four fields
 * to its parent constructor. write emits all four keys in that order, writing a JSON null for each
 * null field. read takes the keys in any order, skips unknown keys and JSON nulls, and constructs
 * a new instance. All four fields, ItemOrder included, are strings, so both methods share one
 * lazily cached String delegate from the supplied Gson.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_NearMissItem extends NearMissItem2 {
  public AutoValue_NearMissItem(final String id, final String name, final String type, final String itemOrder) {
    super(id, name, type, itemOrder);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NearMissItem> {

    public final Gson gson;

    /**
     * Filled from gson.getAdapter on first use by either method; volatile so other threads see it
     * once it is set, and concurrent first calls at worst repeat the lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final NearMissItem object) throws IOException {
      // Writes JSON null in place of an object for a null item.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();
      jsonWriter.name("ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // A local copy keeps the check and the use on the same reference even if the field changes
        // concurrently.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("Name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("Type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      // ItemOrder goes out as a JSON string, not a number, because the same String delegate writes
      // it.
      jsonWriter.name("ItemOrder");
      if (object.getItemOrder() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getItemOrder());
      }
      jsonWriter.endObject();
    }

    @Override
    public final NearMissItem read(final JsonReader jsonReader) throws IOException {
      // A JSON null at this position is consumed and returned as a null item.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = null;
      String name = null;
      String type = null;
      String itemOrder = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so the field stays null exactly as if the key were
        // missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Lookup is exact and case-sensitive; a repeated key overwrites the earlier value. For
        // example {"Name":"a","Name":"b","Id":"c"} gives name "b", and id stays null because "Id"
        // does not match "ID".
        switch (_name) {
          case "ID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "Name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "Type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "ItemOrder": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            itemOrder = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys and their whole values, nested ones included, are discarded.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the caller's reader is positioned after this object.
      jsonReader.endObject();
      return new AutoValue_NearMissItem(id, name, type, itemOrder);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "NearMissItem" + ")";
    }
  }
}
