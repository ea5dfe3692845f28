/*
 * Converts near-miss option records to and from JSON objects with the keys Value, Option, Order
 * and Type, through a Gson TypeAdapter nested in a concrete subclass whose constructor passes the
 * four fields to its parent. write emits the keys in that fixed order, with null fields written as
 * JSON null. read accepts the keys in any order, ignores unknown keys and JSON nulls, and builds a
 * new instance from what it found. Both methods share two lazily filled delegate adapters taken
 * from the Gson instance given at construction.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_NearMissAcigItem extends NearMissAcigItem {
  public AutoValue_NearMissAcigItem(final Integer value, final String option, final Integer order, final String type) {
    super(value, option, order, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NearMissAcigOption> {

    public final Gson gson;

    /**
     * Both delegates start null and are filled on first use from gson.getAdapter; volatile makes a
     * value stored by one thread visible to others, and a race between threads only repeats the
     * lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final NearMissAcigOption object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();
      jsonWriter.name("Value");
      if (object.getValue() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the field into a local once means the null check and the write use the same
        // reference, even if another thread fills the field meanwhile.
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.getValue());
      }
      jsonWriter.name("Option");
      if (object.getOption() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getOption());
      }
      jsonWriter.name("Order");
      if (object.getOrder() == null) {
        jsonWriter.nullValue();
      } else {
        // Order reuses the Integer delegate cached for Value, so a single lookup serves both keys.
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.getOrder());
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
      jsonWriter.endObject();
    }

    @Override
    public final NearMissAcigOption read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields null, which lets a null written by write read
      // back as null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Integer value = null;
      String option = null;
      Integer order = null;
      String type = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and its variable keeps its null default, so an
        // explicit null and an absent key give the same result; for example
        // {"Order":2,"Extra":[1],"Value":null} yields order 2 with value, option and type all
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive, so "value" in lower case falls to the default
        // branch; if a key repeats, the last occurrence wins.
        switch (_name) {
          case "Value": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            value = integerAdapter.read(jsonReader);
            break;
          }
          case "Option": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            option = stringAdapter.read(jsonReader);
            break;
          }
          case "Order": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            order = integerAdapter.read(jsonReader);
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
          default: {
            // skipValue consumes the whole value, including any nested object or array, so the
            // next iteration starts at a name again.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace; without it the enclosing reader would be left inside this
      // object.
      jsonReader.endObject();
      return new AutoValue_NearMissAcigItem(value, option, order, type);
    }

    @Override
    public final String toString() {
      // The label names the record type; it appears only in diagnostics such as Gson error
      // messages.
      return "TypeAdapter(" + "NearMissAcigItem" + ")";
    }
  }
}
