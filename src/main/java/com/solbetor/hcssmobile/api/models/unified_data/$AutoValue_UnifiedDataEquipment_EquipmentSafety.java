/*
 * Converts the safety part of an equipment record, a single isActive flag, between JSON and
 * EquipmentSafetyBase; write emits {"isActive":...} and read rebuilds a
 * UnifiedDataEquipmentSafetyImpl, both sharing one Boolean adapter cached on first use.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_UnifiedDataEquipment_EquipmentSafety extends EquipmentSafety {
    public $AutoValue_UnifiedDataEquipment_EquipmentSafety(boolean isActive) {
        super(isActive);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UnifiedDataEquipmentBase.EquipmentSafetyBase> {
        /**
         * Null until the first write or read fetches the Boolean adapter from Gson; volatile
         * publishes it to other threads.
         */
        public volatile TypeAdapter<Boolean> boolean__adapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, UnifiedDataEquipmentBase.EquipmentSafetyBase equipmentSafety) throws IOException {
            // Null becomes JSON null, and read maps it back to null.
            if (equipmentSafety == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("isActive");
            TypeAdapter<Boolean> typeAdapter = this.boolean__adapter;
            if (typeAdapter == null) {
                typeAdapter = this.gson.getAdapter(Boolean.class);
                this.boolean__adapter = typeAdapter;
            }
            // The primitive flag is boxed and always written.
            typeAdapter.write(jsonWriter, Boolean.valueOf(equipmentSafety.isActive()));
            jsonWriter.endObject();
        }

        @Override
        public final UnifiedDataEquipmentBase.EquipmentSafetyBase read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Stays false when "isActive" is missing, null, or present only under another spelling
            // such as "IsActive", since the match is case-sensitive.
            boolean z = false;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and ignored, leaving the default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    if (nextName.equals("isActive")) {
                        TypeAdapter<Boolean> typeAdapter = this.boolean__adapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = typeAdapter;
                        }
                        z = typeAdapter.read(jsonReader).booleanValue();
                    } else {
                        // Every other key's value is skipped whole.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"isActive":true,"x":1} skips "x" and builds
            // UnifiedDataEquipmentSafetyImpl(true); {} builds it with false.
            return new UnifiedDataEquipmentSafetyImpl(z);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(UnifiedDataEquipment.EquipmentSafety)";
        }
    }
}
