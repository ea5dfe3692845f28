package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;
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
    @SerializedName("Discriminator")
    public abstract String getDiscriminator();

    /**
     * The id of the attachment.
     */
    @SerializedName("AttachmentID")
    public abstract String getAttachmentId();

    /**
     * The name of the attachment.
     */
    @SerializedName("AttachmentName")
    public abstract String getAttachmentName();

    /**
     * The mime type of the attachment.
     */
    @SerializedName("MimeType")
    public abstract String getMimeType();

    /**
     * The URL of the attachment.
     */
    @SerializedName("AttachmentUrl")
    public abstract String getAttachmentUrl();
}
