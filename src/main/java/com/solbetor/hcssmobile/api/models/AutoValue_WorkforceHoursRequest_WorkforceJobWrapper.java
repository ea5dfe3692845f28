/*
 * Holds the list of job ids carried inside a workforce hours request and converts it to and from a
 * JSON object whose only key is "jobIds". The constructor passes the list to WorkforceJobWrapper.
 * The nested GsonTypeAdapter writes and reads the object shell and delegates the array to a
 * List<String> adapter fetched from Gson on first use.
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

public final class AutoValue_WorkforceHoursRequest_WorkforceJobWrapper extends WorkforceJobWrapper {

    public AutoValue_WorkforceHoursRequest_WorkforceJobWrapper(final List<String> jobIds) {
        super(jobIds);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WorkforceHoursRequest2.WorkforceJobWrapper> {

        /**
         * Shared by write and read. The unchecked cast is needed because the parameterized type
         * token only yields a wildcard-typed adapter.
         */
        public volatile TypeAdapter<List<String>> listAdapter;

        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, WorkforceHoursRequest2.WorkforceJobWrapper object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("jobIds");
            // Null job ids are written as {"jobIds":null}, and an empty list as {"jobIds":[]}.
            if (object.getJobIds() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> typeAdapter = this.listAdapter;
                if (typeAdapter == null) {
                    typeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.listAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getJobIds());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public WorkforceHoursRequest2.WorkforceJobWrapper read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<String> tempJobIds = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so both a missing key and "jobIds":null
                // read back as a null list, not an empty one.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "jobIds": {
                        TypeAdapter<List<String>> typeAdapter = this.listAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.listAdapter = (TypeAdapter<List<String>>) (typeAdapter);
                        }
                        tempJobIds = typeAdapter.read(jsonReader);
                        break;
                    }

                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Constructed after the closing brace is consumed. An object holding only unknown keys
            // yields a wrapper whose job ids are null.
            return new AutoValue_WorkforceHoursRequest_WorkforceJobWrapper(tempJobIds);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "WorkforceHoursRequest.WorkforceJobWrapper" + ")";
        }
    }
}
