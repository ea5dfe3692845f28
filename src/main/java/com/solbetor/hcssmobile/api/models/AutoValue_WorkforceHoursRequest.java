/*
 * Models a request for workforce hours on a date, with three inclusion flags and two wrappers that
 * select jobs and employees, and converts it to and from JSON. The constructor hands all six
 * values to $AutoValue_WorkforceHoursRequest. The nested GsonTypeAdapter caches a String adapter,
 * a Boolean adapter and one adapter per wrapper, each fetched from Gson on first use; the Boolean
 * one is shared by all three flags. The wrappers are delegated to whatever adapters Gson supplies
 * for WorkforceJobWrapper and WorkforceEmployeeWrapper.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_WorkforceHoursRequest extends $AutoValue_WorkforceHoursRequest {

    public AutoValue_WorkforceHoursRequest(final String date, final boolean includeUnassignedJob, final boolean includeUnassignedForeman, final boolean includeAllIncompleteSchedules, final WorkforceHoursRequest2.WorkforceJobWrapper jobWrapper, final WorkforceHoursRequest2.WorkforceEmployeeWrapper employeeWrapper) {
        super(date, includeUnassignedJob, includeUnassignedForeman, includeAllIncompleteSchedules, jobWrapper, employeeWrapper);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WorkforceHoursRequest2> {

        public volatile TypeAdapter<String> stringAdapter;
        /**
         * One cached adapter serves includeUnassignedJob, includeUnassignedForeman and
         * includeAllIncompleteSchedules, in both write and read.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<WorkforceHoursRequest2.WorkforceJobWrapper> jobWrapperAdapter;
        public volatile TypeAdapter<WorkforceHoursRequest2.WorkforceEmployeeWrapper> employeeWrapperAdapter;

        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, WorkforceHoursRequest2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("date");
            if (object.getDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getDate());
            }
            // The three flags are primitives, so unlike the other fields they have no null check
            // and are always written, boxed to Boolean for the adapter. A false flag therefore
            // appears as false, never as null or as a missing key.
            jsonWriter.name("includeUnassignedJob");
            TypeAdapter<Boolean> typeAdapter = this.booleanAdapter;
            if (typeAdapter == null) {
                typeAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, object.isIncludeUnassignedJob());
            jsonWriter.name("includeUnassignedForeman");
            TypeAdapter<Boolean> typeAdapter$2 = this.booleanAdapter;
            if (typeAdapter$2 == null) {
                typeAdapter$2 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = (TypeAdapter<Boolean>) (typeAdapter$2);
            }
            typeAdapter$2.write(jsonWriter, object.isIncludeUnassignedForeman());
            jsonWriter.name("includeAllIncompleteSchedules");
            TypeAdapter<Boolean> typeAdapter$3 = this.booleanAdapter;
            if (typeAdapter$3 == null) {
                typeAdapter$3 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = (TypeAdapter<Boolean>) (typeAdapter$3);
            }
            typeAdapter$3.write(jsonWriter, object.isIncludeAllIncompleteSchedules());
            // The job wrapper is written under the key "exactly" and the employee wrapper under
            // "any". Read matches the same two keys, so renaming one side alone would make that
            // wrapper be skipped as unknown on the way back in.
            jsonWriter.name("exactly");
            if (object.getJobWrapper() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<WorkforceHoursRequest2.WorkforceJobWrapper> typeAdapter$4 = this.jobWrapperAdapter;
                if (typeAdapter$4 == null) {
                    typeAdapter$4 = gson.getAdapter(WorkforceHoursRequest2.WorkforceJobWrapper.class);
                    this.jobWrapperAdapter = typeAdapter$4;
                }
                typeAdapter$4.write(jsonWriter, object.getJobWrapper());
            }
            jsonWriter.name("any");
            if (object.getEmployeeWrapper() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<WorkforceHoursRequest2.WorkforceEmployeeWrapper> typeAdapter$4 = this.employeeWrapperAdapter;
                if (typeAdapter$4 == null) {
                    typeAdapter$4 = gson.getAdapter(WorkforceHoursRequest2.WorkforceEmployeeWrapper.class);
                    this.employeeWrapperAdapter = (TypeAdapter<WorkforceHoursRequest2.WorkforceEmployeeWrapper>) (typeAdapter$4);
                }
                typeAdapter$4.write(jsonWriter, object.getEmployeeWrapper());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public WorkforceHoursRequest2 read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as a null request, not as a request
            // with default fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String tempDate = null;
            // These are the values used when a key is absent or null. For example, {"date":"d"}
            // yields a request with all three flags false and both wrappers null.
            boolean tempIncludeUnassignedJob = false;
            boolean tempIncludeUnassignedForeman = false;
            boolean tempIncludeAllIncompleteSchedules = false;
            WorkforceHoursRequest2.WorkforceJobWrapper tempJobWrapper = null;
            WorkforceHoursRequest2.WorkforceEmployeeWrapper tempEmployeeWrapper = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping JSON null before dispatch is why the flag cases can unbox the adapter's
                // Boolean result. A pair such as "includeUnassignedJob":null never reaches that
                // assignment, and the flag stays false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "date": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        tempDate = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "includeUnassignedJob": {
                        TypeAdapter<Boolean> typeAdapter = this.booleanAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = typeAdapter;
                        }
                        // The Boolean is unboxed into the primitive local. If the key repeats, the
                        // later value replaces the earlier one.
                        tempIncludeUnassignedJob = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "includeUnassignedForeman": {
                        TypeAdapter<Boolean> typeAdapter = this.booleanAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = (TypeAdapter<Boolean>) (typeAdapter);
                        }
                        tempIncludeUnassignedForeman = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "includeAllIncompleteSchedules": {
                        TypeAdapter<Boolean> typeAdapter = this.booleanAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = (TypeAdapter<Boolean>) (typeAdapter);
                        }
                        tempIncludeAllIncompleteSchedules = typeAdapter.read(jsonReader);
                        break;
                    }

                    // Reads the job wrapper from the "exactly" key, mirroring write. A nested
                    // object under any other name falls to the default branch.
                    case "exactly": {
                        TypeAdapter<WorkforceHoursRequest2.WorkforceJobWrapper> typeAdapter = this.jobWrapperAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(WorkforceHoursRequest2.WorkforceJobWrapper.class);
                            this.jobWrapperAdapter = typeAdapter;
                        }
                        tempJobWrapper = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "any": {
                        TypeAdapter<WorkforceHoursRequest2.WorkforceEmployeeWrapper> typeAdapter = this.employeeWrapperAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(WorkforceHoursRequest2.WorkforceEmployeeWrapper.class);
                            this.employeeWrapperAdapter = (TypeAdapter<WorkforceHoursRequest2.WorkforceEmployeeWrapper>) (typeAdapter);
                        }
                        tempEmployeeWrapper = typeAdapter.read(jsonReader);
                        break;
                    }

                    // Keys not listed above are consumed whole, including arrays or objects, so
                    // the loop resumes cleanly at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Built only after the closing brace is consumed, with the flags passed as primitives
            // and the wrappers possibly null.
            return new AutoValue_WorkforceHoursRequest(tempDate, tempIncludeUnassignedJob, tempIncludeUnassignedForeman, tempIncludeAllIncompleteSchedules, tempJobWrapper, tempEmployeeWrapper);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "WorkforceHoursRequest" + ")";
        }
    }
}
