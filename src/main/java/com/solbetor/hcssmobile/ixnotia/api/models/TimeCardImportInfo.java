/*
 * Declares the import record of a time card as abstract getters, each tied by @SerializedName to a
 * JSON key such as TCLinkID or IsRejected; typeAdapter returns a Gson TypeAdapter built on the
 * supplied Gson, and Gson needs such an adapter to create instances of this abstract class.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * POJO representing time card import information
 */
@AutoValue
public abstract class TimeCardImportInfo {
    @SerializedName("TCLinkID")
    public abstract String getTcLinkId();

    @SerializedName("Shift")
    public abstract int getShift();

    @SerializedName("Date")
    public abstract String getDate();

    @SerializedName("Revision")
    public abstract int getRevision();

    @SerializedName("JobID")
    public abstract String getJobId();

    @SerializedName("SyncTimeStamp")
    public abstract String getSyncTimeStamp();

    @SerializedName("IsRejected")
    public abstract boolean isRejected();

    @SerializedName("ID")
    public abstract String getId();

    public static TypeAdapter<TimeCardImportInfo> typeAdapter(Gson gson) {
        return new $AutoValue_TimeCardImportInfo.GsonTypeAdapter(gson);
    }

}
