/*
 * Describes the JSON request for a maintenance event, with a maintenance request nested below the
 * top-level business unit, job code, public flag and event time. The path runs from the top object
 * through "Data" to "MaintRequest". That object holds sync and company identifiers, a second
 * "Data" object with job, equipment, description and the user's names, and an "ImageList" whose
 * "Image" array lists blob and thumbnail URLs. Every level is an abstract class with
 * @SerializedName keys. Each level has a static createTypeAdapter that returns the Gson adapter of
 * its concrete class.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EventMaintenanceRequestWrapper
{
    public static TypeAdapter<EventMaintenanceRequestWrapper> createTypeAdapter(Gson gson)
    {
        return new AutoValue_EventMaintenanceRequestWrapper.GsonTypeAdapter(gson);
    }

    public abstract static class EventMaintenanceRequestDataWrapper
    {
        public static TypeAdapter<EventMaintenanceRequestDataWrapper> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestDataWrapper.GsonTypeAdapter(gson);
        }

        /**
         * The only field at this level, which gives "Data": {"MaintRequest": {...}}.
         */
        @SerializedName("MaintRequest")
        public abstract EventMaintenanceRequestData maintRequest();
    }

    public abstract static class MaintenanceImageWrapper
    {
        public static TypeAdapter<MaintenanceImageWrapper> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventMaintenanceRequestWrapper_ImageWrapper.GsonTypeAdapter(gson);
        }

        public abstract static class MaintenanceImage
        {
            public static TypeAdapter<MaintenanceImage> createTypeAdapter(Gson gson)
            {
                return new AutoValue_EventMaintenanceRequestWrapper_ImageWrapper_Image.GsonTypeAdapter(gson);
            }

            @SerializedName("BlobUrl")
            public abstract String blobUrl();

            @SerializedName("ThumbnailUrl")
            public abstract String thumbnailUrl();
        }

        /**
         * Images sit one object deeper than the request, in the form "ImageList": {"Image": [ ...
         * ]}.
         */
        @SerializedName("Image")
        public abstract List<MaintenanceImage> images();
    }

    public abstract static class MaintenanceData
    {
        public static TypeAdapter<MaintenanceData> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventMaintenanceRequestWrapper_MaintenanceData.GsonTypeAdapter(gson);
        }

        @SerializedName("Job")
        public abstract String job();

        @SerializedName("Equipment")
        public abstract String equipment();

        @SerializedName("Description")
        public abstract String description();

        @SerializedName("UserFirstName")
        public abstract String userFirstName();

        @SerializedName("UserLastName")
        public abstract String userLastName();
    }

    public abstract static class EventMaintenanceRequestData
    {
        public static TypeAdapter<EventMaintenanceRequestData> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestData.GsonTypeAdapter(gson);
        }

        @SerializedName("BusinessUnitGuid")
        public abstract String businessUnitGuid();

        @SerializedName("BusinessUnitMasterGuid")
        public abstract String businessUnitMasterGuid();

        @SerializedName("BusinessUnitCode")
        public abstract String businessUnitCode();

        @SerializedName("LastSyncTimeStamp")
        public abstract String lastSyncTimeStamp();

        @SerializedName("CompanyGUID")
        public abstract String companyGuid();

        /**
         * Uses the same key "Data" as the top-level wrapper but holds a different type; only the
         * nesting depth tells the two apart.
         */
        @SerializedName("Data")
        public abstract MaintenanceData data();

        @SerializedName("ImageList")
        public abstract MaintenanceImageWrapper imageList();

        @SerializedName("RemoteProductVersion")
        public abstract String remoteProductVersion();

        @SerializedName("Platform")
        public abstract String platform();

        /**
         * Gson matches keys case-sensitively, so the lowercase "appVersion" beside the capitalized
         * "Platform" must stay exactly as written.
         */
        @SerializedName("appVersion")
        public abstract String appVersion();
    }

    @SerializedName("BusinessUnitId")
    public abstract String businessUnitId();

    @SerializedName("JobCode")
    public abstract String jobCode();

    /**
     * A plain boolean, not the EventBoolean "Y" form.
     */
    @SerializedName("MakePublic")
    public abstract boolean makePublic();

    @SerializedName("EventDateTime")
    public abstract String eventDateTime();

    @SerializedName("Data")
    public abstract EventMaintenanceRequestDataWrapper data();
}
