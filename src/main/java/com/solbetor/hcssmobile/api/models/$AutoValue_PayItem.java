package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Base for a pay item holding a pay item number, owner code and description, all strings, with a
 * nested Gson TypeAdapter mapping them to the JSON keys PayItemNumber, OwnerCode and Description.
 * write emits the three keys in that order, using JSON null for null values; read accepts any
 * order, skips unknown keys and nulls, and builds a PayItem. One String delegate serves every
 * field; it is fetched from Gson on first use and cached in a volatile field.
 */
public abstract class $AutoValue_PayItem extends PayItemValue {

  public $AutoValue_PayItem(
      String payItemNumber,
      String ownerCode,
      String description) {
    super(payItemNumber, ownerCode, description);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PayItem2> {

    public final Gson gson;
    /**
     * Shared by all three fields in both directions; a race between threads at worst repeats the
     * lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, PayItem2 object) throws IOException {
      // A null pay item is written as a bare JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("PayItemNumber");
      if (object.getPayItemNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> payItemNumberAdapter = stringAdapter;
        if (payItemNumberAdapter == null) {
          stringAdapter = payItemNumberAdapter = gson.getAdapter(String.class);
        }
        payItemNumberAdapter.write(jsonWriter, object.getPayItemNumber());
      }
      jsonWriter.name("OwnerCode");
      if (object.getOwnerCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> ownerCodeAdapter = stringAdapter;
        if (ownerCodeAdapter == null) {
          stringAdapter = ownerCodeAdapter = gson.getAdapter(String.class);
        }
        ownerCodeAdapter.write(jsonWriter, object.getOwnerCode());
      }
      jsonWriter.name("Description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> descriptionAdapter = stringAdapter;
        if (descriptionAdapter == null) {
          stringAdapter = descriptionAdapter = gson.getAdapter(String.class);
        }
        descriptionAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.endObject();
    }

    @Override
    public final PayItem2 read(JsonReader jsonReader) throws IOException {
      // Mirrors write: a JSON null in place of the object reads back as null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String payItemNumber = null;
      String ownerCode = null;
      String description = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored, so the field stays null exactly as if the key were
        // absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "PayItemNumber": {
            TypeAdapter<String> payItemNumberAdapter = stringAdapter;
            if (payItemNumberAdapter == null) {
              stringAdapter = payItemNumberAdapter = gson.getAdapter(String.class);
            }
            payItemNumber = payItemNumberAdapter.read(jsonReader);
            break;
          }
          case "OwnerCode": {
            TypeAdapter<String> ownerCodeAdapter = stringAdapter;
            if (ownerCodeAdapter == null) {
              stringAdapter = ownerCodeAdapter = gson.getAdapter(String.class);
            }
            ownerCode = ownerCodeAdapter.read(jsonReader);
            break;
          }
          case "Description": {
            TypeAdapter<String> descriptionAdapter = stringAdapter;
            if (descriptionAdapter == null) {
              stringAdapter = descriptionAdapter = gson.getAdapter(String.class);
            }
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          default: {
            // Consumes the value of an unrecognized key in full, nested content included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"OwnerCode":"B2","PayItemNumber":"10"} gives PayItem("10", "B2", null), since
      // the order of keys doesn't matter.
      return new PayItem(
          payItemNumber,
          ownerCode,
          description);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(PayItem)";
    }
  }
}
