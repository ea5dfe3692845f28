/*
 * Converts an InspectionEquipment to and from a JSON object with two string keys and one integer
 * key, and supplies the concrete class that read creates. The nested adapter fetches String and
 * Integer adapters from Gson the first time each is needed and caches them. The meter reading is a
 * primitive int, so write always emits a number for it, and read falls back to 0 when that key is
 * missing or null.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_InspectionEquipment extends InspectionEquipmentValue {

  /**
   * meterReading is a primitive int, so it can never be null; read has to pick a default for it.
   */
  public AutoValue_InspectionEquipment(
      String equipmentId,
      String meterType,
      int meterReading) {
    super(equipmentId, meterType, meterReading);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InspectionEquipment> {

    public volatile TypeAdapter<String> stringAdapter;
    /**
     * The Integer adapter serves the int field: write boxes the value and read unboxes the result.
     */
    public volatile TypeAdapter<Integer> int__adapter;

    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, InspectionEquipment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON name "equipmentID" ends in a capital D unlike the getter, so read must use the
      // same spelling.
      jsonWriter.name("equipmentID");
      if (object.getEquipmentId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getEquipmentId());
      }
      jsonWriter.name("meterType");
      if (object.getMeterType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getMeterType());
      }
      // Unlike the string keys, there is no null check here: the int is boxed and always written,
      // so a reading of 0 produces "meterReading":0 and never null.
      jsonWriter.name("meterReading");
      {
        TypeAdapter<Integer> adapter = int__adapter;
        if (adapter == null) {
          int__adapter = adapter = gson.getAdapter(Integer.class);
        }
        adapter.write(jsonWriter, object.getMeterReading());
      }
      jsonWriter.endObject();
    }

    @Override
    public final InspectionEquipment read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String equipmentId = null;
      String meterType = null;
      // The default is 0, so {"equipmentID":"E1"} and {"meterReading":null} both read as 0, the
      // same as a real reading of zero.
      int meterReading = 0;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "equipmentID": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            equipmentId = adapter.read(jsonReader);
            break;
          }
          case "meterType": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              stringAdapter = adapter = gson.getAdapter(String.class);
            }
            meterType = adapter.read(jsonReader);
            break;
          }
          case "meterReading": {
            TypeAdapter<Integer> adapter = int__adapter;
            if (adapter == null) {
              int__adapter = adapter = gson.getAdapter(Integer.class);
            }
            // The result is unboxed into the int; null cannot reach this point, because null
            // tokens were consumed earlier. With Gson's default Integer adapter, a value such as
            // 12.5 throws a JsonSyntaxException rather than being truncated.
            meterReading = adapter.read(jsonReader);
            break;
          }
          default: {
            // Skips any key not named above, together with its whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_InspectionEquipment(
          equipmentId,
          meterType,
          meterReading);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "InspectionEquipment" + ")";
    }
  }
}
