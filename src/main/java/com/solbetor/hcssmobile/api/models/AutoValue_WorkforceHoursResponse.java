/*
 * Represents one employee's workforce hours entry, with notes, a schedule and a list of hours
 * records, and maps it to and from a JSON object. The constructor passes the four values to
 * WorkforceHoursResponse. The nested GsonTypeAdapter writes the keys in a fixed order and reads
 * them in any order into locals before constructing the result. The nested WorkforceSchedule and
 * the WorkforceHours list are handled by adapters obtained from Gson and cached in volatile
 * fields, with the String adapter shared by employeeId and notes.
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

public final class AutoValue_WorkforceHoursResponse extends WorkforceHoursResponse {

    public AutoValue_WorkforceHoursResponse(final String employeeId, final String notes, final WorkforceHoursResponse2.WorkforceSchedule schedule, final List<WorkforceHoursResponse2.WorkforceHours> hours) {
        super(employeeId, notes, schedule, hours);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WorkforceHoursResponse2> {

        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<WorkforceHoursResponse2.WorkforceSchedule> scheduleAdapter;
        /**
         * Obtained through a parameterized type token for List<WorkforceHours>, so each element is
         * written and read by Gson's adapter for WorkforceHours rather than by this class.
         */
        public volatile TypeAdapter<List<WorkforceHoursResponse2.WorkforceHours>> hoursAdapter;

        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, WorkforceHoursResponse2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are emitted as employeeId, notes, schedule and then hours. A null field is
            // written as an explicit JSON null after its name.
            jsonWriter.beginObject();
            jsonWriter.name("employeeId");
            if (object.getEmployeeId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getEmployeeId());
            }
            jsonWriter.name("notes");
            if (object.getNotes() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getNotes());
            }
            jsonWriter.name("schedule");
            if (object.getSchedule() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<WorkforceHoursResponse2.WorkforceSchedule> typeAdapter = this.scheduleAdapter;
                if (typeAdapter == null) {
                    typeAdapter = gson.getAdapter(WorkforceHoursResponse2.WorkforceSchedule.class);
                    this.scheduleAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getSchedule());
            }
            // A null hours list becomes JSON null, while an empty one goes through the list
            // adapter and is written as [].
            jsonWriter.name("hours");
            if (object.getHours() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<WorkforceHoursResponse2.WorkforceHours>> typeAdapter = this.hoursAdapter;
                if (typeAdapter == null) {
                    // The unchecked cast turns the wildcard-typed adapter from the type token into
                    // the field's List type.
                    typeAdapter = (TypeAdapter<List<WorkforceHoursResponse2.WorkforceHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, WorkforceHoursResponse2.WorkforceHours.class));
                    this.hoursAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getHours());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public WorkforceHoursResponse2 read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // All four fields default to null, so a response without "hours" reads back with null
            // hours rather than an empty list.
            jsonReader.beginObject();
            String tempEmployeeId = null;
            String tempNotes = null;
            WorkforceHoursResponse2.WorkforceSchedule tempSchedule = null;
            List<WorkforceHoursResponse2.WorkforceHours> tempHours = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped before dispatch. For example,
                // {"employeeId":"e1","notes":null,"hours":[]} gives null notes, a null schedule
                // and an empty hours list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "employeeId": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        tempEmployeeId = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "notes": {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        tempNotes = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "schedule": {
                        TypeAdapter<WorkforceHoursResponse2.WorkforceSchedule> typeAdapter = this.scheduleAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(WorkforceHoursResponse2.WorkforceSchedule.class);
                            this.scheduleAdapter = typeAdapter;
                        }
                        tempSchedule = typeAdapter.read(jsonReader);
                        break;
                    }

                    case "hours": {
                        TypeAdapter<List<WorkforceHoursResponse2.WorkforceHours>> typeAdapter = this.hoursAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = (TypeAdapter<List<WorkforceHoursResponse2.WorkforceHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, WorkforceHoursResponse2.WorkforceHours.class));
                            this.hoursAdapter = typeAdapter;
                        }
                        tempHours = typeAdapter.read(jsonReader);
                        break;
                    }

                    // Unrecognised keys have their value skipped whole, nested objects or arrays
                    // included, so the loop resumes at the next key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Built only once the closing brace is read. An exception from any nested adapter ends
            // the read with no partial result.
            return new AutoValue_WorkforceHoursResponse(tempEmployeeId, tempNotes, tempSchedule, tempHours);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "WorkforceHoursResponse" + ")";
        }
    }
}
