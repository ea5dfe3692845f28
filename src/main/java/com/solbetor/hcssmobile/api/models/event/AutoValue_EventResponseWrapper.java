/*
 * Converts EventResponseWrapper values to and from a JSON object whose one recognised key is "d",
 * which holds the body. The nested GsonTypeAdapter reads and writes that outer object itself and
 * hands the body to whatever adapter the supplied Gson returns for EventResponseBody. That adapter
 * is looked up on first use and cached in a field that read and write share. The outer class only
 * forwards the body to its superclass constructor, giving read a concrete type to build.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
public final class AutoValue_EventResponseWrapper extends EventResponseValue {

  public AutoValue_EventResponseWrapper(
      final EventResponseBody body) {
    super(body);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EventResponseWrapper> {

    public final Gson gson;
    /**
     * Stays null until read or write first needs it. It is volatile so a lookup stored by one
     * thread is seen by the others; if two threads race, each just fetches the adapter for the
     * same type.
     */
    public volatile TypeAdapter<EventResponseBody> bodyAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventResponseWrapper read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole wrapper gives back null rather than an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResponseBody tmpBody = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null under any key is consumed and ignored, so {"d": null} leaves tmpBody null,
        // exactly as if "d" were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "d": {
            // The volatile field is read once into a local so the null check and the use below see
            // the same adapter.
            TypeAdapter<com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResponseBody> _bodyAdapter = this.bodyAdapter;
            if (_bodyAdapter == null) {
              _bodyAdapter = this.bodyAdapter = gson.getAdapter(com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResponseBody.class);
            }
            tmpBody = _bodyAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its whole value, nested objects included, so extra
          // fields in the input do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EventResponseWrapper(
          tmpBody);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final EventResponseWrapper object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("d");
      // The key "d" is always emitted; whether a null body actually appears in the output depends
      // on the writer's serializeNulls setting.
      if (object.body() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResponseBody> bodyAdapter = this.bodyAdapter;
        if (bodyAdapter == null) {
          bodyAdapter = this.bodyAdapter = gson.getAdapter(com.solbetor.hcssmobile.api.models.event.EventResponseWrapper.EventResponseBody.class);
        }
        bodyAdapter.write(jsonWriter, object.body());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return ("TypeAdapter(" + "EventResponseWrapper" + ")");
    }
  }
}
