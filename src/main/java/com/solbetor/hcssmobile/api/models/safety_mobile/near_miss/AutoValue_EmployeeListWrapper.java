/*
 * Converts an employee list wrapper to and from JSON shaped as {"Employee": [...]}. The outer
 * class only passes the list to its parent's constructor. The nested adapter writes that one key,
 * reads it back and ignores other keys. Elements are handled by the Gson adapter for List of
 * EmployeeHolder, fetched on first use and kept in a field.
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

public final class AutoValue_EmployeeListWrapper extends EmployeeListValue {

    public AutoValue_EmployeeListWrapper(
            List<EmployeeListWrapper.EmployeeHolder> employees) {
        super(employees);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * Holds the list adapter after first use. It is volatile so other threads see it once
         * stored; concurrent first calls may each fetch one, and the later store remains.
         */
        public volatile TypeAdapter<List<EmployeeListWrapper.EmployeeHolder>> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, Object value) throws IOException {
            EmployeeListWrapper object = (EmployeeListWrapper) value;
            // A null wrapper is written as a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("Employee");
            // "Employee" is written in every case; a null list is emitted as an explicit null
            // value.
            if (object.getEmployees() == null) {
                jsonWriter.nullValue();
            } else {
                // Reading the field once into a local keeps the check and the call on the same
                // reference.
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter =
                            gson.getAdapter(TypeToken.getParameterized(List.class, EmployeeListWrapper.EmployeeHolder.class));
                }
                adapter.write(jsonWriter, object.getEmployees());
            }
            jsonWriter.endObject();
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object reads as a null wrapper, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            List<EmployeeListWrapper.EmployeeHolder> employee = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and skipped, so the list stays null; {"Employee": null}
                // and {} give the same result.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "Employee":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter =
                                    gson.getAdapter(TypeToken.getParameterized(List.class, EmployeeListWrapper.EmployeeHolder.class));
                        }
                        employee = (List) adapter.read(jsonReader);
                        break;
                    // Unrecognized keys have their values skipped entirely, including nested
                    // structures.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // If "Employee" never appeared with a non-null value, the wrapper is built with a null
            // list.
            return new AutoValue_EmployeeListWrapper(employee);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "EmployeeListWrapper" + ")";
        }
    }
}
