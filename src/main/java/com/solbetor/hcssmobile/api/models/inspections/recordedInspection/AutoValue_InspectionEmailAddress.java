/*
 * Converts an InspectionEmailAddress to and from a JSON object holding a single "emailAddress"
 * key, and supplies the concrete class that read returns. write emits the key even when its value
 * is null. read skips unknown keys and explicit nulls, so {} and {"emailAddress":null} both give
 * an object whose address is null.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_InspectionEmailAddress extends InspectionEmailAddressValue {

  public AutoValue_InspectionEmailAddress(
      String emailAddress) {
    super(emailAddress);
  }

  /**
   * Holds a single String adapter, fetched from gson the first time a non-null address is written
   * or read, then cached.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<InspectionEmailAddress> {

    public volatile TypeAdapter<String> stringAdapter;

    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, InspectionEmailAddress object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("emailAddress");
      if (object.getEmailAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getEmailAddress());
      }
      jsonWriter.endObject();
    }

    /**
     * A top-level JSON null returns null rather than an object with a null address, so callers
     * face two different empty results.
     */
    @Override
    public final InspectionEmailAddress read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String emailAddress = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "emailAddress": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            emailAddress = adapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its whole value; for example,
          // {"emailAddress":"x","name":"y"} keeps only "x".
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_InspectionEmailAddress(
          emailAddress);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "InspectionEmailAddress" + ")";
    }
  }
}
