/*
 * Holds two lists of string ids, one of foremen and one of employees, and converts them to and
 * from a JSON object with the keys "foremanIds" and "employeeIds". The constructor passes both
 * lists to WorkforceEmployeeWrapper. The nested GsonTypeAdapter handles the object shell itself
 * and delegates each array to one cached List<String> adapter obtained from Gson and shared by
 * both keys.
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

public final class AutoValue_WorkforceHoursRequest_WorkforceEmployeeWrapper extends WorkforceEmployeeWrapper {

    public AutoValue_WorkforceHoursRequest_WorkforceEmployeeWrapper(final List<String> foremanIds, final List<String> employeeIds) {
        super(foremanIds, employeeIds);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WorkforceHoursRequest2.WorkforceEmployeeWrapper> {

        /**
         * Both list fields share this adapter. It is built from a parameterized type token because
         * List<String>.class cannot be written, and the cast is unchecked because the token is not
         * statically typed as List<String>.
         */
        public volatile TypeAdapter<List<String>> listAdapter;

        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, WorkforceHoursRequest2.WorkforceEmployeeWrapper object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("foremanIds");
            // A null list is written as JSON null, while an empty list goes through the adapter
            // and appears as [].
            if (object.getForemanIds() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> typeAdapter = this.listAdapter;
                if (typeAdapter == null) {
                    typeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.listAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getForemanIds());
            }
            jsonWriter.name("employeeIds");
            if (object.getEmployeeIds() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> typeAdapter = this.listAdapter;
                if (typeAdapter == null) {
                    typeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.listAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getEmployeeIds());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public WorkforceHoursRequest2.WorkforceEmployeeWrapper read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the wrapper is consumed and returned as null, so the
            // enclosing request sees no wrapper at all.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A missing or null key leaves its list null rather than empty. For example,
            // {"foremanIds":["f1"]} gives employeeIds of null, so null and empty are distinct
            // results.
            List<String> tempForemanIds = null;
            List<String> tempEmployeeIds = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "foremanIds": {
                        TypeAdapter<List<String>> typeAdapter = this.listAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.listAdapter = (TypeAdapter<List<String>>) (typeAdapter);
                        }
                        // The list instance is whatever the Gson list adapter creates; this class
                        // keeps no copy of its own.
                        tempForemanIds = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "employeeIds": {
                        TypeAdapter<List<String>> typeAdapter = this.listAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.listAdapter = (TypeAdapter<List<String>>) (typeAdapter);
                        }
                        tempEmployeeIds = typeAdapter.read(jsonReader);
                        break;
                    }

                    // Unknown keys have their value skipped whole so that the next nextName call
                    // lands on a name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_WorkforceHoursRequest_WorkforceEmployeeWrapper(tempForemanIds, tempEmployeeIds);
        }

        @Override
        public String toString() {
            // A fixed label naming the wrapper type, with the enclosing type spelled with a dot.
            return "TypeAdapter(" + "WorkforceHoursRequest.WorkforceEmployeeWrapper" + ")";
        }
    }
}
