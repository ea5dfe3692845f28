/*
 * Converts a twelve-value diary entry to and from a flat JSON object whose keys mostly differ from
 * the Java names, such as foremanid, foreman_id, workingcond, tag, device_date_time, ISODate and
 * ISOSentDate. The outer class hands its values to its superclass, and the nested adapter does the
 * conversion. read collects keys in any order into locals and then builds one instance. write
 * emits all twelve keys in a fixed order with explicit nulls. Eleven values share one cached
 * String adapter, while the tag array uses a cached adapter for a List of EventDiaryTag, built
 * from a parameterized type token.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;
import java.io.IOException;

public final class AutoValue_EventDiaryWrapper_EventDiaryData extends AbstractEventDiaryData {

  /**
   * Adds no state. All twelve values, including the raw tag list, go to the superclass in
   * declaration order.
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

  public static final class GsonTypeAdapter extends TypeAdapter {
    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Typed with the element class so that gson's list adapter converts each array element through
     * the EventDiaryTag adapter rather than as a generic structure.
     */
    public volatile TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>> list__eventDiaryTag_adapter;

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
      // The locals mirror the constructor parameters. Any key that is absent or null in the JSON
      // leaves its local null.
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
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so an explicit null and a missing key give the
        // same result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "foreman": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            foreman = stringAdapter.read(jsonReader);
            continue;
          }
          // "foremanid" and "foreman_id" are two distinct keys that fill two separate values,
          // foremanIdentifier and foremanId. Swapping these case labels would silently move data
          // between those values.
          case "foremanid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            foremanIdentifier = stringAdapter.read(jsonReader);
            continue;
          }
          case "foreman_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            foremanId = stringAdapter.read(jsonReader);
            continue;
          }
          // The JSON key "workingcond" fills workingCondition. Matching is exact, so
          // "workingCondition" in the input would be skipped as unknown.
          case "workingcond": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            workingCondition = stringAdapter.read(jsonReader);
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
          // An empty "tag" array yields an empty list, while a missing or null "tag" leaves tags
          // null.
          case "tag": {
            TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>> list__eventDiaryTag_adapter = this.list__eventDiaryTag_adapter;
            if (list__eventDiaryTag_adapter == null) {
              // The unchecked cast is needed because getAdapter with a runtime TypeToken returns a
              // wildcard-typed adapter.
              list__eventDiaryTag_adapter = (TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, EventDiaryWrapper.EventDiaryTag.class));
              this.list__eventDiaryTag_adapter = list__eventDiaryTag_adapter;
            }
            tags = (List) list__eventDiaryTag_adapter.read(jsonReader);
            continue;
          }
          case "device_date_time": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            deviceDateTime = stringAdapter.read(jsonReader);
            continue;
          }
          case "platform": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            platform = stringAdapter.read(jsonReader);
            continue;
          }
          case "appVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            appVersion = stringAdapter.read(jsonReader);
            continue;
          }
          // The two date keys are upper case, unlike the keys around them, and matching is
          // case-sensitive. Their values are kept as plain strings with no date parsing.
          case "ISODate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            isoDate = stringAdapter.read(jsonReader);
            continue;
          }
          case "ISOSentDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            isoSentDate = stringAdapter.read(jsonReader);
            continue;
          }
          case "revision": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            revision = stringAdapter.read(jsonReader);
            continue;
          }
          // Any other key, including a differently cased spelling of a key above, has its full
          // value skipped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments must follow the constructor's parameter order. All of them except tags are
      // Strings, so a swap between two of them would still compile.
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

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
      // The value is written through the EventDiaryWrapper.EventDiaryData accessors, and each key
      // is spelled the same way read expects it.
      EventDiaryWrapper.EventDiaryData object = (EventDiaryWrapper.EventDiaryData) o;
      // A null entry is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All twelve keys are written in the same order as read's cases, with null values written as
      // explicit JSON nulls.
      jsonWriter.beginObject();
      jsonWriter.name("foreman");
      if (object.foreman() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.foreman());
      }
      jsonWriter.name("foremanid");
      if (object.foremanIdentifier() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.foremanIdentifier());
      }
      jsonWriter.name("foreman_id");
      if (object.foremanId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.foremanId());
      }
      jsonWriter.name("workingcond");
      if (object.workingCondition() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.workingCondition());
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
      // A null list is written as "tag": null. A non-null list goes through the same cached list
      // adapter that read uses, which handles the elements inside it.
      jsonWriter.name("tag");
      if (object.tags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>> list__eventDiaryTag_adapter = this.list__eventDiaryTag_adapter;
        if (list__eventDiaryTag_adapter == null) {
          list__eventDiaryTag_adapter = (TypeAdapter<List<EventDiaryWrapper.EventDiaryTag>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, EventDiaryWrapper.EventDiaryTag.class));
          this.list__eventDiaryTag_adapter = list__eventDiaryTag_adapter;
        }
        list__eventDiaryTag_adapter.write(jsonWriter, object.tags());
      }
      jsonWriter.name("device_date_time");
      if (object.deviceDateTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.deviceDateTime());
      }
      jsonWriter.name("platform");
      if (object.platform() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.platform());
      }
      jsonWriter.name("appVersion");
      if (object.appVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.appVersion());
      }
      jsonWriter.name("ISODate");
      if (object.isoDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.isoDate());
      }
      jsonWriter.name("ISOSentDate");
      if (object.isoSentDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.isoSentDate());
      }
      jsonWriter.name("revision");
      if (object.revision() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.revision());
      }
      jsonWriter.endObject();
    }

    @Override
    public final String toString() {
      // Only labels the adapter in logs and errors and has no effect on the JSON.
      return "TypeAdapter(" + "EventDiaryWrapper.EventDiaryData" + ")";
    }
  }
}
