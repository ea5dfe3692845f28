/*
 * Converts time-card resource entries to and from a JSON object with the keys "slot" and "hours",
 * using a nested Gson TypeAdapter. The outer class only forwards both values to its superclass
 * constructor, and the adapter builds instances of it when reading. Writing and reading share two
 * lazily filled adapter fields, so on a single thread the supplied Gson is asked at most once for
 * each value type.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class AutoValue_EventTimeCardHolder_Resource_ResourceEntry extends $AutoValue_EventTimeCardHolder_Resource_ResourceEntry {
    public AutoValue_EventTimeCardHolder_Resource_ResourceEntry(final int slot, final String hours) {
        super(slot, hours);
    }

    /**
     * Gson adapter for the entry type; the Gson instance supplies the Integer and String adapters
     * that each value is delegated to.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardHolder.Resource.ResourceEntry>
    {
        public final Gson gson;
        /**
         * Delegate adapters are cached on first use and are volatile so other threads see the
         * assigned reference; if two threads race, both simply ask Gson for the same adapter type.
         */
        public volatile TypeAdapter<Integer> slotAdapter;
        public volatile TypeAdapter<String> hoursAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void write(final JsonWriter jsonWriter, final EventTimeCardHolder.Resource.ResourceEntry resourceEntry) throws IOException {
            // A null entry is written as a bare JSON null rather than an empty object.
            if (resourceEntry == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("slot");
            TypeAdapter<Integer> slotAdapter = this.slotAdapter;
            if (slotAdapter == null) {
                slotAdapter = this.slotAdapter = this.gson.getAdapter(Integer.class);
            }
            // slot is written on every call with no null branch, so a value of 0 is still written.
            slotAdapter.write(jsonWriter, resourceEntry.getSlot());
            jsonWriter.name("hours");
            // A null hours value becomes a JSON null; whether the key appears in the output
            // depends on the writer's serializeNulls setting.
            if (resourceEntry.getHours() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<String> hoursAdapter = this.hoursAdapter;
                if (hoursAdapter == null) {
                    hoursAdapter = this.hoursAdapter = this.gson.getAdapter(String.class);
                }
                hoursAdapter.write(jsonWriter, resourceEntry.getHours());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final EventTimeCardHolder.Resource.ResourceEntry read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the defaults when a key is absent or null: slot 0 and hours null, so {}
            // reads as an entry of (0, null).
            int slot = 0;
            String hours = null;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // A JSON null is consumed and ignored, which leaves the default in place;
                // {"slot":null} therefore also gives slot 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                }
                else {
                    switch (name) {
                        case "slot": {
                            TypeAdapter<Integer> slotAdapter = this.slotAdapter;
                            if (slotAdapter == null) {
                                slotAdapter = this.slotAdapter = this.gson.getAdapter(Integer.class);
                            }
                            slot = slotAdapter.read(jsonReader);
                            continue;
                        }
                        case "hours": {
                            TypeAdapter<String> hoursAdapter = this.hoursAdapter;
                            if (hoursAdapter == null) {
                                hoursAdapter = this.hoursAdapter = this.gson.getAdapter(String.class);
                            }
                            hours = hoursAdapter.read(jsonReader);
                            continue;
                        }
                        default: {
                            // Unknown keys are skipped together with their whole value, including
                            // nested objects, so extra fields do not break parsing.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // If a key repeats in the input, its last value wins, because each occurrence
            // overwrites the local.
            return new AutoValue_EventTimeCardHolder_Resource_ResourceEntry(slot, hours);
        }

        public final String toString() {
            return "TypeAdapter(" + "EventTimeCardHolder.Resource.ResourceEntry" + ")";
        }
    }
}
