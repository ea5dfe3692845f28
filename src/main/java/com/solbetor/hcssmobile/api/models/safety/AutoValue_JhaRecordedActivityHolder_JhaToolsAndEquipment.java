/*
 * Converts a tool or equipment entry between JSON and objects through Gson: equipment, inspection
 * and training texts plus an order. Writing emits EquipmentText, InspectionText, TrainingText and
 * Order in that sequence. Reading fills a
 * $AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment.Builder as members arrive and returns
 * builder.build(). The three strings share one lazily cached adapter, and the order uses another.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment extends $AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment {

  /**
   * The arguments come as order, equipment, inspection, training, which is not the sequence in
   * which the JSON members are written.
   */
  public AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment(
      final long order,
      final String equipment,
      final String inspection,
      final String training) {
    super(order, equipment, inspection, training);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JhaRecordedActivity.ToolOrEquipment> {

    public final Gson gson;
    /**
     * Both caches start null and are filled from gson on first need. Being volatile makes a value
     * cached by one thread visible to the next.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Long> longAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final JhaRecordedActivity.ToolOrEquipment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("EquipmentText");
      if (object.getEquipmentText() == null) {
        jsonWriter.nullValue();
      } else {
        // The cache check is repeated for each field because an earlier string may have been null
        // and so skipped the lookup.
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getEquipmentText());
      }
      jsonWriter.name("InspectionText");
      if (object.getInspectionText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getInspectionText());
      }
      jsonWriter.name("TrainingText");
      if (object.getTrainingText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getTrainingText());
      }
      // Written without a null check because the order is a primitive long, boxed to Long for the
      // adapter. A zero order still appears as 0.
      jsonWriter.name("Order");
      TypeAdapter<Long> adapter = this.longAdapter;
      if (adapter == null) {
        adapter = gson.getAdapter(Long.class);
        this.longAdapter = adapter;
      }
      adapter.write(jsonWriter, object.getOrder());
      jsonWriter.endObject();
    }

    @Override
    public JhaRecordedActivity.ToolOrEquipment read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Members may appear in any sequence because each case writes its own builder field.
      final $AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment.Builder builder =
          new $AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment.Builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so the builder field stays as it was and the
        // flag bit for Order stays clear.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "EquipmentText": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            // The value goes through a local, so a null never lands in the builder.
            final String equipment = adapter.read(jsonReader);
            if (equipment == null) {
              throw new NullPointerException("Null equipmentText");
            }
            builder.equipmentText = equipment;
            break;
          }
          case "InspectionText": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            final String inspection = adapter.read(jsonReader);
            if (inspection == null) {
              throw new NullPointerException("Null inspectionText");
            }
            builder.inspectionText = inspection;
            break;
          }
          case "Order": {
            TypeAdapter<Long> adapter = this.longAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Long.class);
              this.longAdapter = adapter;
            }
            // The primitive order field cannot mark absence itself, so bit 1 of setFlags records
            // it. A JSON "Order": 0 still sets the bit.
            builder.order = adapter.read(jsonReader);
            // bit 1 marks the order as set
            builder.setFlags |= 1;
            break;
          }
          case "TrainingText": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            final String training = adapter.read(jsonReader);
            if (training == null) {
              throw new NullPointerException("Null trainingText");
            }
            builder.trainingText = training;
            break;
          }
          default: {
            // Unknown members are skipped whole, including any nested object or array.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No missing-member error is raised here. The three strings and the setFlags bit are passed
      // on to build together.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "JhaRecordedActivityHolder.JhaToolsAndEquipment" + ")";
    }
  }
}
