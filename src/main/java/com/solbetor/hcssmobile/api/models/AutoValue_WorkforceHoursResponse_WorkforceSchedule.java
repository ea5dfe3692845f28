/*
 * Builds WorkforceSchedule values and converts them to and from JSON through a nested Gson
 * TypeAdapter. The outer constructor only forwards its ten values to the WorkforceSchedule
 * constructor. Reading walks the object key by key, keeps each recognised value in a local, and
 * builds one instance once the object closes; writing emits all ten keys in a fixed order. Two
 * lazily fetched adapters, one for String and one for Integer, are cached in fields that read and
 * write share.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_WorkforceHoursResponse_WorkforceSchedule extends WorkforceSchedule {

    public AutoValue_WorkforceHoursResponse_WorkforceSchedule(
            final String startTime,
            final String endTime,
            final String lunchBreakStartTime,
            final String nonLunchBreakStartTime,
            final Integer totalPaidBreaks,
            final String totalBreakDuration,
            final String totalDuration,
            final String totalWorkedDuration,
            final String lunchBreakDuration,
            final String nonLunchBreakDuration) {
        // Nine of the ten parameters are Strings, so arguments passed in the wrong order still
        // compile; the order here must match the superclass constructor.
        super(
                startTime,
                endTime,
                lunchBreakStartTime,
                nonLunchBreakStartTime,
                totalPaidBreaks,
                totalBreakDuration,
                totalDuration,
                totalWorkedDuration,
                lunchBreakDuration,
                nonLunchBreakDuration);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WorkforceHoursResponse.WorkforceSchedule> {

        /**
         * The supplied Gson is asked for the delegate adapters, so the adapters it holds for
         * String and Integer decide how each field is converted.
         */
        public final Gson gson;
        /**
         * Starts null and is filled on first use by read or write, then reused by all nine string
         * keys in both directions.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Used only for totalPaidBreaks, the one non-String field; because it is an Integer rather
         * than a primitive, it can be null.
         */
        public volatile TypeAdapter<Integer> integerAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public WorkforceHoursResponse.WorkforceSchedule read(final JsonReader reader) throws IOException {
            // A JSON null where the object should be is consumed and turned into a null result.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            reader.beginObject();
            // Every local starts null, so a key that is absent, null or unknown leaves the
            // matching constructor argument null, including totalPaidBreaks.
            String startTime = null;
            String endTime = null;
            String lunchBreakStartTime = null;
            String nonLunchBreakStartTime = null;
            Integer totalPaidBreaks = null;
            String totalBreakDuration = null;
            String totalDuration = null;
            String totalWorkedDuration = null;
            String lunchBreakDuration = null;
            String nonLunchBreakDuration = null;

            // hasNext turns false at the closing brace, so the loop reads every name in the object
            // in whatever order they appear.
            while (reader.hasNext()) {
                final String jsonName = reader.nextName();
                // A null value is skipped before the switch, so no adapter ever sees a null token
                // and the local keeps its null default.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }

                switch (jsonName) {
                    // Gson's String adapter also reads numbers and booleans as their text, so a
                    // startTime value of 8 is stored as the string 8.
                    case "startTime": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        startTime = t.read(reader);
                        break;
                    }
                    case "endTime": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        endTime = t.read(reader);
                        break;
                    }
                    // Each string case repeats the same cache check; the first of them to run
                    // stores the adapter that the remaining cases and write then reuse.
                    case "lunchBreakStartTime": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        lunchBreakStartTime = t.read(reader);
                        break;
                    }
                    case "nonLunchBreakStartTime": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        nonLunchBreakStartTime = t.read(reader);
                        break;
                    }
                    // Gson's Integer adapter accepts a number, or a numeric string, that fits in
                    // an int. A fractional value such as 2.5, or a value outside the int range,
                    // makes it throw JsonSyntaxException.
                    case "totalPaidBreaks": {
                        TypeAdapter<Integer> t = integerAdapter;
                        if (t == null) {
                            t = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        totalPaidBreaks = t.read(reader);
                        break;
                    }
                    // The duration fields are kept as raw strings; no parsing or unit conversion
                    // happens here, so their format is whatever the JSON holds.
                    case "totalBreakDuration": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        totalBreakDuration = t.read(reader);
                        break;
                    }
                    case "totalDuration": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        totalDuration = t.read(reader);
                        break;
                    }
                    case "totalWorkedDuration": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        totalWorkedDuration = t.read(reader);
                        break;
                    }
                    case "lunchBreakDuration": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        lunchBreakDuration = t.read(reader);
                        break;
                    }
                    case "nonLunchBreakDuration": {
                        TypeAdapter<String> t = stringAdapter;
                        if (t == null) {
                            t = stringAdapter = gson.getAdapter(String.class);
                        }
                        nonLunchBreakDuration = t.read(reader);
                        break;
                    }
                    // An unrecognised key has its value skipped, nested arrays or objects
                    // included, so extra fields do not stop the read.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            // Consumes the closing brace; without this call the reader would still be inside this
            // object when control returns to the caller.
            reader.endObject();
            // The instance is built only after the whole object has been read, so a duplicate
            // key's later value has already replaced the earlier one.
            return new AutoValue_WorkforceHoursResponse_WorkforceSchedule(
                    startTime,
                    endTime,
                    lunchBreakStartTime,
                    nonLunchBreakStartTime,
                    totalPaidBreaks,
                    totalBreakDuration,
                    totalDuration,
                    totalWorkedDuration,
                    lunchBreakDuration,
                    nonLunchBreakDuration);
        }

        @Override
        public void write(final JsonWriter writer, final WorkforceHoursResponse.WorkforceSchedule object) throws IOException {
            // A null schedule is written as a bare JSON null.
            if (object == null) {
                writer.nullValue();
                return;
            }

            // Keys are written in the same order as the constructor parameters, and read
            // recognises each name, so the output reads back into equal field values.
            writer.beginObject();
            // Each field follows the same pattern: write the name, then either an explicit null or
            // the value through the cached adapter. A null written this way is dropped together
            // with its name when the writer does not serialize nulls.
            writer.name("startTime");
            if (object.getStartTime() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getStartTime());
            }

            writer.name("endTime");
            if (object.getEndTime() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getEndTime());
            }

            writer.name("lunchBreakStartTime");
            if (object.getLunchBreakStartTime() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getLunchBreakStartTime());
            }

            writer.name("nonLunchBreakStartTime");
            if (object.getNonLunchBreakStartTime() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getNonLunchBreakStartTime());
            }

            // totalPaidBreaks goes through the Integer adapter and is written as an unquoted JSON
            // number, so 2 appears as 2 and not as "2".
            writer.name("totalPaidBreaks");
            if (object.getTotalPaidBreaks() == null) {
                writer.nullValue();
            } else {
                // This branch fills the Integer cache if read has not already done so.
                TypeAdapter<Integer> intTypeAdapter = integerAdapter;
                if (intTypeAdapter == null) {
                    intTypeAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                intTypeAdapter.write(writer, object.getTotalPaidBreaks());
            }

            writer.name("totalBreakDuration");
            if (object.getTotalBreakDuration() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getTotalBreakDuration());
            }

            writer.name("totalDuration");
            if (object.getTotalDuration() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getTotalDuration());
            }

            writer.name("totalWorkedDuration");
            if (object.getTotalWorkedDuration() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getTotalWorkedDuration());
            }

            writer.name("lunchBreakDuration");
            if (object.getLunchBreakDuration() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getLunchBreakDuration());
            }

            writer.name("nonLunchBreakDuration");
            if (object.getNonLunchBreakDuration() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(writer, object.getNonLunchBreakDuration());
            }
            // Closes the object after all ten names. Every name is written each time, and null
            // values are subject to the writer's null handling.
            writer.endObject();
        }

        @Override
        public String toString() {
            // The label is fixed text and does not depend on which adapters have been cached.
            return "TypeAdapter(" + "WorkforceHoursResponse.WorkforceSchedule" + ")";
        }
    }
}
