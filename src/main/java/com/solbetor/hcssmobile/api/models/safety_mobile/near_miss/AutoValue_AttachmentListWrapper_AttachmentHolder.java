/*
 * Reads and writes one attachment as a flat JSON object with five string keys. The outer class
 * passes the five values to its parent in constructor order. The nested adapter writes the keys in
 * a fixed order and reads them back in any order. One cached String adapter from Gson serves every
 * property.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;

public final class AutoValue_AttachmentListWrapper_AttachmentHolder extends AttachmentHolderValue {

    /**
     * All five parameters are strings, so a call that swaps two still compiles but mixes up
     * fields; read() passes them in exactly this order.
     */
    public AutoValue_AttachmentListWrapper_AttachmentHolder(String attachmentName,
                                                         String mimeType,
                                                         String attachmentUrl,
                                                         String discriminator, String
                                                                 thumbnailUrl) {
        super(attachmentName, mimeType, attachmentUrl, discriminator, thumbnailUrl);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * A single String adapter is shared by all five properties since they have the same type.
         * It is fetched from Gson the first time it is needed and reused after that.
         */
        public volatile TypeAdapter<String> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, Object value) throws IOException {
            AttachmentListWrapper.AttachmentHolder object = (AttachmentListWrapper.AttachmentHolder) value;
            // A null holder is written as a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each key is written even when its value is null, so the output always has all five
            // keys, e.g. {"AttachmentName":"a.jpg","MimeType":null,...}.
            jsonWriter.name("AttachmentName");
            if (object.getAttachmentName() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field to a local makes the null check and the use see one
                // reference. If the field is still empty, this call looks the adapter up and
                // stores it.
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getAttachmentName());
            }
            jsonWriter.name("MimeType");
            if (object.getMimeType() == null) {
                jsonWriter.nullValue();
            } else {
                // The same lazy lookup repeats for each property; once any earlier property has
                // stored the adapter, this branch finds it already set.
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getMimeType());
            }
            jsonWriter.name("AttachmentUrl");
            if (object.getAttachmentUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getAttachmentUrl());
            }
            jsonWriter.name("Discriminator");
            if (object.getDiscriminator() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getDiscriminator());
            }
            jsonWriter.name("ThumbnailUrl");
            if (object.getThumbnailUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getThumbnailUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns a null holder, not one with all-null fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Every property starts null, so a key that is missing, null or unmatched leaves null
            // in the result.
            String attachmentName = null;
            String mimeType = null;
            String attachmentUrl = null;
            String discriminator = null;
            String thumbnailUrl = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed and skipped without touching the local. For a repeated
                // key, the last non-null value wins, and a later null does not clear an earlier
                // value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match case-sensitively, so "mimeType" falls to default and is skipped.
                switch (name) {
                    case "AttachmentName":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter = gson.getAdapter(String.class);
                        }
                        attachmentName = (String) adapter.read(jsonReader);
                        break;
                    case "MimeType":
                        // adapter1 to adapter4 are separate names only because all cases share one
                        // switch scope; each reads the same cached field.
                        TypeAdapter adapter1 = this.adapter;
                        if (adapter1 == null) {
                            this.adapter = adapter1 = gson.getAdapter(String.class);
                        }
                        mimeType = (String) adapter1.read(jsonReader);
                        break;
                    case "AttachmentUrl":
                        TypeAdapter adapter2 = this.adapter;
                        if (adapter2 == null) {
                            this.adapter = adapter2 = gson.getAdapter(String.class);
                        }
                        attachmentUrl = (String) adapter2.read(jsonReader);
                        break;
                    case "Discriminator":
                        TypeAdapter adapter3 = this.adapter;
                        if (adapter3 == null) {
                            this.adapter = adapter3 = gson.getAdapter(String.class);
                        }
                        discriminator = (String) adapter3.read(jsonReader);
                        break;
                    case "ThumbnailUrl":
                        TypeAdapter adapter4 = this.adapter;
                        if (adapter4 == null) {
                            this.adapter = adapter4 = gson.getAdapter(String.class);
                        }
                        thumbnailUrl = (String) adapter4.read(jsonReader);
                        break;
                    // An unknown key's value is skipped whole, so extra fields do not stop the
                    // read.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor's order: name, MIME type, URL, discriminator,
            // thumbnail URL.
            return new AutoValue_AttachmentListWrapper_AttachmentHolder(attachmentName, mimeType,
                    attachmentUrl, discriminator, thumbnailUrl);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "AttachmentListWrapper.AttachmentHolder" + ")";
        }
    }
}
