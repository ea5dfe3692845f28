package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * An attachment of an incident.
 */
public abstract class IncidentAttachmentHolder {

    /**
     * Gson obtains this type's adapter through this factory. The adapter is bound to the Gson
     * instance passed in.
     */
    public static TypeAdapter<IncidentAttachmentHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentAttachmentHolder.GsonTypeAdapter(gson);
    }

    /**
     * The type/discriminator.
     */
    @q8.b_2("Discriminator")
    public abstract String getDiscriminator();

    /**
     * The id of the attachment.
     */
    @q8.b_2("AttachmentID")
    public abstract String getAttachmentId();

    /**
     * The name of the attachment.
     */
    @q8.b_2("AttachmentName")
    public abstract String getAttachmentName();

    /**
     * The mime type of the attachment.
     */
    @q8.b_2("MimeType")
    public abstract String getMimeType();

    /**
     * The URL of the attachment.
     */
    @q8.b_2("AttachmentUrl")
    public abstract String getAttachmentUrl();
}
