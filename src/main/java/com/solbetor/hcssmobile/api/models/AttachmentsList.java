/*
 * Maps a JSON object whose M_EmployeeSkillAttachment key holds a list of attachment records onto
 * abstract getters, one per JSON key named in @SerializedName. Each record carries an id, a
 * deletion flag, a location, a name, a sync timestamp and an employee skill id. The static
 * createAdapter methods give Gson the adapters nested in the AutoValue_ classes, which read and
 * write these values.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class AttachmentsList {

    public static TypeAdapter<AttachmentsList> createAdapter(Gson gson) {
        return new AutoValue_AttachmentsList.GsonTypeAdapter(gson);
    }


    @SerializedName("M_EmployeeSkillAttachment")
    public abstract List<Attachment2> getEmployeeSkillAttachments();

    public static abstract class Attachment2 {

        public static TypeAdapter<Attachment2> createAdapter(Gson gson) {
            return new AutoValue_AttachmentsList_Attachment.GsonTypeAdapter(gson);
        }

        @SerializedName("ID")
        public abstract String getId();

        /**
         * IsDeleted is held as text here, while BusinessUnit and Company read their IsDeleted as a
         * boolean.
         */
        @SerializedName("IsDeleted")
        public abstract String getIsDeleted();

        @SerializedName("AttachmentLocation")
        public abstract String getAttachmentLocation();

        @SerializedName("Name")
        public abstract String getName();

        @SerializedName("SyncTimestamp")
        public abstract String getSyncTimestamp();

        @SerializedName("EmployeeSkillID")
        public abstract String getEmployeeSkillId();
    }
}
