package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Concrete EventDiaryDataWrapper holding a single diary, read and written under the key "diary".
 */
public final class AutoValue_EventDiaryWrapper_EventDiaryDataWrapper extends EventDiaryDataWrapper {

  public AutoValue_EventDiaryWrapper_EventDiaryDataWrapper(
      EventDiaryWrapper.EventDiaryData diary) {
    super(diary);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {
    public volatile TypeAdapter<EventDiaryWrapper.EventDiaryData> eventDiaryData_adapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Reads one object. A NULL in place of the object yields null, and a missing or NULL "diary"
     * passes diary to the constructor as null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object b(u8.a_2 jsonReader) {
      if (jsonReader.K() == u8.b_2.NULL) {
        jsonReader.F();
        return null;
      }
      jsonReader.b();
      EventDiaryWrapper.EventDiaryData diary = null;
      while (jsonReader.v()) {
        String _name = jsonReader.D();
        if (jsonReader.K() == u8.b_2.NULL) {
          jsonReader.F();
          continue;
        }
        switch (_name) {
          case "diary": {
            TypeAdapter<EventDiaryWrapper.EventDiaryData> eventDiaryData_adapter = this.eventDiaryData_adapter;
            if (eventDiaryData_adapter == null) {
              eventDiaryData_adapter = H3.b_2.c(this.gson, EventDiaryWrapper.EventDiaryData.class);
              this.eventDiaryData_adapter = eventDiaryData_adapter;
            }
            diary = (EventDiaryWrapper.EventDiaryData) eventDiaryData_adapter.b(jsonReader);
            continue;
          }
          // Other keys go to g0() without setting diary. A repeated "diary" key keeps the last
          // value.
          default: {
            jsonReader.g0();
          }
        }
      }
      jsonReader.p();
      return new AutoValue_EventDiaryWrapper_EventDiaryDataWrapper(
          diary);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void c(u8.c_2 jsonWriter, Object o) {
      EventDiaryWrapper.EventDiaryDataWrapper object = (EventDiaryWrapper.EventDiaryDataWrapper) o;
      if (object == null) {
        jsonWriter.s();
        return;
      }
      jsonWriter.e();
      // The key is passed to p before the null check, so a null diary still follows its key. The
      // nested object goes through the cached EventDiaryData adapter.
      jsonWriter.p("diary");
      if (object.diary() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<EventDiaryWrapper.EventDiaryData> eventDiaryData_adapter = this.eventDiaryData_adapter;
        if (eventDiaryData_adapter == null) {
          eventDiaryData_adapter = H3.b_2.c(this.gson, EventDiaryWrapper.EventDiaryData.class);
          this.eventDiaryData_adapter = eventDiaryData_adapter;
        }
        eventDiaryData_adapter.c(jsonWriter, object.diary());
      }
      jsonWriter.n();
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "EventDiaryWrapper.EventDiaryDataWrapper" + ")";
    }
  }
}
