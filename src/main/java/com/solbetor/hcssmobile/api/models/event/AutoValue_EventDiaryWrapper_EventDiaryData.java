package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Concrete EventDiaryData built by GsonTypeAdapter from twelve keys. State and accessors live in
 * EventDiaryData.
 */
public final class AutoValue_EventDiaryWrapper_EventDiaryData extends EventDiaryData {

  /**
   * Arguments go to the superclass in parameter order. The tag list is a raw List and is passed as
   * given.
   */
  public AutoValue_EventDiaryWrapper_EventDiaryData(
      String foreman,
      String foremanIdentifier,
      String foremanId,
      String workingCondition,
      String note,
      List list,
      String deviceDateTime,
      String platform,
      String appVersion,
      String isoDate,
      String isoSentDate,
      String revision) {
    super(foreman, foremanIdentifier, foremanId, workingCondition, note, list, deviceDateTime, platform, appVersion, isoDate, isoSentDate, revision);
  }

  /**
   * Adapter for EventDiaryWrapper.EventDiaryData. One stringAdapter serves all eleven string
   * fields, and the tag list has its own cached adapter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter {
    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>> list__eventDiaryTag_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Reads one object. A NULL in place of the object yields null, and every absent key leaves its
     * field null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object b(u8.a_2 jsonReader) {
      if (jsonReader.K() == u8.b_2.NULL) {
        jsonReader.F();
        return null;
      }
      jsonReader.b();
      String foreman = null;
      String foremanIdentifier = null;
      String foremanId = null;
      String workingCondition = null;
      String note = null;
      List tags = null;
      String deviceDateTime = null;
      String platform = null;
      String appVersion = null;
      String isoDate = null;
      String isoSentDate = null;
      String revision = null;
      while (jsonReader.v()) {
        String _name = jsonReader.D();
        // NULL values are skipped before the switch, so an explicit null and a missing key both
        // leave the local null.
        if (jsonReader.K() == u8.b_2.NULL) {
          jsonReader.F();
          continue;
        }
        // Key names differ from field names. "foremanid" and "foreman_id" are distinct keys
        // feeding foremanIdentifier and foremanId. Matching is case-sensitive, so "ISODate" does
        // not match "isodate".
        switch (_name) {
          case "foreman": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            foreman = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "foremanid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            foremanIdentifier = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "foreman_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            foremanId = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "workingcond": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            workingCondition = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "note": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            note = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "tag": {
            // The tag list adapter is looked up for a parameterised List of EventDiaryTag rather
            // than by class, and is cached apart from stringAdapter.
            TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>> list__eventDiaryTag_adapter = this.list__eventDiaryTag_adapter;
            if (list__eventDiaryTag_adapter == null) {
              list__eventDiaryTag_adapter = (TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>>) this.gson.e(t8.a_2.a(List.class, EventDiaryWrapper.EventDiaryTag.class));
              this.list__eventDiaryTag_adapter = list__eventDiaryTag_adapter;
            }
            // The key is the singular "tag" while the field is tags.
            tags = (List) list__eventDiaryTag_adapter.b(jsonReader);
            continue;
          }
          case "device_date_time": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            deviceDateTime = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "platform": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            platform = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "appVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            appVersion = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "ISODate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            isoDate = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "ISOSentDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            isoSentDate = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "revision": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            revision = (String) stringAdapter.b(jsonReader);
            continue;
          }
          // Unknown keys go to g0() and set nothing. A repeated known key overwrites, so the last
          // value wins.
          default: {
            jsonReader.g0();
          }
        }
      }
      jsonReader.p();
      return new AutoValue_EventDiaryWrapper_EventDiaryData(
          foreman,
          foremanIdentifier,
          foremanId,
          workingCondition,
          note,
          tags,
          deviceDateTime,
          platform,
          appVersion,
          isoDate,
          isoSentDate,
          revision);
    }

    /**
     * Writes the twelve keys in the same order the reader lists them. A null object takes the s()
     * branch alone.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void c(u8.c_2 jsonWriter, Object o) {
      EventDiaryWrapper.EventDiaryData object = (EventDiaryWrapper.EventDiaryData) o;
      if (object == null) {
        jsonWriter.s();
        return;
      }
      jsonWriter.e();
      // Each key is passed to p before its null check, so a null field still gets its key followed
      // by the s() branch.
      jsonWriter.p("foreman");
      if (object.foreman() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.foreman());
      }
      jsonWriter.p("foremanid");
      if (object.foremanIdentifier() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.foremanIdentifier());
      }
      jsonWriter.p("foreman_id");
      if (object.foremanId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.foremanId());
      }
      jsonWriter.p("workingcond");
      if (object.workingCondition() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.workingCondition());
      }
      jsonWriter.p("note");
      if (object.note() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.note());
      }
      // Uses the same cached list adapter as the reader, created by whichever path runs first.
      jsonWriter.p("tag");
      if (object.tags() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>> list__eventDiaryTag_adapter = this.list__eventDiaryTag_adapter;
        if (list__eventDiaryTag_adapter == null) {
          list__eventDiaryTag_adapter = (TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>>) this.gson.e(t8.a_2.a(List.class, EventDiaryWrapper.EventDiaryTag.class));
          this.list__eventDiaryTag_adapter = list__eventDiaryTag_adapter;
        }
        list__eventDiaryTag_adapter.c(jsonWriter, object.tags());
      }
      jsonWriter.p("device_date_time");
      if (object.deviceDateTime() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.deviceDateTime());
      }
      jsonWriter.p("platform");
      if (object.platform() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.platform());
      }
      jsonWriter.p("appVersion");
      if (object.appVersion() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.appVersion());
      }
      jsonWriter.p("ISODate");
      if (object.isoDate() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.isoDate());
      }
      jsonWriter.p("ISOSentDate");
      if (object.isoSentDate() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.isoSentDate());
      }
      jsonWriter.p("revision");
      if (object.revision() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.revision());
      }
      jsonWriter.n();
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "EventDiaryWrapper.EventDiaryData" + ")";
    }
  }
}
