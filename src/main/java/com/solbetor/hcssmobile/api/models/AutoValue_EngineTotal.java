/*
 * Converts an EngineTotal to and from a JSON object with six string keys: a serial number, start
 * and end UTC times, a total runtime in seconds, and start and end meter readings. The nested
 * adapter's read method collects the keys in any order into locals, skips unknown keys and builds
 * one AutoValue_EngineTotal. Its write method emits the six names in a fixed order. Every value is
 * kept as text, so times, durations and readings are never parsed or checked here. One String
 * adapter, fetched from Gson on first use, serves all six keys.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"SuppressionAnnotation", "TypeMayBeWeakened", "unchecked"})
public final class AutoValue_EngineTotal extends EngineTotalValue {

  // All six parameters are Strings, so swapping two arguments, such as the start and end readings,
  // still compiles; read passes them in declaration order.
  public AutoValue_EngineTotal(
      String hcssSerialNumber,
      String startDateTimeUtc,
      String endDateTimeUtc,
      String totalRuntimeInSeconds,
      String startMeterReading,
      String endMeterReading) {
    super(hcssSerialNumber, startDateTimeUtc, endDateTimeUtc, totalRuntimeInSeconds, startMeterReading, endMeterReading);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EngineTotal> {

    /**
     * The first key met in read or write fills this field, and all later keys reuse the adapter.
     * Because the field is volatile, a store by one thread is seen by others, and when two threads
     * race on null, the later store stays.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final EngineTotal read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null EngineTotal. Any other token must open an object, or
      // beginObject throws.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String hcssSerialNumber = null;
      String startDateTimeUtc = null;
      String endDateTimeUtc = null;
      String totalRuntimeInSeconds = null;
      String startMeterReading = null;
      String endMeterReading = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null value is consumed and leaves its local null, the same result as an absent
        // key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "HcssSerialNumber":
            // The field is read into a local once, so this branch uses one non-null adapter even
            // if another thread stores into the field meanwhile.
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            hcssSerialNumber = stringAdapter.read(jsonReader);
            break;
          case "StartDateTimeUtc":
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              stringAdapter_ = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_;
            }
            // The UTC time is kept as the exact text received, with no conversion between time
            // zones or formats.
            startDateTimeUtc = stringAdapter_.read(jsonReader);
            break;
          case "EndDateTimeUtc":
            TypeAdapter<String> stringAdapter_2 = this.stringAdapter;
            if (stringAdapter_2 == null) {
              stringAdapter_2 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_2;
            }
            endDateTimeUtc = stringAdapter_2.read(jsonReader);
            break;
          case "TotalRuntimeInSeconds":
            TypeAdapter<String> stringAdapter_3 = this.stringAdapter;
            if (stringAdapter_3 == null) {
              stringAdapter_3 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_3;
            }
            // Gson's String adapter accepts a JSON number and keeps its text, so
            // "TotalRuntimeInSeconds": 3600 is read as "3600". Write then emits "3600" as a quoted
            // string, which changes the JSON type on a round trip.
            totalRuntimeInSeconds = stringAdapter_3.read(jsonReader);
            break;
          case "StartMeterReading":
            TypeAdapter<String> stringAdapter_4 = this.stringAdapter;
            if (stringAdapter_4 == null) {
              stringAdapter_4 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_4;
            }
            startMeterReading = stringAdapter_4.read(jsonReader);
            break;
          case "EndMeterReading":
            TypeAdapter<String> stringAdapter_5 = this.stringAdapter;
            if (stringAdapter_5 == null) {
              stringAdapter_5 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_5;
            }
            // A reading such as 1234.5 is likewise stored as "1234.5". Any arithmetic on it, such
            // as end minus start, needs the caller to parse both strings.
            endMeterReading = stringAdapter_5.read(jsonReader);
            break;
          default:
            // Unknown keys are skipped with their whole value, so extra fields in the JSON leave
            // parsing intact.
            jsonReader.skipValue();
        }
      }
      // Consuming the closing brace lets an enclosing array or object reader continue at the next
      // token.
      jsonReader.endObject();
      // If a key appeared twice, the last value read is the one passed here.
      return new AutoValue_EngineTotal(hcssSerialNumber, startDateTimeUtc, endDateTimeUtc, totalRuntimeInSeconds, startMeterReading, endMeterReading);
    }

    /**
     * A null EngineTotal becomes JSON null. Otherwise all six names are written in a fixed order,
     * with an explicit null for each null getter, and those name-null pairs appear only when the
     * writer serializes nulls.
     */
    @Override
    public final void write(JsonWriter jsonWriter, EngineTotal object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The names written match the ones read accepts, so the output reads back to the same string
      // values.
      jsonWriter.name("HcssSerialNumber");
      if (object.getHcssSerialNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getHcssSerialNumber());
      }
      jsonWriter.name("StartDateTimeUtc");
      if (object.getStartDateTimeUtc() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          stringAdapter_ = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_;
        }
        stringAdapter_.write(jsonWriter, object.getStartDateTimeUtc());
      }
      jsonWriter.name("EndDateTimeUtc");
      if (object.getEndDateTimeUtc() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_2 = this.stringAdapter;
        if (stringAdapter_2 == null) {
          stringAdapter_2 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_2;
        }
        stringAdapter_2.write(jsonWriter, object.getEndDateTimeUtc());
      }
      jsonWriter.name("TotalRuntimeInSeconds");
      // A null runtime is written as null rather than 0, so readers can tell "no value" from a
      // zero duration.
      if (object.getTotalRuntimeInSeconds() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_3 = this.stringAdapter;
        if (stringAdapter_3 == null) {
          stringAdapter_3 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_3;
        }
        stringAdapter_3.write(jsonWriter, object.getTotalRuntimeInSeconds());
      }
      jsonWriter.name("StartMeterReading");
      if (object.getStartMeterReading() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_4 = this.stringAdapter;
        if (stringAdapter_4 == null) {
          stringAdapter_4 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_4;
        }
        stringAdapter_4.write(jsonWriter, object.getStartMeterReading());
      }
      jsonWriter.name("EndMeterReading");
      if (object.getEndMeterReading() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_5 = this.stringAdapter;
        if (stringAdapter_5 == null) {
          stringAdapter_5 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_5;
        }
        stringAdapter_5.write(jsonWriter, object.getEndMeterReading());
      }
      // Closing the object here is required; without it, the writer would reject the next value or
      // the end of the document.
      jsonWriter.endObject();
    }

    /**
     * Returns a fixed label naming the handled type, without any engine data.
     */
    @Override
    public final String toString() {
      return "TypeAdapter(EngineTotal)";
    }

  }

}
