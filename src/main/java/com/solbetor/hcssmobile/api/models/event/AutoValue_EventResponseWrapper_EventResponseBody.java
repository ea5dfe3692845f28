/*
 * Converts EventResponseBody values to and from a JSON object whose one recognised key is
 * "Results". The nested GsonTypeAdapter walks the object itself and passes the value under
 * "Results" to the adapter the supplied Gson returns for EventResults. That adapter is fetched
 * lazily and cached in a field shared by read and write. An instance is built through the outer
 * class's constructor, which forwards the results to its superclass.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
public final class AutoValue_EventResponseWrapper_EventResponseBody extends EventResponseBodyValue {

  public AutoValue_EventResponseWrapper_EventResponseBody(
      final EventResponseWrapper.EventResults results) {
    super(results);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EventResponseWrapper.EventResponseBody> {

    public final Gson gson;
    /**
     * Null until first needed, then reused by both read and write. If two threads race on the
     * first lookup, each fetches the adapter for the same type and the later store wins.
     */
    public volatile TypeAdapter<EventResponseWrapper.EventResults> resultsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventResponseWrapper.EventResponseBody read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the body object yields null, so the enclosing wrapper then holds a
      // null body.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResults tmpResults = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the key is examined, so a null "Results" leaves
        // tmpResults null instead of reaching the nested adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Matching is exact and case-sensitive: "results" would fall to the default branch and
          // be skipped. If "Results" appears twice, the last value wins.
          case "Results": {
            TypeAdapter<com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResults> _resultsAdapter = this.resultsAdapter;
            if (_resultsAdapter == null) {
              _resultsAdapter = this.resultsAdapter = gson.getAdapter(com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResults.class);
            }
            tmpResults = _resultsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skips the unknown key's entire value, however deeply nested, keeping the reader
            // positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EventResponseWrapper_EventResponseBody(
          tmpResults);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final EventResponseWrapper.EventResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Results");
      // "Results" is always named; a null results value goes out as a JSON null, which the writer
      // keeps or drops according to its serializeNulls setting.
      if (object.results() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResults> resultsAdapter = this.resultsAdapter;
        if (resultsAdapter == null) {
          resultsAdapter = this.resultsAdapter = gson.getAdapter(com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResults.class);
        }
        resultsAdapter.write(jsonWriter, object.results());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return ("TypeAdapter(" + "EventResponseWrapper.EventResponseBody" + ")");
    }
  }
}
