/*
 * Builds WorkforceHours values and converts them to and from JSON through a nested Gson
 * TypeAdapter. The outer constructor only forwards its eight values to the WorkforceHours
 * constructor. The adapter reads an object key by key into local variables and builds one instance
 * at the end; writing emits the same eight keys in a fixed order. Adapters for Double, String and
 * the equipment list are fetched from the supplied Gson on first use and cached in fields that
 * read and write share.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_WorkforceHoursResponse_WorkforceHours extends WorkforceHours {

    public AutoValue_WorkforceHoursResponse_WorkforceHours(
            final double hours,
            final String foremanId,
            final String jobId,
            final String jobCode,
            final String costCodeId,
            final String costCodeCode,
            final String notes,
            final List<WorkforceHoursResponse.WorkforceEquipment> equipment) {
        // Argument order must match the superclass constructor exactly, because the six String
        // parameters can be swapped without any compile error.
        super(hours, foremanId, jobId, jobCode, costCodeId, costCodeCode, notes, equipment);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WorkforceHoursResponse.WorkforceHours> {

        /**
         * The Gson instance supplies the delegate adapters, so its settings and registered
         * adapters govern how each field is converted.
         */
        public final Gson gson;
        /**
         * Each cache starts null and is filled on first need. volatile makes a stored adapter
         * visible to other threads; two threads arriving together may both call gson.getAdapter,
         * and the later assignment is the one kept.
         */
        public volatile TypeAdapter<Double> doubleAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Caches the adapter for the whole equipment list, not an adapter for single elements.
         */
        public volatile TypeAdapter<List<WorkforceHoursResponse.WorkforceEquipment>> equipmentAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public WorkforceHoursResponse.WorkforceHours read(final JsonReader reader) throws IOException {
            // A JSON null in place of the object yields a null result after the token is consumed,
            // which leaves the reader positioned for the caller.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            reader.beginObject();
            // These locals hold the defaults for keys that are absent or null: hours stays 0.0 and
            // every other value stays null.
            double hours = 0.0;
            String foremanId =  null;
            String jobId = null;
            String jobCode = null;
            String costCodeId = null;
            String costCodeCode = null;
            String notes = null;
            List<WorkforceHoursResponse.WorkforceEquipment> equipment = null;

            // Keys may arrive in any order; if a key repeats, the later value overwrites the
            // earlier one.
            while (reader.hasNext()) {
                final String jsonName = reader.nextName();
                // A null value is consumed and skipped so the local keeps its default; this also
                // keeps hours from being unboxed from a null Double.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }

                switch (jsonName) {
                    case "hours": {
                        TypeAdapter<Double> t = doubleAdapter;
                        if (t == null) {
                            t = doubleAdapter = gson.getAdapter(Double.class);
                        }
                        // Gson's Double adapter also accepts a quoted number, so "7.5" and 7.5
                        // both read as 7.5.
                        hours = t.read(reader);
                        break;
                    }
                    case "foremanId": {
                        // The String adapter is shared by all six string keys, so whichever of
                        // those keys comes first fills the cache for the rest.
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        foremanId = t.read(reader);
                        break;
                    }
                    case "jobId": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        jobId = t.read(reader);
                        break;
                    }
                    case "jobCode": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        jobCode = t.read(reader);
                        break;
                    }
                    case "costCodeId": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        costCodeId = t.read(reader);
                        break;
                    }
                    case "costCodeCode": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        costCodeCode = t.read(reader);
                        break;
                    }
                    case "notes": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        notes = t.read(reader);
                        break;
                    }
                    case "equipment": {
                        TypeAdapter<List<WorkforceHoursResponse.WorkforceEquipment>> t = equipmentAdapter;
                        if (t == null) {
                            // A parameterized token for List of WorkforceEquipment is needed
                            // because List.class alone loses the element type, and the elements
                            // would then not be read as WorkforceEquipment.
                            t = equipmentAdapter = (TypeAdapter<List<WorkforceHoursResponse.WorkforceEquipment>>) gson.getAdapter(
                                    TypeToken.getParameterized(
                                            List.class,
                                            WorkforceHoursResponse.WorkforceEquipment.class));
                        }
                        equipment = t.read(reader);
                        break;
                    }
                    default: {
                        // An unknown key is skipped together with its whole value, nested objects
                        // included.
                        reader.skipValue();
                    }
                }
            }
            // The loop ends only when hasNext reports no more names, so the closing brace is the
            // next token here.
            reader.endObject();
            // The instance is constructed only after the object has been fully read, so a read
            // that throws midway never produces a partial value.
            return new AutoValue_WorkforceHoursResponse_WorkforceHours(
                    hours,
                    foremanId,
                    jobId,
                    jobCode,
                    costCodeId,
                    costCodeCode,
                    notes,
                    equipment);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(final JsonWriter writer, final WorkforceHoursResponse.WorkforceHours object) throws IOException {
            // A null object is written as a JSON null rather than an empty object.
            if (object == null) {
                writer.nullValue();
                return;
            }

            // Every key written below has a matching case in read, so writing a value and reading
            // it back restores the same eight values, with nulls coming back as nulls.
            writer.beginObject();
            // hours is a primitive and is therefore always written. getHours is boxed to a Double
            // for the adapter, and Gson's Double adapter rejects NaN or infinite values unless
            // special floating point values are enabled.
            writer.name("hours");
            TypeAdapter<Double> doubleTypeAdapter = doubleAdapter;
            if (doubleTypeAdapter == null) {
                doubleTypeAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            doubleTypeAdapter.write(writer, object.getHours());

            writer.name("foremanId");
            // A null string is written as an explicit JSON null after its name; whether that pair
            // appears in the output then depends on the writer's serializeNulls setting.
            if (object.getForemanId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getForemanId());
            }

            writer.name("jobId");
            if (object.getJobId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getJobId());
            }

            writer.name("jobCode");
            if (object.getJobCode() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getJobCode());
            }

            writer.name("costCodeId");
            if (object.getCostCodeId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getCostCodeId());
            }

            writer.name("costCodeCode");
            if (object.getCostCodeCode() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getCostCodeCode());
            }

            writer.name("notes");
            if (object.getNotes() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getNotes());
            }

            // The list is handed whole to the list adapter, which writes each element with the
            // adapter Gson resolves for WorkforceEquipment.
            writer.name("equipment");
            if (object.getEquipment() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<WorkforceHoursResponse.WorkforceEquipment>> equipmentObjectTypeAdapter = equipmentAdapter;
                if (equipmentObjectTypeAdapter == null) {
                    equipmentObjectTypeAdapter = equipmentAdapter = (TypeAdapter<List<WorkforceHoursResponse.WorkforceEquipment>>) gson.getAdapter(
                            TypeToken.getParameterized(
                                    List.class,
                                    WorkforceHoursResponse.WorkforceEquipment.class));
                }
                equipmentObjectTypeAdapter.write(writer, object.getEquipment());
            }
            writer.endObject();
        }

        @Override
        public String toString() {
            // Returns a fixed label naming the adapted type, whatever the state of the adapter
            // caches.
            return "TypeAdapter(" + "WorkforceHoursResponse.WorkforceHours" + ")";
        }
    }
}
