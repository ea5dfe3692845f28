/*
 * Represents a response made of a type tag, an error message, a keyword, a User3 return value and
 * nested user info, and maps it to and from a JSON object. The constructor passes every field to
 * $AutoValue_UserInfoResponse. The nested GsonTypeAdapter keeps one lazily fetched adapter per
 * field type, and the three text fields share the String one. Writing emits five keys in a fixed
 * order and hands the nested objects to whatever adapters Gson supplies for User3 and UserInfo2.
 * Reading accepts the keys in any order and builds the response only once the object closes.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UserInfoResponse extends $AutoValue_UserInfoResponse {

    public AutoValue_UserInfoResponse(final String type, final String errorMessage, final String keyWord, final User3 returnValue, final UserInfo2 userInfo) {
        super(type, errorMessage, keyWord, returnValue, userInfo);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserInfoResponse2> {

        /**
         * Shared by __type, ErrorMessage and KeyWord in both directions, so on a single thread it
         * is fetched from Gson at most once.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Filled from Gson the first time the matching key is handled and reused afterwards. Which
         * concrete adapter comes back for User3 and UserInfo2 depends on how that Gson was
         * configured.
         */
        public volatile TypeAdapter<User3> returnValueAdapter;
        public volatile TypeAdapter<UserInfo2> userInfoAdapter;

        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserInfoResponse2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys go out in a fixed order, __type first. A null field is written as an explicit
            // JSON null rather than skipped here; whether the pair reaches the output then depends
            // on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("__type");
            if (object.getType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getType());
            }
            jsonWriter.name("ErrorMessage");
            if (object.getErrorMessage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getErrorMessage());
            }
            jsonWriter.name("KeyWord");
            if (object.getKeyWord() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getKeyWord());
            }
            jsonWriter.name("ReturnValue");
            if (object.getReturnValue() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<User3> typeAdapter = this.returnValueAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(User3.class);
                    this.returnValueAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getReturnValue());
            }
            // The nested user info is written under "usrInfo" and read back under that same
            // spelling, so a rename must change both write and read or the field will be skipped
            // on reading.
            jsonWriter.name("usrInfo");
            if (object.getUserInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UserInfo2> typeAdapter = this.userInfoAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(UserInfo2.class);
                    this.userInfoAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getUserInfo());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public UserInfoResponse2 read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // All five fields start as null and stay null if their key is missing or carries JSON
            // null.
            jsonReader.beginObject();
            String tempType = null;
            String tempErrorMessage = null;
            String tempKeyWord = null;
            User3 tempReturnValue = null;
            UserInfo2 tempUserInfo = null;
            // Keys are matched exactly and case-sensitively, and a repeated key overwrites the
            // earlier value. For example, {"KeyWord":"a","KeyWord":"b"} leaves tempKeyWord as "b".
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "__type": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        tempType = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "ErrorMessage": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        tempErrorMessage = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "KeyWord": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        tempKeyWord = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "ReturnValue": {
                        TypeAdapter<User3> typeAdapter = this.returnValueAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(User3.class);
                            this.returnValueAdapter = typeAdapter;
                        }
                        tempReturnValue = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "usrInfo": {
                        TypeAdapter<UserInfo2> typeAdapter = this.userInfoAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(UserInfo2.class);
                            this.userInfoAdapter = typeAdapter;
                        }
                        tempUserInfo = typeAdapter.read(jsonReader);
                        break;
                    }

                    // Unrecognised keys, including ones that differ only in case such as
                    // "errorMessage", have their whole value skipped, nested or not, so the reader
                    // stays positioned on the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The response is built only after endObject succeeds, so a truncated or malformed
            // object throws instead of returning a partly filled value.
            return new AutoValue_UserInfoResponse(tempType, tempErrorMessage, tempKeyWord, tempReturnValue, tempUserInfo);
        }

        @Override
        public String toString() {
            // A fixed label naming the model type, independent of the Gson instance or any cached
            // adapters.
            return "TypeAdapter(" + "UserInfoResponse" + ")";
        }
    }
}
