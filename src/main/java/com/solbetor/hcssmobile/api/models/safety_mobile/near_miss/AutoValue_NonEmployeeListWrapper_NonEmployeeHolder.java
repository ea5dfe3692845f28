/*
 * Converts a holder with one string value to and from a JSON object whose only recognised key is
 * "Name". The nested GsonTypeAdapter emits that key in write, and in read collects its value
 * before building the holder through the public constructor. A JSON null on either side maps to a
 * null holder. The String adapter is fetched from the supplied Gson on first need and kept in a
 * volatile field that both directions share.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_NonEmployeeListWrapper_NonEmployeeHolder extends NonEmployeeHolderValue {

  public AutoValue_NonEmployeeListWrapper_NonEmployeeHolder(
      String name) {
    super(name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NonEmployee.NonEmployeeHolder> {

    public final Gson gson;
    /**
     * Starts null and is filled by whichever of write or read first needs it. Two threads racing
     * here can each fetch it once, but both store an adapter from the same Gson, so either result
     * works.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, NonEmployee.NonEmployeeHolder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Name");
      // A null name still emits the "Name" key followed by a JSON null. Whether that pair reaches
      // the output depends on the writer's null-serialisation setting.
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("incomplete-switch")
    @Override
    public NonEmployee.NonEmployeeHolder read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any value that is neither null nor an object, such as a bare string, makes beginObject
      // throw before any field is read.
      jsonReader.beginObject();
      String name = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so name keeps its null default. Any other
        // unknown key falls to default and its whole value is skipped; for example
        // {"Name":"A","Id":5} yields a holder named "A".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_NonEmployeeListWrapper_NonEmployeeHolder(
          name);
    }

    @Override
     public String toString() {
      return "TypeAdapter(" + "NonEmployee.NonEmployeeHolder" + ")";
    }

  }

}
