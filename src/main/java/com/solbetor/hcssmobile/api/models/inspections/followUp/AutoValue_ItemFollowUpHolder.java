/*
 * Converts ItemFollowUpHolder values to and from JSON objects with six keys: five string
 * properties and an attachments list, and supplies the concrete value class that reading builds.
 * ItemFollowUpHolder.typeAdapter creates the nested adapter with a Gson instance. The adapter
 * lazily fetches one String adapter, shared by all five strings, and one list adapter for
 * InspectionAttachment elements, then reuses them. Reading collects each known key into a local
 * and constructs the holder only after the closing brace. The null checks in
 * BaseItemFollowUpHolder therefore decide whether the parsed object is accepted, and every one of
 * the six properties is required.
 */
package com.solbetor.hcssmobile.api.models.inspections.followUp;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionAttachment;

import java.io.IOException;
import java.util.List;

/**
 * Final concrete value class; fields, accessors, equality and text all come from
 * BaseItemFollowUpHolder.
 */
public final class AutoValue_ItemFollowUpHolder extends BaseItemFollowUpHolder {

    // Constructor taking all of the properties.
    public AutoValue_ItemFollowUpHolder(String recordedInspectionItemId,
                                 String followUpEmailAddress,
                                 String followUpStatus,
                                 String followUpNotes,
                                 String resolvedDate,
                                 List<InspectionAttachment> attachments) {
        // All six arguments must be non-null. The superclass checks them in parameter order, so
        // when several are missing the exception names the first, e.g. recordedInspectionItemId
        // before attachments.
        super(recordedInspectionItemId, followUpEmailAddress, followUpStatus, followUpNotes,
                resolvedDate, attachments);
    }

    /**
     * Keeps no per-call state apart from the two lazily filled adapter caches, so one instance
     * serves any number of reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ItemFollowUpHolder> {
        /**
         * One cached String adapter is shared by all five string properties: whichever property is
         * handled first fills it and the others reuse it. volatile makes the stored value visible
         * across threads, and racing threads may each look it up once.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Built from a parameterized TypeToken, because a class literal cannot express the
         * InspectionAttachment element type.
         */
        public volatile TypeAdapter<List<InspectionAttachment>> list__inspectionAttachment_adapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void write(JsonWriter jsonWriter, ItemFollowUpHolder object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key ends in upper-case ID while the Java property ends in Id; read expects this
            // exact spelling.
            jsonWriter.name("recordedInspectionItemID");
            // Each null property is written as an explicit JSON null, so the output always has all
            // six keys.
            if (object.getRecordedInspectionItemId() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the volatile field into a local once, so the check and the write use the
                // same reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getRecordedInspectionItemId());
            }
            jsonWriter.name("followUpEmailAddress");
            if (object.getFollowUpEmailAddress() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getFollowUpEmailAddress());
            }
            // Status and resolved date travel as plain strings; no allowed status values or date
            // format are checked here.
            jsonWriter.name("followUpStatus");
            if (object.getFollowUpStatus() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getFollowUpStatus());
            }
            jsonWriter.name("followUpNotes");
            if (object.getFollowUpNotes() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getFollowUpNotes());
            }
            jsonWriter.name("resolvedDate");
            if (object.getResolvedDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getResolvedDate());
            }
            jsonWriter.name("attachments");
            if (object.getAttachments() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<InspectionAttachment>> list__inspectionAttachment_adapter =
                        this.list__inspectionAttachment_adapter;
                if (list__inspectionAttachment_adapter == null) {
                    // Unchecked cast: the parameterized token is typed with a wildcard, hence the
                    // suppressed warning on this method.
                    list__inspectionAttachment_adapter = (TypeAdapter<List<InspectionAttachment>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, InspectionAttachment.class));
                    this.list__inspectionAttachment_adapter = list__inspectionAttachment_adapter;
                }
                list__inspectionAttachment_adapter.write(jsonWriter, object.getAttachments());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public ItemFollowUpHolder read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object gives a null holder rather than an error.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Every local starts null, so any key absent from the JSON reaches the constructor as
            // null and makes it throw.
            String recordedInspectionItemId = null;
            String followUpEmailAddress = null;
            String followUpStatus = null;
            String followUpNotes = null;
            String resolvedDate = null;
            List<InspectionAttachment> attachments = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // An explicit null is consumed and the key skipped. For example,
                // "followUpNotes":null leaves followUpNotes null, and construction then fails with
                // "Null followUpNotes".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Names are matched exactly and case-sensitively; if a key repeats, the later
                // value replaces the earlier one.
                switch (jsonName) {
                    case "recordedInspectionItemID": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        recordedInspectionItemId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "followUpEmailAddress": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        followUpEmailAddress = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "followUpStatus": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        followUpStatus = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "followUpNotes": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        followUpNotes = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Whatever text the JSON holds is kept verbatim; an empty string passes,
                    // because only null is rejected later.
                    case "resolvedDate": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        resolvedDate = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Each array element is read through Gson's adapter for InspectionAttachment;
                    // an empty array becomes an empty list, which the constructor accepts.
                    case "attachments": {
                        TypeAdapter<List<InspectionAttachment>> list__inspectionAttachment_adapter =
                                this.list__inspectionAttachment_adapter;
                        if (list__inspectionAttachment_adapter == null) {
                            list__inspectionAttachment_adapter = (TypeAdapter<List<InspectionAttachment>>) gson.getAdapter(
                                    TypeToken.getParameterized(List.class, InspectionAttachment.class));
                            this.list__inspectionAttachment_adapter = list__inspectionAttachment_adapter;
                        }
                        attachments = list__inspectionAttachment_adapter.read(jsonReader);
                        break;
                    }
                    // Unrecognized keys are skipped with their whole value, nested content
                    // included.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: an object carrying the five string keys but no "attachments" gets here with
            // attachments null and throws NullPointerException "Null attachments".
            return new AutoValue_ItemFollowUpHolder(recordedInspectionItemId, followUpEmailAddress,
                    followUpStatus, followUpNotes, resolvedDate, attachments);
        }

        /**
         * Describes the adapter's target type only, never the data.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "ItemFollowUpHolder" + ")";
        }
    }
}
