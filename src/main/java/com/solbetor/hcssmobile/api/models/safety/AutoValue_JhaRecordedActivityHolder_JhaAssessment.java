/*
 * Converts JhaRecordedActivity.JhaAssessment values to and from JSON objects with two keys,
 * Category and Items, using Gson. The nested adapter writes both keys every time, emitting
 * nullValue for null fields. It reads the keys into two locals before constructing the concrete
 * subclass, which only passes the values to its parent constructor. The String and item-list
 * adapters are fetched lazily from the injected Gson and cached in volatile fields that both
 * directions share. On read, both properties are required: a missing key or an explicit JSON null
 * ends in an IllegalStateException that names what is absent.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;


import java.io.IOException;
import java.util.List;

@SuppressWarnings("ALL")
public final class AutoValue_JhaRecordedActivityHolder_JhaAssessment extends JhaAssessment {
    /**
     * Arguments go straight to the parent in category, items order.
     */
    public AutoValue_JhaRecordedActivityHolder_JhaAssessment(
            final String category,
            final List<JhaRecordedActivity.JhaAssessmentItem> items) {
        super(category, items);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<JhaRecordedActivity.JhaAssessment> {
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Cached List<JhaAssessmentItem> adapter, filled on first use by either write or read.
         */
        public volatile TypeAdapter<List<JhaRecordedActivity.JhaAssessmentItem>> itemsAdapter;
        public final Gson gson;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(JhaRecordedActivityHolder.JhaAssessment)";
        }

        /**
         * Category is always written before Items, and each key carries either nullValue or the
         * adapter's output.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final JhaRecordedActivity.JhaAssessment object) throws
                IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("Category");
            if (object.getCategory() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.getCategory());
            }
            jsonWriter.name("Items");
            if (object.getItems() == null) {
                jsonWriter.nullValue();
            } else {
                // The list adapter writes a JSON array, delegating each element to the
                // JhaAssessmentItem adapter that gson resolves.
                TypeAdapter<List<JhaRecordedActivity.JhaAssessmentItem>> listTypeAdapter = this.itemsAdapter;
                if (listTypeAdapter == null) {
                    listTypeAdapter = (TypeAdapter<List<JhaRecordedActivity.JhaAssessmentItem>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, JhaRecordedActivity.JhaAssessmentItem.class));
                    this.itemsAdapter = listTypeAdapter;
                }
                listTypeAdapter.write(jsonWriter, object.getItems());
            }
            jsonWriter.endObject();
        }

        /**
         * Reads one object into locals instead of a builder. Construction happens only after
         * endObject, so an exception thrown partway leaves nothing half-built.
         */
        @Override
        public JhaRecordedActivity.JhaAssessment read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A null local means the key has not been seen yet. A repeated key overwrites the
            // earlier value.
            String str = null;
            List<JhaRecordedActivity.JhaAssessmentItem> list = null;
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // Explicit nulls are consumed and leave the local null, so they count as missing
                // in the final check.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "Category": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            final String read = stringTypeAdapter.read(jsonReader);
                            if (read == null) {
                                throw new NullPointerException("Null category");
                            }
                            str = read;
                            continue;
                        }
                        case "Items":
                            TypeAdapter<List<JhaRecordedActivity.JhaAssessmentItem>> listTypeAdapter = this.itemsAdapter;
                            if (listTypeAdapter == null) {
                                listTypeAdapter = (TypeAdapter<List<JhaRecordedActivity.JhaAssessmentItem>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, JhaRecordedActivity.JhaAssessmentItem.class));
                                this.itemsAdapter = listTypeAdapter;
                            }
                            final List<JhaRecordedActivity.JhaAssessmentItem> read2 = listTypeAdapter.read(jsonReader);
                            if (read2 == null) {
                                throw new NullPointerException("Null items");
                            }
                            list = read2;
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
            }
            jsonReader.endObject();
            // The object is constructed only when both keys delivered non-null values; otherwise
            // control falls through to report what is missing.
            if (str != null && list != null) {
                return new AutoValue_JhaRecordedActivityHolder_JhaAssessment(str, list);
            }
            // Builds a list of missing names, each prefixed by a space. For {"Category":
            // "Ladders"} the message is "Missing required properties: items", and for {} it is
            // "Missing required properties: category items".
            final StringBuilder sb = new StringBuilder();
            if (str == null) {
                sb.append(" category");
            }
            if (list == null) {
                sb.append(" items");
            }
            final String value = String.valueOf(sb);
            throw new IllegalStateException(value.length() != 0 ? "Missing required properties:".concat(value) : new String("Missing required properties:"));
        }
    }
}
