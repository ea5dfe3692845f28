/*
 * Converts one employee reference to and from JSON shaped as {"EmployeeId": "..."}. The outer
 * class forwards the ID to its parent's constructor, and the nested adapter handles writing and
 * reading through a String adapter from Gson that is fetched once and cached.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;

public final class AutoValue_EmployeeListWrapper_EmployeeHolder extends EmployeeHolderValue {

    public AutoValue_EmployeeListWrapper_EmployeeHolder(String employeeId) {
        super(employeeId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * String adapter cached after the first write or read; volatile so a store by one thread
         * is seen by others.
         */
        public volatile TypeAdapter<String> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, Object value) throws IOException {
            EmployeeListWrapper.EmployeeHolder object = (EmployeeListWrapper.EmployeeHolder) value;
            // A null holder becomes a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key is written even for a null ID, giving {"EmployeeId": null}. Its casing
            // differs from "EquipmentID" used for equipment.
            jsonWriter.name("EmployeeId");
            if (object.getEmployeeId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getEmployeeId());
            }
            jsonWriter.endObject();
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns null rather than a holder.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            String employeeId = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null ID value is consumed and the ID stays null, the same as when the key is
                // absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The match is case-sensitive, so "EmployeeID" would be skipped, leaving the ID
                // null.
                switch (name) {
                    case "EmployeeId":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter = gson.getAdapter(String.class);
                        }
                        employeeId = (String) adapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_EmployeeListWrapper_EmployeeHolder(employeeId);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "EmployeeListWrapper.EmployeeHolder" + ")";
        }
    }
}
