/*
 * Pairs an equipment id with a number of hours and maps it to and from a JSON object with the keys
 * "equipmentId" and "hours". The constructor passes both values to WorkforceEquipment. The nested
 * GsonTypeAdapter caches a String adapter and a Double adapter from Gson and uses them in both
 * directions.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_WorkforceHoursResponse_WorkforceEquipment extends WorkforceEquipment {

    public AutoValue_WorkforceHoursResponse_WorkforceEquipment(final String equipmentId, final double hours) {
        super(equipmentId, hours);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WorkforceHoursResponse2.WorkforceEquipment> {

        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Fetched on first use of the hours field and reused by both write and read.
         */
        public volatile TypeAdapter<Double> doubleAdapter;

        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, WorkforceHoursResponse2.WorkforceEquipment object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("equipmentId");
            // A null id is written as an explicit JSON null after the "equipmentId" name.
            if (object.getEquipmentId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getEquipmentId());
            }
            // Hours is a primitive double, so it has no null branch and is always written, boxed
            // to Double for the adapter. A value of 0.0 is written as a number, not as null.
            jsonWriter.name("hours");
            TypeAdapter<Double> typeAdapter = this.doubleAdapter;
            if (typeAdapter == null) {
                typeAdapter = gson.getAdapter(Double.class);
                this.doubleAdapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, object.getHours());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public WorkforceHoursResponse2.WorkforceEquipment read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String tempEquipmentId = null;
            // Hours defaults to 0.0, so a missing key and "hours":null both read back as 0.0 and
            // cannot be told apart from a real zero.
            double tempHours = 0.0D;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "equipmentId": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = (TypeAdapter<String>) (typeAdapter);
                        }
                        tempEquipmentId = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "hours": {
                        TypeAdapter<Double> typeAdapter = this.doubleAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(Double.class);
                            this.doubleAdapter = (TypeAdapter<Double>) (typeAdapter);
                        }
                        // The Double result is unboxed into the primitive; a JSON null never gets
                        // here because such values are skipped above. For example,
                        // {"equipmentId":"E1","hours":2.5} yields the id E1 with 2.5 hours.
                        tempHours = typeAdapter.read(jsonReader);
                        break;
                    }

                    // Any other key has its value consumed and ignored, leaving both fields as
                    // they were.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_WorkforceHoursResponse_WorkforceEquipment(tempEquipmentId, tempHours);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "WorkforceHoursResponse.WorkforceEquipment" + ")";
        }
    }
}
