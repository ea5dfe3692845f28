/*
 * Converts FollowUpHolder values to and from JSON objects with the keys recordedInspectionID and
 * itemFollowUps, and supplies the concrete value class that reading builds.
 * FollowUpHolder.typeAdapter creates the nested adapter around a Gson instance. The adapter
 * fetches the String and item-list adapters from that instance on first use and caches them. The
 * list adapter hands each element to whatever adapter Gson has for ItemFollowUpHolder. Reading
 * gathers values into locals and constructs the holder only at the end, so the null checks in
 * BaseFollowUpHolder decide whether a parsed object is accepted.
 */
package com.solbetor.hcssmobile.api.models.inspections.followUp;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Final concrete value class: its state, equality and text all come from BaseFollowUpHolder, so it
 * adds only the constructor and the nested adapter.
 */
public final class AutoValue_FollowUpHolder extends BaseFollowUpHolder {

    // Constructor taking all of the properties.
    public AutoValue_FollowUpHolder(String recordedInspectionId, List<ItemFollowUpHolder> itemFollowUps) {
        // A null id or list makes the superclass throw NullPointerException, which is how read
        // fails when either key is missing or null.
        super(recordedInspectionId, itemFollowUps);
    }

    /**
     * Keeps no per-call state apart from the two lazily filled adapter caches, so one instance can
     * serve repeated reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FollowUpHolder> {
        /**
         * Filled from gson on first use and reused afterwards; volatile makes the stored adapter
         * visible to other threads, and if two threads race, each may look it up and store its
         * own.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Needs a parameterized TypeToken, because a class literal cannot carry the
         * ItemFollowUpHolder element type.
         */
        public volatile TypeAdapter<List<ItemFollowUpHolder>> list__itemFollowUpHolder_adapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void write(JsonWriter jsonWriter, FollowUpHolder object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The JSON key ends in upper-case ID while the Java property ends in Id; read matches
            // this exact spelling.
            jsonWriter.name("recordedInspectionID");
            // A null property is written as an explicit JSON null rather than leaving the key out.
            if (object.getRecordedInspectionId() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the use see
                // the same reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getRecordedInspectionId());
            }
            jsonWriter.name("itemFollowUps");
            if (object.getItemFollowUps() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<ItemFollowUpHolder>> list__itemFollowUpHolder_adapter = this.list__itemFollowUpHolder_adapter;
                if (list__itemFollowUpHolder_adapter == null) {
                    // The cast is unchecked because the parameterized token has a wildcard type,
                    // which is why this method suppresses that warning.
                    list__itemFollowUpHolder_adapter = (TypeAdapter<List<ItemFollowUpHolder>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, ItemFollowUpHolder.class));
                    this.list__itemFollowUpHolder_adapter = list__itemFollowUpHolder_adapter;
                }
                list__itemFollowUpHolder_adapter.write(jsonWriter, object.getItemFollowUps());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public FollowUpHolder read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object yields a null holder instead of an
            // exception.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            String recordedInspectionId = null;
            List<ItemFollowUpHolder> itemFollowUps = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // An explicit null value is consumed and leaves the local null. For example,
                // {"recordedInspectionID":null,"itemFollowUps":[]} reaches the constructor with a
                // null id and throws NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Key matching is exact and case-sensitive; a repeated key overwrites the earlier
                // value, so the last occurrence wins.
                switch (jsonName) {
                    case "recordedInspectionID": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        recordedInspectionId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "itemFollowUps": {
                        TypeAdapter<List<ItemFollowUpHolder>> list__itemFollowUpHolder_adapter = this.list__itemFollowUpHolder_adapter;
                        if (list__itemFollowUpHolder_adapter == null) {
                            list__itemFollowUpHolder_adapter = (TypeAdapter<List<ItemFollowUpHolder>>) gson.getAdapter(
                                    TypeToken.getParameterized(List.class, ItemFollowUpHolder.class));
                            this.list__itemFollowUpHolder_adapter = list__itemFollowUpHolder_adapter;
                        }
                        itemFollowUps = list__itemFollowUpHolder_adapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with any nested arrays or objects, so
                    // extra fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Both locals must be non-null by now, or the constructor throws; an empty JSON array
            // is accepted as an empty list.
            return new AutoValue_FollowUpHolder(recordedInspectionId, itemFollowUps);
        }

        /**
         * Names only the adapter's target type, never the data.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "FollowUpHolder" + ")";
        }
    }
}
