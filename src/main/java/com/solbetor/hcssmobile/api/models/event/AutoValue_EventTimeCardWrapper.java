/*
 * Serialises a time-card event wrapper as a JSON object with the keys BusinessUnitId, JobCode,
 * foreman_id, MakePublic, EventDateTime and Data, and parses the same shape back. The nested
 * GsonTypeAdapter writes the keys in that fixed order. It hands the strings, the boolean and the
 * nested Data object to adapters fetched from the supplied Gson and cached in fields. Reading
 * collects values into locals, ignores nulls and unknown keys, and builds the concrete subclass at
 * the end, so the Data payload is parsed by whatever adapter that Gson has for its type.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * This is the concrete value class the adapter instantiates; all six values are passed unchanged
 * to the EventTimeCardWrapper constructor.
 */
public final class AutoValue_EventTimeCardWrapper extends EventTimeCardWrapper {
    public AutoValue_EventTimeCardWrapper(final String businessUnitId, final String jobCode, final String foremanId, final boolean makePublic, final String eventDateTime, final EventTimeCardWrapper.EventTimeCardDataWrapper data) {
        super(businessUnitId, jobCode, foremanId, makePublic, eventDateTime, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardWrapper>
    {
        public final Gson gson;
        /**
         * One String adapter serves all four string keys; it and the other two adapters are
         * fetched from Gson on first use and kept for later calls.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * Resolved through gson.getAdapter, so Data is handled by whatever adapter this Gson has
         * for EventTimeCardDataWrapper.
         */
        public volatile TypeAdapter<EventTimeCardWrapper.EventTimeCardDataWrapper> dataAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void write(final JsonWriter jsonWriter, final EventTimeCardWrapper eventTimeCardWrapper) throws IOException {
            // A null wrapper is written as a bare JSON null, with no object.
            if (eventTimeCardWrapper == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are emitted in this fixed order, but read() matches them by name and accepts
            // any order.
            jsonWriter.beginObject();
            jsonWriter.name("BusinessUnitId");
            // Each string key is written even when its value is null, as a JSON null; the writer's
            // serializeNulls setting decides whether such keys reach the output.
            if (eventTimeCardWrapper.getBusinessUnitId() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardWrapper.getBusinessUnitId());
            }
            jsonWriter.name("JobCode");
            if (eventTimeCardWrapper.getJobCode() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardWrapper.getJobCode());
            }
            // This key is snake_case, unlike its neighbours; read() matches the same spelling, so
            // both sides must change together.
            jsonWriter.name("foreman_id");
            if (eventTimeCardWrapper.getForemanId() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardWrapper.getForemanId());
            }
            // MakePublic is written on every call with no null branch, so false appears as an
            // explicit value.
            jsonWriter.name("MakePublic");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.booleanAdapter = this.gson.getAdapter(Boolean.class);
            }
            booleanAdapter.write(jsonWriter, eventTimeCardWrapper.isMakePublic());
            jsonWriter.name("EventDateTime");
            if (eventTimeCardWrapper.getEventDateTime() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardWrapper.getEventDateTime());
            }
            jsonWriter.name("Data");
            // Data is delegated as a whole to its own adapter, which writes the nested object
            // inside this one.
            if (eventTimeCardWrapper.getData() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<EventTimeCardWrapper.EventTimeCardDataWrapper> dataAdapter = this.dataAdapter;
                if (dataAdapter == null) {
                    dataAdapter = this.dataAdapter = this.gson.getAdapter(EventTimeCardWrapper.EventTimeCardDataWrapper.class);
                }
                dataAdapter.write(jsonWriter, eventTimeCardWrapper.getData());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final EventTimeCardWrapper read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These locals hold the defaults kept for absent keys: null for the strings and Data,
            // and false for MakePublic.
            String businessUnitId = null;
            String jobCode = null;
            String foremanId = null;
            boolean makePublic = false;
            String eventDateTime = null;
            EventTimeCardWrapper.EventTimeCardDataWrapper data = null;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // A JSON null is swallowed here before the switch, so {"MakePublic":null} leaves
                // false and a null Data stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                }
                else {
                    switch (name) {
                        case "BusinessUnitId": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            businessUnitId = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "JobCode": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            jobCode = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "foreman_id": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            foremanId = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "MakePublic": {
                            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = this.booleanAdapter = this.gson.getAdapter(Boolean.class);
                            }
                            // The Boolean returned by the adapter is unboxed into the primitive; a
                            // JSON null never reaches this point because of the earlier peek.
                            makePublic = booleanAdapter.read(jsonReader);
                            continue;
                        }
                        case "EventDateTime": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            eventDateTime = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "Data": {
                            TypeAdapter<EventTimeCardWrapper.EventTimeCardDataWrapper> dataAdapter = this.dataAdapter;
                            if (dataAdapter == null) {
                                dataAdapter = this.dataAdapter = this.gson.getAdapter(EventTimeCardWrapper.EventTimeCardDataWrapper.class);
                            }
                            // Data is parsed recursively by its adapter, which consumes the entire
                            // nested object before the loop resumes.
                            data = dataAdapter.read(jsonReader);
                            continue;
                        }
                        default: {
                            // Keys other than the six known ones are skipped with their whole
                            // value, so extra fields are tolerated.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // Missing keys arrive here as their defaults, and for a duplicated key the last
            // occurrence wins.
            return new AutoValue_EventTimeCardWrapper(businessUnitId, jobCode, foremanId, makePublic, eventDateTime, data);
        }

        /**
         * Names the handled type for diagnostics; it does not describe any data.
         */
        public final String toString() {
            return "TypeAdapter(" + "EventTimeCardWrapper" + ")";
        }
    }
}
