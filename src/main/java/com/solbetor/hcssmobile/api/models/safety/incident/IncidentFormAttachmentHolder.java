package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Same shape as IncidentAttachmentHolder but with getName in place of getAttachmentName. The two
 * are separate types and do not convert into each other.
 */
public abstract class IncidentFormAttachmentHolder {

    /**
     * Factory Gson uses to get this type's adapter.
     */
    public static TypeAdapter<IncidentFormAttachmentHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentFormAttachmentHolder.GsonTypeAdapter(gson);
    }

    @q8.b_2("Discriminator")
    public abstract String getDiscriminator();

    @q8.b_2("AttachmentID")
    public abstract String getAttachmentId();

    @q8.b_2("Name")
    public abstract String getName();

    @q8.b_2("MimeType")
    public abstract String getMimeType();

    @q8.b_2("AttachmentUrl")
    public abstract String getAttachmentUrl();
}
