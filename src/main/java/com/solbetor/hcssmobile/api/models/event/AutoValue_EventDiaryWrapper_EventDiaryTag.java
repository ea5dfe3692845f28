/*
 * Converts a diary tag, made of three strings, to and from a JSON object with the short keys "id",
 * "ind" and "note". Reading fills tagId, indicator and note from keys in any order, leaves missing
 * or null keys null and skips unknown keys. Writing emits all three keys in that order, with
 * explicit nulls for null values. One String adapter, fetched from gson on first use and cached in
 * a volatile field, serves all three values.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;

public final class AutoValue_EventDiaryWrapper_EventDiaryTag extends EventDiaryTagValue {

  /**
   * The three strings go to the superclass in the order tagId, indicator, note.
   */
  public AutoValue_EventDiaryWrapper_EventDiaryTag(
      String tagId,
      String indicator,
      String note) {
      super(tagId, indicator, note);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {
    /**
     * Shared by all three keys and filled only once; every later call reuses it.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
      // A JSON null tag is consumed and returned as null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String tagId = null;
      String indicator = null;
      String note = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Key "id" fills tagId and key "ind" fills indicator, so {"id":"7","ind":"Y"} yields
          // tagId "7", indicator "Y" and a null note.
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            tagId = stringAdapter.read(jsonReader);
            continue;
          }
          case "ind": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            indicator = stringAdapter.read(jsonReader);
            continue;
          }
          case "note": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            note = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped along with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // All three parameters are Strings, so swapping two arguments would compile but mix up the
      // values.
      return new AutoValue_EventDiaryWrapper_EventDiaryTag(
          tagId,
          indicator,
          note);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
      EventDiaryWrapper.EventDiaryTag object = (EventDiaryWrapper.EventDiaryTag) o;
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The keys use the same short spelling that read matches, so write's output reads back into
      // the same three values.
      jsonWriter.name("id");
      if (object.tagId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.tagId());
      }
      jsonWriter.name("ind");
      if (object.indicator() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.indicator());
      }
      jsonWriter.name("note");
      if (object.note() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.note());
      }
      jsonWriter.endObject();
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "EventDiaryWrapper.EventDiaryTag" + ")";
    }
  }
}
