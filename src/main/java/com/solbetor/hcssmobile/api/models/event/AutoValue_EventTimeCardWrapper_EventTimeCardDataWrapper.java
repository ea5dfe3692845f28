/*
 * Wraps the time-card payload in a one-key JSON object, {"HJMobile": ...}, and unwraps it again.
 * The nested adapter hands the inner value to whichever adapter the supplied Gson returns for
 * EventTimeCardData, caching that adapter on first use. It then builds the wrapper subclass here
 * from the result.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Holds only the inner payload, which is passed unchanged to the EventTimeCardDataWrapper
 * constructor.
 */
public final class AutoValue_EventTimeCardWrapper_EventTimeCardDataWrapper extends EventTimeCardDataWrapper {
    public AutoValue_EventTimeCardWrapper_EventTimeCardDataWrapper(final EventTimeCardWrapper.EventTimeCardData hjMobile) {
        super(hjMobile);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardWrapper.EventTimeCardDataWrapper>
    {
        public final Gson gson;
        /**
         * Resolved lazily and then reused; volatile so a reference assigned on one thread is
         * visible on others.
         */
        public volatile TypeAdapter<EventTimeCardWrapper.EventTimeCardData> eventTimeCardDataAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void write(final JsonWriter jsonWriter, final EventTimeCardWrapper.EventTimeCardDataWrapper eventTimeCardDataWrapper) throws IOException {
            if (eventTimeCardDataWrapper == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("HJMobile");
            // A null payload still produces the surrounding object; the key itself is kept or
            // dropped according to the writer's serializeNulls setting.
            if (eventTimeCardDataWrapper.getHjMobile() == null) {
                jsonWriter.nullValue();
            }
            else {
                TypeAdapter<EventTimeCardWrapper.EventTimeCardData> eventTimeCardDataAdapter = this.eventTimeCardDataAdapter;
                if (eventTimeCardDataAdapter == null) {
                    eventTimeCardDataAdapter = this.eventTimeCardDataAdapter = this.gson.getAdapter(EventTimeCardWrapper.EventTimeCardData.class);
                }
                eventTimeCardDataAdapter.write(jsonWriter, eventTimeCardDataWrapper.getHjMobile());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final EventTimeCardWrapper.EventTimeCardDataWrapper read(final JsonReader jsonReader) throws IOException {
            // A bare JSON null returns null rather than a wrapper.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            EventTimeCardWrapper.EventTimeCardData hjMobile = null;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // A null HJMobile is consumed and leaves hjMobile null, which is the same result
                // as a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                }
                else {
                    switch (name) {
                        case "HJMobile": {
                            TypeAdapter<EventTimeCardWrapper.EventTimeCardData> eventTimeCardDataAdapter = this.eventTimeCardDataAdapter;
                            if (eventTimeCardDataAdapter == null) {
                                eventTimeCardDataAdapter = this.eventTimeCardDataAdapter = this.gson.getAdapter(EventTimeCardWrapper.EventTimeCardData.class);
                            }
                            // Anything the inner adapter throws propagates out, so an invalid
                            // payload also aborts reading the wrapper.
                            hjMobile = eventTimeCardDataAdapter.read(jsonReader);
                            continue;
                        }
                        default: {
                            // Other keys are skipped, so only HJMobile is ever kept.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // An empty object {} therefore passes a null payload to the constructor.
            return new AutoValue_EventTimeCardWrapper_EventTimeCardDataWrapper(hjMobile);
        }

        public final String toString() {
            return "TypeAdapter(" + "EventTimeCardWrapper.EventTimeCardDataWrapper" + ")";
        }
    }
}
