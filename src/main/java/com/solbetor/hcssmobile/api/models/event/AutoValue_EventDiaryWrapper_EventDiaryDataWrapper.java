/*
 * Wraps one diary entry under the single JSON key "diary", giving JSON of the form
 * {"diary":{...}}. The nested adapter handles only the outer object, null input and unknown keys,
 * and delegates the entry itself to whatever adapter gson supplies for EventDiaryData. That
 * adapter is fetched on first use and cached in a volatile field.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;

public final class AutoValue_EventDiaryWrapper_EventDiaryDataWrapper extends AbstractEventDiaryDataWrapper {

  public AutoValue_EventDiaryWrapper_EventDiaryDataWrapper(
      EventDiaryWrapper.EventDiaryData diary) {
    // The single diary value is passed to the superclass, which can be null when the JSON lacks
    // it.
    super(diary);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {
    /**
     * Filled on first use. A race between threads only means two lookups from the same Gson.
     */
    public volatile TypeAdapter<EventDiaryWrapper.EventDiaryData> eventDiaryData_adapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays null when "diary" is missing or null, and the result is still built with that null.
      EventDiaryWrapper.EventDiaryData diary = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "diary": {
            TypeAdapter<EventDiaryWrapper.EventDiaryData> eventDiaryData_adapter = this.eventDiaryData_adapter;
            if (eventDiaryData_adapter == null) {
              eventDiaryData_adapter = this.gson.getAdapter(EventDiaryWrapper.EventDiaryData.class);
              this.eventDiaryData_adapter = eventDiaryData_adapter;
            }
            diary = eventDiaryData_adapter.read(jsonReader);
            continue;
          }
          default: {
            // Any key other than "diary" is skipped whole, nested content included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EventDiaryWrapper_EventDiaryDataWrapper(
          diary);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
      EventDiaryWrapper.EventDiaryDataWrapper object = (EventDiaryWrapper.EventDiaryDataWrapper) o;
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("diary");
      // A null diary is still written under its key as "diary": null.
      if (object.diary() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EventDiaryWrapper.EventDiaryData> eventDiaryData_adapter = this.eventDiaryData_adapter;
        if (eventDiaryData_adapter == null) {
          eventDiaryData_adapter = this.gson.getAdapter(EventDiaryWrapper.EventDiaryData.class);
          this.eventDiaryData_adapter = eventDiaryData_adapter;
        }
        eventDiaryData_adapter.write(jsonWriter, object.diary());
      }
      jsonWriter.endObject();
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "EventDiaryWrapper.EventDiaryDataWrapper" + ")";
    }
  }
}
