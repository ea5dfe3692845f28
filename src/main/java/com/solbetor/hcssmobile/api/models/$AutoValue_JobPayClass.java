package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Base for a job pay class holding an ID, description, base rate and an int active flag, with a
 * nested Gson TypeAdapter mapping them to the JSON keys PayClassID, Description, BaseRate and
 * Active. The base rate travels as a string, not a number. write emits all four keys in order;
 * read takes them in any order, skips unknown keys and JSON nulls, and builds a JobPayClass. Each
 * delegate adapter is looked up from Gson on first use and cached in a volatile field.
 */
public abstract class $AutoValue_JobPayClass extends JobPayClassValue {

  public $AutoValue_JobPayClass(
      String payClassId,
      String description,
      String baseRate,
      int active) {
    super(payClassId, description, baseRate, active);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JobPayClassBase> {

    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Filled lazily like stringAdapter; volatile so a value cached on one thread is seen on
     * others.
     */
    public volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, JobPayClassBase object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("PayClassID");
      // Null string fields are written as JSON null rather than dropped, so the output always
      // carries all four keys.
      if (object.getPayClassId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> payClassIdAdapter = stringAdapter;
        if (payClassIdAdapter == null) {
          stringAdapter = payClassIdAdapter = gson.getAdapter(String.class);
        }
        payClassIdAdapter.write(jsonWriter, object.getPayClassId());
      }
      jsonWriter.name("Description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> descriptionAdapter = stringAdapter;
        if (descriptionAdapter == null) {
          stringAdapter = descriptionAdapter = gson.getAdapter(String.class);
        }
        descriptionAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("BaseRate");
      if (object.getBaseRate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> baseRateAdapter = stringAdapter;
        if (baseRateAdapter == null) {
          stringAdapter = baseRateAdapter = gson.getAdapter(String.class);
        }
        baseRateAdapter.write(jsonWriter, object.getBaseRate());
      }
      jsonWriter.name("Active");
      // Active is a primitive int, so it is always written as a number, boxed through the Integer
      // delegate.
      TypeAdapter<Integer> activeAdapter = integerAdapter;
      if (activeAdapter == null) {
        integerAdapter = activeAdapter = gson.getAdapter(Integer.class);
      }
      activeAdapter.write(jsonWriter, object.getActive());
      jsonWriter.endObject();
    }

    @Override
    public final JobPayClassBase read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String payClassId = null;
      String description = null;
      String baseRate = null;
      // Stays 0 when Active is absent or JSON null.
      int active = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here also keeps the Integer read from returning null, so the unboxing
        // assignment to active can't throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "PayClassID": {
            TypeAdapter<String> payClassIdAdapter = stringAdapter;
            if (payClassIdAdapter == null) {
              stringAdapter = payClassIdAdapter = gson.getAdapter(String.class);
            }
            payClassId = payClassIdAdapter.read(jsonReader);
            break;
          }
          case "Description": {
            TypeAdapter<String> descriptionAdapter = stringAdapter;
            if (descriptionAdapter == null) {
              stringAdapter = descriptionAdapter = gson.getAdapter(String.class);
            }
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "BaseRate": {
            TypeAdapter<String> baseRateAdapter = stringAdapter;
            if (baseRateAdapter == null) {
              stringAdapter = baseRateAdapter = gson.getAdapter(String.class);
            }
            baseRate = baseRateAdapter.read(jsonReader);
            break;
          }
          case "Active": {
            TypeAdapter<Integer> activeAdapter = integerAdapter;
            if (activeAdapter == null) {
              integerAdapter = activeAdapter = gson.getAdapter(Integer.class);
            }
            active = activeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are consumed whole, nested content included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"PayClassID":"P1","Active":1,"Extra":[2]} gives JobPayClass("P1", null, null,
      // 1).
      return new JobPayClass(
          payClassId,
          description,
          baseRate,
          active);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(JobPayClass)";
    }
  }
}
