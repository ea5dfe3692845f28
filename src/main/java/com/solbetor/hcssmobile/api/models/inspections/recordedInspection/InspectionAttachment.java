/*
 * Describes one attachment as an AutoValue value with a name, URL, discriminator and MIME type.
 * None of the four is marked nullable, and each maps to the JSON key shown.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class InspectionAttachment {

    @SerializedName("attachmentName")
    public abstract String getAttachmentName();

    @SerializedName("attachmentUrl")
    public abstract String getAttachmentUrl();

    @SerializedName("discriminator")
    public abstract String getDiscriminator();

    @SerializedName("mimeType")
    public abstract String getMimeType();

    /**
     * Supplies the generated Gson adapter that reads and writes attachments.
     */
    public static TypeAdapter<InspectionAttachment> typeAdapter(Gson gson) {
        return new AutoValue_InspectionAttachment.GsonTypeAdapter(gson);
    }
}
