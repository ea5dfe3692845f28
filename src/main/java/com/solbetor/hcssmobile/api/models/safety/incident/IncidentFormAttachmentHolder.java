/*
 * Describes one form attachment read from JSON as five strings, each getter bound by
 * @SerializedName to its JSON key.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IncidentFormAttachmentHolder {

    /**
     * Builds a new adapter bound to the given Gson on every call.
     */
    public static TypeAdapter<IncidentFormAttachmentHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentFormAttachmentHolder.GsonTypeAdapter(gson);
    }

    @SerializedName("Discriminator")
    public abstract String getDiscriminator();

    @SerializedName("AttachmentID")
    public abstract String getAttachmentId();

    /**
     * This maps to the JSON key "Name", unlike IncidentAttachmentHolder, which reads
     * "AttachmentName".
     */
    @SerializedName("Name")
    public abstract String getName();

    @SerializedName("MimeType")
    public abstract String getMimeType();

    @SerializedName("AttachmentUrl")
    public abstract String getAttachmentUrl();
}
