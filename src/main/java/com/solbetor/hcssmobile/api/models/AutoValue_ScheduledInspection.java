/*
 * Converts a scheduled inspection record to and from a JSON object with the keys JobGUID,
 * EventGUID, EventDate, EventScope, FormGUID and InspectionFormName, through a Gson TypeAdapter
 * nested in a concrete subclass that passes six fields to its parent constructor. Five fields are
 * strings handled by one cached String delegate. EventScope is a double handled by a cached Double
 * delegate. write emits all six keys in a fixed order, and read accepts them in any order,
 * skipping unknown keys and JSON nulls before building a new instance. Both delegates come lazily
 * from the Gson instance supplied at construction.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_ScheduledInspection extends ScheduledInspection2 {
  public AutoValue_ScheduledInspection(final String jobGuid, final String eventGuid, final String eventDate, final double eventScope, final String formGuid, final String inspectionFormName) {
    super(jobGuid, eventGuid, eventDate, eventScope, formGuid, inspectionFormName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ScheduledInspection> {

    public final Gson gson;

    /**
     * The String delegate serves all five text keys, so one lookup covers them, and the Double
     * delegate is used only for EventScope.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Both fields fill on first use; volatile publishes the stored adapter to other threads, and
     * simultaneous first calls just repeat the lookup.
     */
    public volatile TypeAdapter<Double> doubleAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final ScheduledInspection object) throws IOException {
      // A null inspection is written as a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();
      jsonWriter.name("JobGUID");
      if (object.getJobGuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getJobGuid());
      }
      jsonWriter.name("EventGUID");
      if (object.getEventGuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEventGuid());
      }
      // EventDate is written as a plain JSON string; no date parsing or formatting happens in this
      // adapter.
      jsonWriter.name("EventDate");
      if (object.getEventDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEventDate());
      }
      jsonWriter.name("EventScope");
      // EventScope has no null branch: the value is boxed and always written as a number. With
      // Gson's usual settings, NaN or an infinite value is rejected here unless the Gson instance
      // allows special floating-point values.
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getEventScope());
      jsonWriter.name("FormGUID");
      if (object.getFormGuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getFormGuid());
      }
      jsonWriter.name("InspectionFormName");
      if (object.getInspectionFormName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getInspectionFormName());
      }
      jsonWriter.endObject();
    }

    @Override
    public final ScheduledInspection read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and returned as null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String jobGuid = null;
      String eventGuid = null;
      String eventDate = null;
      // Defaults to 0 when EventScope is missing or null, so that case looks the same as a real
      // scope of zero.
      double eventScope = 0;
      String formGuid = null;
      String inspectionFormName = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming a null value keeps the field at its default; for a double this also avoids
        // unboxing a null Double.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match exactly, GUID in capitals; for example {"EventScope":2.5,"JobGuid":"j"}
        // yields eventScope 2.5, while jobGuid stays null because "JobGuid" matches no case. A
        // repeated key keeps its last value.
        switch (_name) {
          case "JobGUID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            jobGuid = stringAdapter.read(jsonReader);
            break;
          }
          case "EventGUID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            eventGuid = stringAdapter.read(jsonReader);
            break;
          }
          case "EventDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            eventDate = stringAdapter.read(jsonReader);
            break;
          }
          case "EventScope": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            // The Double from the delegate is unboxed into the local double; a JSON integer such
            // as 3 reads as 3.0.
            eventScope = doubleAdapter.read(jsonReader);
            break;
          }
          case "FormGUID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            formGuid = stringAdapter.read(jsonReader);
            break;
          }
          case "InspectionFormName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            inspectionFormName = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is discarded together with its full value, nested or not.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the caller's reader resumes after this object.
      jsonReader.endObject();
      return new AutoValue_ScheduledInspection(jobGuid, eventGuid, eventDate, eventScope, formGuid, inspectionFormName);
    }

    @Override
    public final String toString() {
      // Names the record type for diagnostics; it has no effect on the JSON produced or read.
      return "TypeAdapter(" + "ScheduledInspection" + ")";
    }
  }
}
