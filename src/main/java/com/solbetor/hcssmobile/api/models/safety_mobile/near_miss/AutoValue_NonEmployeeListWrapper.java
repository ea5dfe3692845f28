/*
 * Converts a non-employee list to and from JSON shaped as {"NonEmployee": [...]}. write() accepts
 * a NonEmployee and reads its list. read() returns this class, whose constructor passes the list
 * to its parent. Elements go through Gson's adapter for List of NonEmployee.NonEmployeeHolder,
 * looked up on first use and cached in a field.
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

public final class AutoValue_NonEmployeeListWrapper extends NonEmployeeListValue {

    public AutoValue_NonEmployeeListWrapper(List<NonEmployee.NonEmployeeHolder> nonEmployees) {
        super(nonEmployees);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * Cached list adapter. volatile publishes it to other threads once stored; concurrent
         * first uses may each fetch one, and the later store wins.
         */
        public volatile TypeAdapter<List<NonEmployee.NonEmployeeHolder>> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, Object value) throws IOException {
            // The value must be a NonEmployee or null, otherwise this cast throws
            // ClassCastException before anything is written.
            NonEmployee object = (NonEmployee) value;
            // A null value is written as a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("NonEmployee");
            // The "NonEmployee" key is emitted every time; a null list becomes an explicit JSON
            // null.
            if (object.getNonEmployees() == null) {
                jsonWriter.nullValue();
            } else {
                // Reading the volatile field once into a local keeps the check and the call
                // consistent.
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter =
                            gson.getAdapter(TypeToken.getParameterized(List.class, NonEmployee.NonEmployeeHolder.class));
                }
                adapter.write(jsonWriter, object.getNonEmployees());
            }
            jsonWriter.endObject();
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object returns null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            List<NonEmployee.NonEmployeeHolder> nonEmployee = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and skipped, so {"NonEmployee": null} and {} both give
                // a null list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "NonEmployee":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter =
                                    gson.getAdapter(TypeToken.getParameterized(List.class,
                                            NonEmployee.NonEmployeeHolder.class));
                        }
                        nonEmployee = (List) adapter.read(jsonReader);
                        break;
                    // Any other key's value is skipped in full, nested content included.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The result is built with whatever list was read, or null if none.
            return new AutoValue_NonEmployeeListWrapper(nonEmployee);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "NonEmployeeListWrapper" + ")";
        }
    }
}
