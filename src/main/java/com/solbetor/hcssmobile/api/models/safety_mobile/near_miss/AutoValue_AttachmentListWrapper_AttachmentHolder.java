package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One attachment in a near-miss attachment list. Name, mime type, URL, discriminator and thumbnail
 * URL are all Strings.
 */
public final class AutoValue_AttachmentListWrapper_AttachmentHolder extends AttachmentHolderValue {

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
         * One String adapter serves all five fields because every field is a String. It is fetched
         * on first use and then kept. volatile publishes it across threads, and a race only
         * repeats the lookup.
         */
        public volatile TypeAdapter<String> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void c(u8.c_2 jsonWriter, Object value) {
            AttachmentListWrapper.AttachmentHolder object = (AttachmentListWrapper.AttachmentHolder) value;
            if (object == null) {
                jsonWriter.s();
                return;
            }
            // Keys are written in a fixed order: AttachmentName, MimeType, AttachmentUrl,
            // Discriminator, ThumbnailUrl. Every key is always written, and a null value takes the
            // null call rather than dropping the key.
            jsonWriter.e();
            jsonWriter.p("AttachmentName");
            if (object.getAttachmentName() == null) {
                jsonWriter.s();
            } else {
                // Each branch checks the shared cache again. Whichever field first has a value
                // does the lookup, and the later fields reuse it.
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = H3.b_2.c(gson, String.class);
                }
                adapter.c(jsonWriter, object.getAttachmentName());
            }
            jsonWriter.p("MimeType");
            if (object.getMimeType() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = H3.b_2.c(gson, String.class);
                }
                adapter.c(jsonWriter, object.getMimeType());
            }
            jsonWriter.p("AttachmentUrl");
            if (object.getAttachmentUrl() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = H3.b_2.c(gson, String.class);
                }
                adapter.c(jsonWriter, object.getAttachmentUrl());
            }
            jsonWriter.p("Discriminator");
            if (object.getDiscriminator() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = H3.b_2.c(gson, String.class);
                }
                adapter.c(jsonWriter, object.getDiscriminator());
            }
            jsonWriter.p("ThumbnailUrl");
            if (object.getThumbnailUrl() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = H3.b_2.c(gson, String.class);
                }
                adapter.c(jsonWriter, object.getThumbnailUrl());
            }
            jsonWriter.n();
        }

        @Override
        public final Object b(u8.a_2 jsonReader) {
            if (jsonReader.K() == u8.b_2.NULL) {
                jsonReader.F();
                return null;
            }
            // Each field starts null. It stays null when its key is missing or its value is null.
            String attachmentName = null;
            String mimeType = null;
            String attachmentUrl = null;
            String discriminator = null;
            String thumbnailUrl = null;
            jsonReader.b();
            while (jsonReader.v()) {
                String name = jsonReader.D();
                if (jsonReader.K() == u8.b_2.NULL) {
                    jsonReader.F();
                    continue;
                }
                // Input key order does not matter. Matching is by exact, case-sensitive name, so
                // "attachmentUrl" falls to the default branch and is skipped.
                switch (name) {
                    case "AttachmentName":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter = H3.b_2.c(gson, String.class);
                        }
                        attachmentName = (String) adapter.b(jsonReader);
                        break;
                    case "MimeType":
                        TypeAdapter adapter1 = this.adapter;
                        if (adapter1 == null) {
                            this.adapter = adapter1 = H3.b_2.c(gson, String.class);
                        }
                        mimeType = (String) adapter1.b(jsonReader);
                        break;
                    case "AttachmentUrl":
                        TypeAdapter adapter2 = this.adapter;
                        if (adapter2 == null) {
                            this.adapter = adapter2 = H3.b_2.c(gson, String.class);
                        }
                        attachmentUrl = (String) adapter2.b(jsonReader);
                        break;
                    case "Discriminator":
                        TypeAdapter adapter3 = this.adapter;
                        if (adapter3 == null) {
                            this.adapter = adapter3 = H3.b_2.c(gson, String.class);
                        }
                        discriminator = (String) adapter3.b(jsonReader);
                        break;
                    case "ThumbnailUrl":
                        TypeAdapter adapter4 = this.adapter;
                        if (adapter4 == null) {
                            this.adapter = adapter4 = H3.b_2.c(gson, String.class);
                        }
                        thumbnailUrl = (String) adapter4.b(jsonReader);
                        break;
                    // Unknown keys are skipped. A repeated key overwrites the earlier value.
                    default:
                        jsonReader.g0();
                        break;
                }
            }
            jsonReader.p();
            // The argument order must match the constructor: attachmentName, mimeType,
            // attachmentUrl, discriminator, thumbnailUrl. All are Strings, so a swap would still
            // compile but mix up fields.
            return new AutoValue_AttachmentListWrapper_AttachmentHolder(attachmentName, mimeType,
                    attachmentUrl, discriminator, thumbnailUrl);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "AttachmentListWrapper.AttachmentHolder" + ")";
        }
    }
}
