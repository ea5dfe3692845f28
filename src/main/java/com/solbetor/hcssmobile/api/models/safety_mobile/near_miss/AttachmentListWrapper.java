/*
 * Declares the abstract shape of a near miss attachment list and of each attachment in it, with a
 * JSON key name on every accessor. Static factories hand a Gson instance to a type adapter for
 * each of the two types. AttachmentListValue and AttachmentHolderValue extend these two classes
 * and store the values.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the Attachments for a Recorded Near Miss
 */
public abstract class AttachmentListWrapper {
    /**
     * Builds a new adapter object on every call and passes the given Gson to it.
     */
    public static TypeAdapter<AttachmentListWrapper> createTypeAdapter(Gson gson) {
        return new AutoValue_AttachmentListWrapper.GsonTypeAdapter(gson);
    }

    /**
     * @return the attachments of the near miss
     */
    @SerializedName("Attachment")
    public abstract List<AttachmentHolder> getAttachments();

    public static abstract class AttachmentHolder {
        /**
         * Works the same way for a single attachment: each call builds a new adapter with the
         * given Gson.
         */
        public static TypeAdapter<AttachmentHolder> createTypeAdapter(Gson gson) {
            return new AutoValue_AttachmentListWrapper_AttachmentHolder.GsonTypeAdapter(gson);
        }

        /**
         * @return the file name of the attachment
         */
        @SerializedName("AttachmentName")
        public abstract String getAttachmentName();

        @SerializedName("MimeType")
        public abstract String getMimeType();

        @SerializedName("AttachmentUrl")
        public abstract String getAttachmentUrl();

        @SerializedName("Discriminator")
        public abstract String getDiscriminator();

        @SerializedName("ThumbnailUrl")
        public abstract String getThumbnailUrl();
    }
}
