package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Base for a cost type holding a legacy code and description, with a nested Gson TypeAdapter that
 * converts it to and from a JSON object keyed LegacyCode and CostTypeDescription. write emits both
 * keys in that order, and read accepts them in any order before building an HdmCostType. Both
 * directions share one String delegate, which is fetched from the Gson instance on first use and
 * then cached.
 */
public abstract class $AutoValue_HdmCostType extends HdmCostType2 {

  public $AutoValue_HdmCostType(
      String legacyCode,
      String costTypeDescription) {
    super(legacyCode, costTypeDescription);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CostType> {

    public final Gson gson;
    /**
     * Volatile so a delegate cached by one thread is visible to others; a race between threads at
     * worst repeats the getAdapter lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, CostType object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("LegacyCode");
      // A null field is written as an explicit JSON null, so the key is always present in the
      // output.
      if (object.getLegacyCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> legacyCodeAdapter = stringAdapter;
        if (legacyCodeAdapter == null) {
          stringAdapter = legacyCodeAdapter = gson.getAdapter(String.class);
        }
        legacyCodeAdapter.write(jsonWriter, object.getLegacyCode());
      }
      jsonWriter.name("CostTypeDescription");
      if (object.getCostTypeDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> costTypeDescriptionAdapter = stringAdapter;
        if (costTypeDescriptionAdapter == null) {
          stringAdapter = costTypeDescriptionAdapter = gson.getAdapter(String.class);
        }
        costTypeDescriptionAdapter.write(jsonWriter, object.getCostTypeDescription());
      }
      jsonWriter.endObject();
    }

    @Override
    public final CostType read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String legacyCode = null;
      String costTypeDescription = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is consumed and skipped, leaving that local at its null
        // default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "LegacyCode": {
            TypeAdapter<String> legacyCodeAdapter = stringAdapter;
            if (legacyCodeAdapter == null) {
              stringAdapter = legacyCodeAdapter = gson.getAdapter(String.class);
            }
            legacyCode = legacyCodeAdapter.read(jsonReader);
            break;
          }
          case "CostTypeDescription": {
            TypeAdapter<String> costTypeDescriptionAdapter = stringAdapter;
            if (costTypeDescriptionAdapter == null) {
              stringAdapter = costTypeDescriptionAdapter = gson.getAdapter(String.class);
            }
            costTypeDescription = costTypeDescriptionAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue discards the whole value, including nested objects or arrays, so unknown
            // keys don't derail the loop.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Absent keys arrive as null: {"LegacyCode":"A","X":1} yields HdmCostType("A", null).
      return new HdmCostType(
          legacyCode,
          costTypeDescription);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(HdmCostType)";
    }
  }
}
