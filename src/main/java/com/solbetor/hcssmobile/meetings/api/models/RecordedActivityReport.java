/*
 * Models a report carrying one AttachmentUrl read from JSON; typeAdapter returns the nested
 * GsonTypeAdapter of AutoValue_RecordedActivityReport for a given Gson.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class RecordedActivityReport {
    public static TypeAdapter<RecordedActivityReport> typeAdapter(Gson gson) {
        return new AutoValue_RecordedActivityReport.GsonTypeAdapter(gson);
    }

    @SerializedName("AttachmentUrl")
    public abstract String getAttachmentUrl();
}
