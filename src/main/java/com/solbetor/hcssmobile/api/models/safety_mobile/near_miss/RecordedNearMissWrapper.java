/*
 * Maps a recorded near-miss report that arrives as a single object under the "SF_RecordedNearMiss"
 * key. The nested holder gathers the report's IDs, codes, text, coordinates, timestamp and the
 * attachment, equipment, employee and non-employee lists, each bound to its JSON key by
 * @SerializedName. Gson gets an adapter for each level from its static createTypeAdapter factory.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class RecordedNearMissWrapper {
    public static TypeAdapter<RecordedNearMissWrapper> createTypeAdapter(Gson gson) {
        return new AutoValue_RecordedNearMissWrapper.GsonTypeAdapter(gson);
    }

    public static abstract class RecordedNearMissHolder {
        public static TypeAdapter<RecordedNearMissHolder> createTypeAdapter(Gson gson) {
            return new AutoValue_RecordedNearMissWrapper_RecordedNearMissHolder.GsonTypeAdapter(gson);
        }

        @SerializedName("AttachmentList")
        public abstract AttachmentListWrapper getAttachmentList();

        @SerializedName("BusinessUnitCode")
        public abstract String getBusinessUnitCode();

        @SerializedName("BusinessUnitID")
        public abstract String getBusinessUnitId();

        /**
         * Category, Commitment and Trade are boxed Long values, so each can be null, while
         * UTCOffsetMinutes further down is a primitive long and cannot be.
         */
        @SerializedName("Category")
        public abstract Long getCategory();

        @SerializedName("Commitment")
        public abstract Long getCommitment();

        @SerializedName("ConditionID")
        public abstract String getConditionId();

        @SerializedName("CorrectiveActionID")
        public abstract String getCorrectiveActionId();

        @SerializedName("CorrectiveActionNote")
        public abstract String getCorrectiveActionNote();

        @SerializedName("EquipmentIssueID")
        public abstract String getEquipmentIssueId();

        @SerializedName("EquipmentList")
        public abstract EquipmentListWrapper getEquipmentList();

        @SerializedName("Description")
        public abstract String getDescription();

        @SerializedName("EmployeeList")
        public abstract EmployeeListWrapper getEmployeeList();

        @SerializedName("ExposureID")
        public abstract String getExposureId();

        @SerializedName("IsACIG")
        public abstract boolean isAcig();

        /**
         * Boxed, unlike the primitive isAcig above, so this flag can be null when unset instead of
         * being forced to false.
         */
        @SerializedName("IsSIF")
        public abstract Boolean isSif();

        @SerializedName("JobID")
        public abstract String getJobId();

        /**
         * Latitude and Longitude are primitive doubles, so they always hold a number and can never
         * be null.
         */
        @SerializedName("Latitude")
        public abstract double getLatitude();

        @SerializedName("LocationDescription")
        public abstract String getLocationDescription();

        @SerializedName("Longitude")
        public abstract double getLongitude();

        /**
         * Uses the NonEmployee wrapper type, whose entries sit under its own "NonEmployee" key,
         * rather than a bare list.
         */
        @SerializedName("NonEmployeeList")
        public abstract NonEmployee getNonEmployeeList();

        @SerializedName("ProbabilityID")
        public abstract String getProbabilityId();

        /**
         * Kept as the raw string from the JSON; no date parsing happens in this class.
         */
        @SerializedName("RecordedGMTDate")
        public abstract String getRecordedGmtDate();

        @SerializedName("RecordedNearMissID")
        public abstract String getRecordedNearMissId();

        @SerializedName("RecorderCode")
        public abstract String getRecorderCode();

        @SerializedName("SeverityID")
        public abstract String getSeverityId();

        @SerializedName("Trade")
        public abstract Long getTrade();

        @SerializedName("UnsafeActID")
        public abstract String getUnsafeActId();

        @SerializedName("UTCOffsetMinutes")
        public abstract long getUtcOffsetMinutes();

        @SerializedName("TypeID")
        public abstract String getTypeId();
    }

    @SerializedName("SF_RecordedNearMiss")
    public abstract RecordedNearMissHolder getRecordedNearMiss();
}
