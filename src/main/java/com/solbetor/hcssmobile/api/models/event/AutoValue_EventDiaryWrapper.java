/*
 * Converts event diary wrapper objects to and from a flat JSON object with the keys CompanyId,
 * BusinessUnitId, JobCode, MakePublic, EventDateTime, Data, UserId and PassCode. The outer class
 * only forwards its eight values to its superclass constructor, and the nested adapter does all
 * the JSON work. Writing a non-null object emits all eight keys in a fixed order, using explicit
 * nulls. Reading accepts keys in any order, ignores unknown keys, and leaves absent or null keys
 * at their defaults. The String, Boolean and nested-data sub-adapters are fetched from the shared
 * Gson on first use and cached in volatile fields.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;

/**
 * Holds no state of its own. The eight constructor arguments go to the superclass in the same
 * order, and read builds every result through this constructor.
 */
public final class AutoValue_EventDiaryWrapper extends EventDiaryWrapper2 {

    public AutoValue_EventDiaryWrapper(
            String companyId,
            String businessUnitId,
            String jobCode,
            boolean makePublic,
            String eventDateTime,
            com.solbetor.hcssmobile.api.models.event.EventDiaryWrapper.EventDiaryDataWrapper data,
            String userId,
            String passCode) {
        super(companyId, businessUnitId, jobCode, makePublic, eventDateTime, data, userId, passCode);
    }

    /**
     * Extends the raw TypeAdapter, so read returns Object and write takes Object, and callers cast
     * the result themselves. The only mutable state is the three lazily filled adapter caches, so
     * one instance can serve repeated calls.
     */
    public static final class GsonTypeAdapter extends TypeAdapter {
        public final Gson gson;
        /**
         * Each cache starts null and is filled on first use from gson. If two threads race, both
         * simply look up an adapter from the same Gson and store it, so no locking is used.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<EventDiaryWrapper.EventDiaryDataWrapper> eventDiaryDataWrapper_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void write(JsonWriter jsonWriter, Object o) throws IOException {
            EventDiaryWrapper object = (EventDiaryWrapper) o;
            // A null object becomes JSON null rather than an empty object, and read turns that
            // null back into a null result.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null, so the output always carries the
            // same eight keys in this order.
            jsonWriter.beginObject();
            jsonWriter.name("CompanyId");
            if (object.companyId() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the volatile field into a local once, so the null check and the write
                // below use the same adapter instance.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.companyId());
            }
            jsonWriter.name("BusinessUnitId");
            if (object.businessUnitId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.businessUnitId());
            }
            jsonWriter.name("JobCode");
            if (object.jobCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.jobCode());
            }
            jsonWriter.name("MakePublic");
            // makePublic is a primitive, so it has no null branch. It is boxed to Boolean for the
            // adapter, and false is written as false, never as null.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, object.makePublic());
            jsonWriter.name("EventDateTime");
            if (object.eventDateTime() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventDateTime());
            }
            jsonWriter.name("Data");
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                // The nested data object goes through whatever adapter gson supplies for
                // EventDiaryDataWrapper, so that adapter alone decides the layout under "Data".
                TypeAdapter<EventDiaryWrapper.EventDiaryDataWrapper> eventDiaryDataWrapper_adapter = this.eventDiaryDataWrapper_adapter;
                if (eventDiaryDataWrapper_adapter == null) {
                    eventDiaryDataWrapper_adapter = this.gson.getAdapter(EventDiaryWrapper.EventDiaryDataWrapper.class);
                    this.eventDiaryDataWrapper_adapter = eventDiaryDataWrapper_adapter;
                }
                eventDiaryDataWrapper_adapter.write(jsonWriter, object.data());
            }
            jsonWriter.name("UserId");
            if (object.userId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.userId());
            }
            jsonWriter.name("PassCode");
            if (object.passCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.passCode());
            }
            jsonWriter.endObject();
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "EventDiaryWrapper" + ")";
        }

        @SuppressWarnings("unchecked")
        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as null instead of failing at
            // beginObject.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the defaults kept when a key is missing or null: null for every reference
            // and false for makePublic.
            String companyId = null;
            String businessUnitId = null;
            String jobCode = null;
            boolean makePublic = false;
            String eventDateTime = null;
            com.solbetor.hcssmobile.api.models.event.EventDiaryWrapper.EventDiaryDataWrapper data = null;
            String userId = null;
            String passCode = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed and skipped, which leaves the local at its
                // default. This also keeps the Boolean unboxing in the MakePublic case from ever
                // seeing null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Key matching is exact and case-sensitive. A repeated key overwrites the earlier
                // value, so {"JobCode":"A","JobCode":"B"} yields jobCode "B".
                switch (_name) {
                    case "CompanyId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        companyId = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "BusinessUnitId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        businessUnitId = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "JobCode": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        jobCode = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "MakePublic": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        // Unboxes the Boolean result, which is safe because null values were
                        // filtered out above.
                        makePublic = booleanAdapter.read(jsonReader);
                        continue;
                    }
                    case "EventDateTime": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        eventDateTime = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "Data": {
                        TypeAdapter<EventDiaryWrapper.EventDiaryDataWrapper> eventDiaryDataWrapper_adapter = this.eventDiaryDataWrapper_adapter;
                        if (eventDiaryDataWrapper_adapter == null) {
                            eventDiaryDataWrapper_adapter = this.gson.getAdapter(EventDiaryWrapper.EventDiaryDataWrapper.class);
                            this.eventDiaryDataWrapper_adapter = eventDiaryDataWrapper_adapter;
                        }
                        data = eventDiaryDataWrapper_adapter.read(jsonReader);
                        continue;
                    }
                    case "UserId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        userId = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "PassCode": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        passCode = stringAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key has its whole value skipped, including any nested object or
                    // array, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace, leaving the reader just past this object for whoever
            // called read.
            jsonReader.endObject();
            // A JSON object with no recognised keys still yields an instance, with every reference
            // null and makePublic false.
            return new AutoValue_EventDiaryWrapper(
                    companyId,
                    businessUnitId,
                    jobCode,
                    makePublic,
                    eventDateTime,
                    data,
                    userId,
                    passCode);
        }
    }
}
