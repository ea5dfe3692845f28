/*
 * Converts JhaRecordedActivity.JhaAssessmentItem values to and from JSON objects with three string
 * keys: Name, Answer and ActivitySectionItemId. The concrete subclass only forwards those three
 * values to its parent constructor. The nested adapter writes all three keys in that fixed order
 * through one lazily cached String adapter. It reads them into three locals, and every property is
 * required. A missing key, or one whose value is JSON null, makes read throw an
 * IllegalStateException that lists each absent property. Unknown keys are skipped, and a repeated
 * key keeps its later value.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;


import java.io.IOException;

/**
 * Final value type; it adds nothing beyond the constructor and the nested adapter.
 */
@SuppressWarnings("ALL")
public final class AutoValue_JhaRecordedActivityHolder_JhaAssessmentItem extends JhaAssessmentItem {
    /**
     * Positional arguments in name, answer, activitySectionItemId order. Since all three are
     * Strings, swapping two would compile and silently exchange their values.
     */
    public AutoValue_JhaRecordedActivityHolder_JhaAssessmentItem(
            final String name,
            final String answer,
            final String activitySectionItemId) {
        super(name, answer, activitySectionItemId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<JhaRecordedActivity.JhaAssessmentItem> {
        /**
         * A single String adapter serves all three properties in both directions. It is volatile,
         * so a concurrent first use only repeats the getAdapter lookup.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public final Gson gson;

        /**
         * Nothing is resolved here; the String adapter is looked up the first time a non-null
         * value is written or read.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(JhaRecordedActivityHolder.JhaAssessmentItem)";
        }

        /**
         * Writes every key even when its value is null. Whether a null pair appears in the output
         * depends on the JsonWriter's serializeNulls setting.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final JhaRecordedActivity.JhaAssessmentItem object) throws
                IOException {
            // A null item is written as a bare JSON null, and read returns null for that token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("Name");
            if (object.getName() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read into a local once, so the check and the use see the
                // same adapter.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.getName());
            }
            jsonWriter.name("Answer");
            if (object.getAnswer() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter2 = this.stringAdapter;
                if (stringTypeAdapter2 == null) {
                    stringTypeAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter2;
                }
                stringTypeAdapter2.write(jsonWriter, object.getAnswer());
            }
            jsonWriter.name("ActivitySectionItemId");
            if (object.getActivitySectionItemId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter3 = this.stringAdapter;
                if (stringTypeAdapter3 == null) {
                    stringTypeAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter3;
                }
                stringTypeAdapter3.write(jsonWriter, object.getActivitySectionItemId());
            }
            jsonWriter.endObject();
        }

        /**
         * Reads one object into three locals and validates them only after endObject, so the whole
         * object is consumed before any missing-property error is raised.
         */
        @Override
        public JhaRecordedActivity.JhaAssessmentItem read(final JsonReader jsonReader) throws IOException {
            // The null token must be consumed with nextNull so the reader moves past it before
            // null is returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // str, str2 and str3 hold Name, Answer and ActivitySectionItemId in that order; null
            // means not yet seen.
            String str = null;
            String str2 = null;
            String str3 = null;
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // Explicit nulls are consumed here and never reach the switch, so they are
                // reported as missing in the final check.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "Name": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            final String read = stringTypeAdapter.read(jsonReader);
                            // Reached only when the adapter returns null for a non-null token; the
                            // NullPointerException then ends the read before any missing-property
                            // check runs.
                            if (read == null) {
                                throw new NullPointerException("Null name");
                            }
                            str = read;
                            continue;
                        }
                        case "Answer": {
                            TypeAdapter<String> stringTypeAdapter2 = this.stringAdapter;
                            if (stringTypeAdapter2 == null) {
                                stringTypeAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter2;
                            }
                            final String read2 = stringTypeAdapter2.read(jsonReader);
                            if (read2 == null) {
                                throw new NullPointerException("Null answer");
                            }
                            str2 = read2;
                            continue;
                        }
                        case "ActivitySectionItemId": {
                            TypeAdapter<String> stringTypeAdapter3 = this.stringAdapter;
                            if (stringTypeAdapter3 == null) {
                                stringTypeAdapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter3;
                            }
                            final String read3 = stringTypeAdapter3.read(jsonReader);
                            if (read3 == null) {
                                throw new NullPointerException("Null activitySectionItemId");
                            }
                            str3 = read3;
                            continue;
                        }
                        // Unknown keys are skipped whole with skipValue, nested arrays and objects
                        // included.
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
            }
            jsonReader.endObject();
            // Every missing property is listed, not just the first one found. For example,
            // {"Name": "Guard", "Answer": null} gives "Missing required properties: answer
            // activitySectionItemId", because the null Answer was skipped and
            // ActivitySectionItemId never appeared.
            if (str == null || str2 == null || str3 == null) {
                final StringBuilder sb = new StringBuilder();
                if (str == null) {
                    sb.append(" name");
                }
                if (str2 == null) {
                    sb.append(" answer");
                }
                if (str3 == null) {
                    sb.append(" activitySectionItemId");
                }
                final String value = String.valueOf(sb);
                throw new IllegalStateException(value.length() != 0 ? "Missing required properties:".concat(value) : new String(
                        "Missing required properties:"));
            }
            // Reached only when all three locals are non-null, so the constructed item never holds
            // a null property from this path.
            return new AutoValue_JhaRecordedActivityHolder_JhaAssessmentItem(str, str2, str3);
        }
    }
}
