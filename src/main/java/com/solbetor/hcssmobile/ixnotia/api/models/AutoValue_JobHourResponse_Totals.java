/*
 * Converts JobHourResponse.JobHourTotals to and from a JSON object with five string fields:
 * WorkedToday, OtherToday, WorkedWeek, OtherWeek and Total. Every field is a String, so the nested
 * GsonTypeAdapter keeps a single String adapter. It fetches that adapter lazily from its Gson and
 * stores it in one volatile field used by every key in both directions. Read collects the five
 * strings and constructs AutoValue_JobHourResponse_Totals, which passes them to TotalsValue. The
 * values stay strings throughout; no number parsing happens here.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class AutoValue_JobHourResponse_Totals extends TotalsValue {
  /**
   * Constructor order is workedToday, otherToday, workedWeek, otherWeek, total. All five share one
   * type, so swapping two arguments would still compile and would silently mislabel the values.
   */
  public AutoValue_JobHourResponse_Totals(final String workedToday, final String otherToday, final String workedWeek, final String otherWeek, final String total) {
    super(workedToday, otherToday, workedWeek, otherWeek, total);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JobHourResponse.JobHourTotals> {
    public final Gson gson;
    /**
     * This single cached adapter serves all five keys; the first non-null field written or read
     * fills it.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, JobHourResponse.JobHourTotals object) throws IOException {
      // A null totals object becomes JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are emitted as WorkedToday, OtherToday, WorkedWeek, OtherWeek, Total. Null values are
      // written as JSON null, subject to the writer's serializeNulls setting.
      jsonWriter.name("WorkedToday");
      if (object.getWorkedToday() == null) {
        jsonWriter.nullValue();
      } else {
        // Each block re-reads the volatile field into a local. After the first lookup the later
        // blocks find it already set and reuse it.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getWorkedToday());
      }
      jsonWriter.name("OtherToday");
      if (object.getOtherToday() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getOtherToday());
      }
      jsonWriter.name("WorkedWeek");
      if (object.getWorkedWeek() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getWorkedWeek());
      }
      jsonWriter.name("OtherWeek");
      if (object.getOtherWeek() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getOtherWeek());
      }
      jsonWriter.name("Total");
      if (object.getTotal() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getTotal());
      }
      jsonWriter.endObject();
    }

    @Override
    public final JobHourResponse.JobHourTotals read(JsonReader jsonReader) throws IOException {
      // A JSON null instead of an object reads back as null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token is not an object, such as a bare string.
      jsonReader.beginObject();
      String workedToday = null;
      String otherToday = null;
      String workedWeek = null;
      String otherWeek = null;
      String total = null;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // An explicit null is consumed and does not overwrite; for {"Total":"8","Total":null}
        // total stays "8".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          // Case order does not matter, but names must match exactly. Tracing
          // {"Total":"8.0","WorkedToday":"7.5","Note":"x"}: workedToday is "7.5", total is "8.0",
          // Note is skipped, and the other three stay null.
          switch (name) {
            case "WorkedToday": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              workedToday = stringAdapter.read(jsonReader);
              continue;
            }
            case "OtherWeek": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              otherWeek = stringAdapter.read(jsonReader);
              continue;
            }
            case "Total": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              total = stringAdapter.read(jsonReader);
              continue;
            }
            case "WorkedWeek": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              workedWeek = stringAdapter.read(jsonReader);
              continue;
            }
            case "OtherToday": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              otherToday = stringAdapter.read(jsonReader);
              continue;
            }
            default: {
              jsonReader.skipValue();
              continue;
            }
          }
        }
      }
      jsonReader.endObject();
      // Locals are passed in constructor order; a reordering here would not be caught by the
      // compiler.
      return new AutoValue_JobHourResponse_Totals(workedToday, otherToday, workedWeek, otherWeek, total);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(JobHourResponse.Totals)";
    }
  }
}
