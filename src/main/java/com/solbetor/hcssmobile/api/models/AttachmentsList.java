package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * List of employee skill attachments, with a Gson TypeAdapter factory.
 */
public abstract class AttachmentsList {

    public static TypeAdapter<AttachmentsList> createAdapter(Gson gson) {
        return new AutoValue_AttachmentsList.GsonTypeAdapter(gson);
    }


    @q8.b_2("M_EmployeeSkillAttachment")
    public abstract List<Attachment2> getEmployeeSkillAttachments();

    /**
     * One attachment entry. Every field is a String, including the sync timestamp and the deleted
     * flag.
     */
    public static abstract class Attachment2 {

        public static TypeAdapter<Attachment2> createAdapter(Gson gson) {
            return new AutoValue_AttachmentsList_Attachment.GsonTypeAdapter(gson);
        }

        @q8.b_2("ID")
        public abstract String getId();

        /**
         * IsDeleted is read as a String here, while BusinessUnit and Company read it as a boolean.
         */
        @q8.b_2("IsDeleted")
        public abstract String getIsDeleted();

        @q8.b_2("AttachmentLocation")
        public abstract String getAttachmentLocation();

        @q8.b_2("Name")
        public abstract String getName();

        @q8.b_2("SyncTimestamp")
        public abstract String getSyncTimestamp();

        @q8.b_2("EmployeeSkillID")
        public abstract String getEmployeeSkillId();
    }
}
