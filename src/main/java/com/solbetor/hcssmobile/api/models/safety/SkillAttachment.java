/*
 * AutoValue model of a file attached to a skill, created through builder() and serialized by the
 * generated Gson adapter under the keys in its @SerializedName annotations.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A photo attached to an employee's skill, as sent with the skill: where the uploaded file lies,
 * its type and name. The discriminator reads "SkillsAttachment" unless set.
 */
@AutoValue
public abstract class SkillAttachment {

    /**
     * The JSON key ends in a capital ID, unlike the getter's Id.
     */
    @SerializedName("AttachmentID")
    public abstract String getAttachmentId();

    @SerializedName("MimeType")
    public abstract String getMimeType();

    @SerializedName("AttachmentLocation")
    public abstract String getAttachmentLocation();

    @SerializedName("Discriminator")
    public abstract String getDiscriminator();

    @SerializedName("Name")
    public abstract String getName();

    public static TypeAdapter<SkillAttachment> createTypeAdapter(Gson gson) {
        return new AutoValue_SkillAttachment.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_SkillAttachment.Builder();
    }

    /**
     * AutoValue's build() throws IllegalStateException if any of the five setters was never
     * called, and each setter rejects null, so the discriminator needs an explicit value too.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder attachmentId(String attachmentId);

        public abstract Builder mimeType(String mimeType);

        public abstract Builder attachmentLocation(String attachmentLocation);

        public abstract Builder discriminator(String discriminator);

        public abstract Builder name(String name);

        public abstract SkillAttachment build();
    }
}
