/*
 * Converts job records between JSON and EmployeeDto values through the nested Gson adapter. write
 * reads masterGuid, code, description, businessUnitGuid, isActive and the nested heavyJob and
 * safety parts through EmployeeDto's getters and emits them in that fixed order; read accepts the
 * keys in any order and returns a UnifiedDataJobImpl built from them. Adapters for String,
 * Boolean, JobHeavyJob and JobSafety are requested from Gson on first need and cached in volatile
 * fields shared by both methods.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_UnifiedDataJob extends UnifiedDataJob {
    /**
     * Forwards the seven values unchanged to the UnifiedDataJob constructor.
     */
    public $AutoValue_UnifiedDataJob(String masterGuid, String code, String description, String businessUnitGuid, boolean isActive, UnifiedDataJob.JobHeavyJob heavyJob, UnifiedDataJob.JobSafety safety) {
        super(masterGuid, code, description, businessUnitGuid, isActive, heavyJob, safety);
    }

    /**
     * Typed on EmployeeDto: write takes one and read returns a UnifiedDataJobImpl as that type.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<EmployeeDto> {
        /**
         * Caches filled on first need: guess_adapter serves all four String keys, boolean__adapter
         * the flag, and the other two the nested parts. A race between threads only means more
         * than one fetch, with the last assignment kept.
         */
        public volatile TypeAdapter<UnifiedDataJob.JobHeavyJob> heavyJob_adapter;
        public volatile TypeAdapter<String> guess_adapter;
        public volatile TypeAdapter<Boolean> boolean__adapter;
        public volatile TypeAdapter<UnifiedDataJob.JobSafety> safety_adapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            // Stores Gson only; no lookup happens until the first write or read.
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, EmployeeDto unifiedDataJob) throws IOException {
            // A null value becomes JSON null, which read turns back into null.
            if (unifiedDataJob == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // String fields are named even when null and then written as null; a writer with null
            // serialization off drops such pairs.
            jsonWriter.name("masterGuid");
            if (unifiedDataJob.getMasterGuid() == null) {
                jsonWriter.nullValue();
            } else {
                // Fetch the String adapter on first use and keep it; each branch below repeats the
                // check.
                TypeAdapter<String> typeAdapter = this.guess_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, unifiedDataJob.getMasterGuid());
            }
            jsonWriter.name("code");
            if (unifiedDataJob.getCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter2 = this.guess_adapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, unifiedDataJob.getCode());
            }
            jsonWriter.name("description");
            if (unifiedDataJob.getDescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.guess_adapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, unifiedDataJob.getDescription());
            }
            jsonWriter.name("businessUnitGuid");
            if (unifiedDataJob.getBusinessUnitGuid() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter4 = this.guess_adapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, unifiedDataJob.getBusinessUnitGuid());
            }
            // isActive is primitive, so it is boxed and written every time with no null branch.
            jsonWriter.name("isActive");
            TypeAdapter<Boolean> typeAdapter5 = this.boolean__adapter;
            if (typeAdapter5 == null) {
                typeAdapter5 = this.gson.getAdapter(Boolean.class);
                this.boolean__adapter = typeAdapter5;
            }
            typeAdapter5.write(jsonWriter, Boolean.valueOf(unifiedDataJob.isActive()));
            // Nested parts go through whatever adapter Gson gives for JobHeavyJob and JobSafety,
            // looked up only when the value is non-null.
            jsonWriter.name("heavyJob");
            if (unifiedDataJob.getHeavyJob() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UnifiedDataJob.JobHeavyJob> typeAdapter6 = this.heavyJob_adapter;
                if (typeAdapter6 == null) {
                    typeAdapter6 = this.gson.getAdapter(UnifiedDataJob.JobHeavyJob.class);
                    this.heavyJob_adapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, unifiedDataJob.getHeavyJob());
            }
            jsonWriter.name("safety");
            if (unifiedDataJob.getSafety() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UnifiedDataJob.JobSafety> typeAdapter7 = this.safety_adapter;
                if (typeAdapter7 == null) {
                    typeAdapter7 = this.gson.getAdapter(UnifiedDataJob.JobSafety.class);
                    this.safety_adapter = typeAdapter7;
                }
                typeAdapter7.write(jsonWriter, unifiedDataJob.getSafety());
            }
            jsonWriter.endObject();
        }

        @Override
        public final EmployeeDto read(JsonReader jsonReader) throws IOException {
            // A null token is consumed and null returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the token is any other kind than an object start.
            jsonReader.beginObject();
            // Defaults for missing or null keys: null for strings and nested parts, false for
            // isActive. str is masterGuid, str2 code, str3 description, str4 businessUnitGuid.
            UnifiedDataJob.JobHeavyJob heavyJob = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            boolean z = false;
            UnifiedDataJob.JobSafety safety = null;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null is consumed and skipped, so that key keeps its default and a null
                // isActive reads as false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Case order has no meaning; a key repeated in the input keeps its last value
                    // since each case reassigns its local.
                    switch (nextName) {
                        case "masterGuid":
                            TypeAdapter<String> typeAdapter = this.guess_adapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter;
                            }
                            str = typeAdapter.read(jsonReader);
                            break;
                        case "safety":
                            TypeAdapter<UnifiedDataJob.JobSafety> typeAdapter2 = this.safety_adapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(UnifiedDataJob.JobSafety.class);
                                this.safety_adapter = typeAdapter2;
                            }
                            safety = typeAdapter2.read(jsonReader);
                            break;
                        case "description":
                            TypeAdapter<String> typeAdapter3 = this.guess_adapter;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter3;
                            }
                            str3 = typeAdapter3.read(jsonReader);
                            break;
                        case "businessUnitGuid":
                            TypeAdapter<String> typeAdapter4 = this.guess_adapter;
                            if (typeAdapter4 == null) {
                                typeAdapter4 = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter4;
                            }
                            str4 = typeAdapter4.read(jsonReader);
                            break;
                        case "isActive":
                            TypeAdapter<Boolean> typeAdapter5 = this.boolean__adapter;
                            if (typeAdapter5 == null) {
                                typeAdapter5 = this.gson.getAdapter(Boolean.class);
                                this.boolean__adapter = typeAdapter5;
                            }
                            // Unboxing is reached only for non-null tokens because of the check
                            // above.
                            z = typeAdapter5.read(jsonReader).booleanValue();
                            break;
                        case "heavyJob":
                            TypeAdapter<UnifiedDataJob.JobHeavyJob> typeAdapter6 = this.heavyJob_adapter;
                            if (typeAdapter6 == null) {
                                typeAdapter6 = this.gson.getAdapter(UnifiedDataJob.JobHeavyJob.class);
                                this.heavyJob_adapter = typeAdapter6;
                            }
                            heavyJob = typeAdapter6.read(jsonReader);
                            break;
                        case "code":
                            TypeAdapter<String> typeAdapter7 = this.guess_adapter;
                            if (typeAdapter7 == null) {
                                typeAdapter7 = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter7;
                            }
                            str2 = typeAdapter7.read(jsonReader);
                            break;
                        default:
                            // Any other key's value, however deeply nested, is skipped.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace so the caller's reader resumes after this object.
            jsonReader.endObject();
            // Example: {"code":"J1","isActive":true,"businessUnitGuid":"b","extra":[1]} gives
            // str2="J1", str4="b", z=true and skips "extra", so the result is
            // UnifiedDataJobImpl(null,"J1",null,"b",true,null,null).
            return new UnifiedDataJobImpl(str, str2, str3, str4, z, heavyJob, safety);
        }

        @Override
        public final String toString() {
            // Label returned when the adapter is printed.
            return "TypeAdapter(UnifiedDataJob)";
        }
    }
}
