/*
 * Holds a single passcode for UserInfo2 data and converts it to and from a JSON object whose only
 * key is "PassCode". The constructor hands the value straight to $AutoValue_UserInfo. The nested
 * GsonTypeAdapter uses a Gson instance to get a String adapter the first time it is needed and
 * caches it. On writing it emits the object field by field; on reading it gathers the field into a
 * local and builds a new AutoValue_UserInfo once the object closes.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UserInfo extends $AutoValue_UserInfo {

    public AutoValue_UserInfo(final String passCode) {
        super(passCode);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserInfo2> {

        /**
         * Filled on first use by either write or read and then reused by both. It is volatile so a
         * value stored by one thread is seen by others. Two threads racing on first use each store
         * an adapter taken from the same Gson for the same type.
         */
        public volatile TypeAdapter<String> stringAdapter;

        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserInfo2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("PassCode");
            // A null passcode is written as an explicit JSON null after the name rather than by
            // leaving the key out.
            if (object.getPassCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getPassCode());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public UserInfo2 read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object is consumed and mapped to a null result
            // instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String tempPassCode = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and skipped, so tempPassCode keeps
                // its null default. For example, {"PassCode":null,"x":1} yields a UserInfo with a
                // null passcode, and the unknown "x" is dropped by the default branch.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "PassCode": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        tempPassCode = typeAdapter.read(jsonReader);
                        break;
                    }

                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserInfo(tempPassCode);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "UserInfo" + ")";
        }
    }
}
