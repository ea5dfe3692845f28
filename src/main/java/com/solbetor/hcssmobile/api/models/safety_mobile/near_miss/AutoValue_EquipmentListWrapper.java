/*
 * Converts an equipment list wrapper to and from JSON shaped as {"Equipment": [...]}. The outer
 * class only forwards the list to its parent's constructor. The nested adapter writes the single
 * key from getEquipments and reads it back, ignoring any other key. Elements go through Gson's
 * adapter for List of EquipmentHolder, cached in a field on first use.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;
import java.io.IOException;

public final class AutoValue_EquipmentListWrapper extends EquipmentListValue {

    public AutoValue_EquipmentListWrapper(List<EquipmentListWrapper.EquipmentHolder> equipment) {
        super(equipment);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * Lazily filled list adapter. volatile makes a stored value visible across threads; racing
         * first calls may both look it up, and the later store stays.
         */
        public volatile TypeAdapter<List<EquipmentListWrapper.EquipmentHolder>> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, Object value) throws IOException {
            EquipmentListWrapper object = (EquipmentListWrapper) value;
            // A null wrapper is written as a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("Equipment");
            // The "Equipment" key is always written; a null list is written as null, not left out.
            if (object.getEquipments() == null) {
                jsonWriter.nullValue();
            } else {
                // A local copy keeps the null test and the write on one reference.
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter =
                            gson.getAdapter(TypeToken.getParameterized(List.class, EquipmentListWrapper.EquipmentHolder.class));
                }
                adapter.write(jsonWriter, object.getEquipments());
            }
            jsonWriter.endObject();
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            // A JSON null where the object is expected reads back as a null wrapper.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            List<EquipmentListWrapper.EquipmentHolder> equipment = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and ignored, so {"Equipment": null} reads the same as
                // {} and gives a null list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "Equipment":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter =
                                    gson.getAdapter(TypeToken.getParameterized(List.class, EquipmentListWrapper.EquipmentHolder.class));
                        }
                        equipment = (List) adapter.read(jsonReader);
                        break;
                    // Values under unknown keys are skipped whole, so added fields do not break
                    // the read.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The list is whatever the element adapter produced, or null if the key never held a
            // non-null value.
            return new AutoValue_EquipmentListWrapper(equipment);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "EquipmentListWrapper" + ")";
        }
    }
}
