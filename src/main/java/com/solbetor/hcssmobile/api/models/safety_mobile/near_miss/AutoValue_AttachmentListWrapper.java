/*
 * Converts an attachment list wrapper to and from JSON shaped as {"Attachment": [...]}. The outer
 * class only hands the list to its parent's constructor; the nested adapter does the work.
 * Elements go through the Gson adapter for List of AttachmentHolder, looked up on first use and
 * cached in a field shared by write and read.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import java.io.IOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public final class AutoValue_AttachmentListWrapper extends AttachmentListValue {

    public AutoValue_AttachmentListWrapper(
            List<AttachmentListWrapper.AttachmentHolder> attachments) {
        super(attachments);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * Cached list adapter. It is volatile so a value stored by one thread is visible to
         * others; two threads racing may each look one up, and the later store wins.
         */
        public volatile TypeAdapter<List<AttachmentListWrapper.AttachmentHolder>> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, Object value) throws IOException {
            AttachmentListWrapper object = (AttachmentListWrapper) value;
            // A null wrapper is written as a JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("Attachment");
            // The key is always written, so a null list becomes "Attachment": null rather than
            // being left out.
            if (object.getAttachments() == null) {
                jsonWriter.nullValue();
            } else {
                // The field is copied to a local so the null check and the write use the same
                // reference.
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter =
                            gson.getAdapter(TypeToken.getParameterized(List.class, AttachmentListWrapper.AttachmentHolder.class));
                }
                adapter.write(jsonWriter, object.getAttachments());
            }
            jsonWriter.endObject();
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null gives back a null wrapper, matching what write emits for null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            List<AttachmentListWrapper.AttachmentHolder> attachment = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and leaves the list unset, just like a missing key. So
                // {} and {"Attachment": null} both yield a wrapper holding a null list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "Attachment":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter =
                                    gson.getAdapter(TypeToken.getParameterized(List.class, AttachmentListWrapper.AttachmentHolder.class));
                        }
                        attachment = (List) adapter.read(jsonReader);
                        break;
                    // Any other key has its whole value skipped, nested objects included, so extra
                    // fields do not fail the read.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_AttachmentListWrapper(attachment);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "AttachmentListWrapper" + ")";
        }
    }
}
