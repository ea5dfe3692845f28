/*
 * Maps the inner time-card payload to and from a flat JSON object whose keys are file_ver, serial,
 * send_date, job_code, foreman_id, log, sec, platform, pt, pmt, ISODate and ISOSentDate. The
 * nested GsonTypeAdapter writes those keys in that order using cached delegate adapters, and reads
 * them in any order into locals before calling the constructor of the class here. That constructor
 * goes through EventTimeCardDataValue, which throws NullPointerException for a null serial,
 * sendDate, jobCode, foremanId, log, sec, platform, isoDate or isoDateTime. Reading therefore
 * throws unless all nine of those keys carry non-null values; only file_ver, pt and pmt may be
 * absent.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * This is the concrete type the adapter builds; the twelve arguments go to EventTimeCardDataValue
 * in the same order, and the null checks and getters live there.
 */
public final class AutoValue_EventTimeCardWrapper_EventTimeCardData extends EventTimeCardDataValue {
    public AutoValue_EventTimeCardWrapper_EventTimeCardData(final int fileVersion, final String serial, final String sendDate, final String jobCode, final String foremanId, final String log, final String sec, final String platform, final EventTimeCardHolder timeCardHolder, final EventMaterialHolder materialHolder, final String isoDate, final String isoDateTime) {
        super(fileVersion, serial, sendDate, jobCode, foremanId, log, sec, platform, timeCardHolder, materialHolder, isoDate, isoDateTime);
    }

    /**
     * Typed against the abstract EventTimeCardData, so write() accepts any implementation while
     * read() always returns the concrete class here.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardWrapper.EventTimeCardData>
    {
        public final Gson gson;
        /**
         * Integer adapter used only for file_ver.
         */
        public volatile TypeAdapter<Integer> fileVersionAdapter;
        /**
         * Shared by all nine string keys; like the other cached adapters, it is taken from Gson on
         * first use, reused afterwards, and volatile so other threads see the assigned reference.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Adapters for the nested pt and pmt objects, resolved by type through the supplied Gson.
         */
        public volatile TypeAdapter<EventTimeCardHolder> timeCardHolderAdapter;
        public volatile TypeAdapter<EventMaterialHolder> materialHolderAdapter;

        /**
         * The Gson instance is kept for lazy adapter lookups; nothing is resolved here, so
         * building the adapter never touches the nested types.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void write(final JsonWriter jsonWriter, final EventTimeCardWrapper.EventTimeCardData eventTimeCardData) throws IOException {
            // A null payload becomes a JSON null instead of an object.
            if (eventTimeCardData == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are emitted in a fixed order, but read() does not depend on it because it
            // matches keys by name.
            jsonWriter.beginObject();
            // file_ver is written on every call with no null branch, so a payload built with 0
            // writes 0.
            jsonWriter.name("file_ver");
            TypeAdapter<Integer> fileVersionAdapter = this.fileVersionAdapter;
            if (fileVersionAdapter == null) {
                fileVersionAdapter = this.fileVersionAdapter = this.gson.getAdapter(Integer.class);
            }
            fileVersionAdapter.write(jsonWriter, eventTimeCardData.getFileVersion());
            jsonWriter.name("serial");
            // Every string key follows the same pattern: a null value is written as a JSON null,
            // otherwise the shared String adapter writes it. Values built through
            // EventTimeCardDataValue are never null, so these null branches only matter for other
            // implementations of EventTimeCardData.
            if (eventTimeCardData.getSerial() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardData.getSerial());
            }
            jsonWriter.name("send_date");
            if (eventTimeCardData.getSendDate() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardData.getSendDate());
            }
            // job_code and foreman_id are written in snake_case here and matched with the same
            // spelling in read(); changing one side alone breaks round-tripping.
            jsonWriter.name("job_code");
            if (eventTimeCardData.getJobCode() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardData.getJobCode());
            }
            jsonWriter.name("foreman_id");
            if (eventTimeCardData.getForemanId() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardData.getForemanId());
            }
            jsonWriter.name("log");
            if (eventTimeCardData.getLog() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardData.getLog());
            }
            jsonWriter.name("sec");
            if (eventTimeCardData.getSec() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardData.getSec());
            }
            jsonWriter.name("platform");
            if (eventTimeCardData.getPlatform() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardData.getPlatform());
            }
            // pt may be null, as the constructor permits; otherwise the holder's adapter writes it
            // as a nested value.
            jsonWriter.name("pt");
            if (eventTimeCardData.getPt() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<EventTimeCardHolder> timeCardHolderAdapter = this.timeCardHolderAdapter;
                if (timeCardHolderAdapter == null) {
                    timeCardHolderAdapter = this.timeCardHolderAdapter = this.gson.getAdapter(EventTimeCardHolder.class);
                }
                timeCardHolderAdapter.write(jsonWriter, eventTimeCardData.getPt());
            }
            // pmt is handled the same way, using the material holder adapter.
            jsonWriter.name("pmt");
            if (eventTimeCardData.getPmt() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<EventMaterialHolder> materialHolderAdapter = this.materialHolderAdapter;
                if (materialHolderAdapter == null) {
                    materialHolderAdapter = this.materialHolderAdapter = this.gson.getAdapter(EventMaterialHolder.class);
                }
                materialHolderAdapter.write(jsonWriter, eventTimeCardData.getPmt());
            }
            jsonWriter.name("ISODate");
            if (eventTimeCardData.getIsoDate() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardData.getIsoDate());
            }
            // The ISOSentDate key is fed from getIsoSentDate(), which returns the field named
            // isoDateTime; read() stores the key back into isoDateTime, so the pairing stays
            // symmetric.
            jsonWriter.name("ISOSentDate");
            if (eventTimeCardData.getIsoSentDate() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, eventTimeCardData.getIsoSentDate());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final EventTimeCardWrapper.EventTimeCardData read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads as a null payload and never reaches the constructor's
            // checks.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the defaults for absent keys: 0 for the version and null for the rest. If
            // any of the nine required strings is still null at the end, the constructor throws.
            int fileVersion = 0;
            String serial = null;
            String sendDate = null;
            String jobCode = null;
            String foremanId = null;
            String log = null;
            String sec = null;
            String platform = null;
            EventTimeCardHolder timeCardHolder = null;
            EventMaterialHolder materialHolder = null;
            String isoDate = null;
            String isoDateTime = null;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // A JSON null is consumed and treated like an absent key. For example, a null
                // serial always ends in the constructor's "Null serial" NullPointerException,
                // because serial is the first value checked.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                }
                else {
                    // Matching uses the exact, case-sensitive key. "isodate" would fall to the
                    // default branch and be skipped, which leaves isoDate null and then fails the
                    // constructor.
                    switch (name) {
                        case "file_ver": {
                            TypeAdapter<Integer> fileVersionAdapter = this.fileVersionAdapter;
                            if (fileVersionAdapter == null) {
                                fileVersionAdapter = this.fileVersionAdapter = this.gson.getAdapter(Integer.class);
                            }
                            // The Integer from the adapter is unboxed into fileVersion; a value
                            // that is not an integer makes the adapter throw instead of leaving 0.
                            fileVersion = fileVersionAdapter.read(jsonReader);
                            continue;
                        }
                        case "serial": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            serial = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "send_date": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            sendDate = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "job_code": {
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
                        case "log": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            log = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "sec": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            sec = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "platform": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            platform = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "pt": {
                            TypeAdapter<EventTimeCardHolder> timeCardHolderAdapter = this.timeCardHolderAdapter;
                            if (timeCardHolderAdapter == null) {
                                timeCardHolderAdapter = this.timeCardHolderAdapter = this.gson.getAdapter(EventTimeCardHolder.class);
                            }
                            // The nested holder is parsed by its own adapter, which consumes the
                            // whole object before the loop continues.
                            timeCardHolder = timeCardHolderAdapter.read(jsonReader);
                            continue;
                        }
                        case "pmt": {
                            TypeAdapter<EventMaterialHolder> materialHolderAdapter = this.materialHolderAdapter;
                            if (materialHolderAdapter == null) {
                                materialHolderAdapter = this.materialHolderAdapter = this.gson.getAdapter(EventMaterialHolder.class);
                            }
                            materialHolder = materialHolderAdapter.read(jsonReader);
                            continue;
                        }
                        case "ISODate": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            isoDate = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "ISOSentDate": {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                            }
                            // ISOSentDate lands in the isoDateTime local, matching the constructor
                            // parameter that getIsoSentDate() later returns.
                            isoDateTime = stringAdapter.read(jsonReader);
                            continue;
                        }
                        default: {
                            // Unrecognised keys are skipped with their full value, whether nested
                            // or not.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // Missing data surfaces here at construction: {"file_ver":2} on its own throws "Null
            // serial", the first check after the version. A repeated key keeps its last value.
            return new AutoValue_EventTimeCardWrapper_EventTimeCardData(fileVersion, serial, sendDate, jobCode, foremanId, log, sec, platform, timeCardHolder, materialHolder, isoDate, isoDateTime);
        }

        /**
         * Describes the adapter, not a payload.
         */
        public final String toString() {
            return "TypeAdapter(" + "EventTimeCardWrapper.EventTimeCardData" + ")";
        }
    }
}
