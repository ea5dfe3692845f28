/*
 * Builds and describes the JSON request for a picture event. create turns a LocalDate event date
 * and a DateTime send time into the four text date fields. It places the picture data inside a
 * "UserPicture" object, wraps that under "Data", and returns the top-level object with business
 * unit, job code, foreman and event time. Each abstract class supplies its Gson adapter through a
 * static createTypeAdapter.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public abstract class EventPictureWrapper
{
    public static TypeAdapter<EventPictureWrapper> createTypeAdapter(Gson gson)
    {
        return new AutoValue_EventPictureWrapper.GsonTypeAdapter(gson);
    }

    @SuppressWarnings("SameParameterValue")
    public static AutoValue_EventPictureWrapper create(
        String businessUnitId,
        String companyJobCode,
        String foremanId,
        String fileName,
        String note,
        long size,
        String platform,
        LocalDate eventDate,
        DateTime sentDate)
    {
        // Converts the send time to UTC first. A time of 14:05 at offset -05:00 becomes 07:05 PM
        // here (12-hour clock with AM/PM) and T19:05:00 in isoSentDate.
        final String deviceDateTime = sentDate.withZone(DateTimeZone.UTC).toString("MM/dd/yyyy hh:mm a");
        // Date only, with no time or zone shift applied to the local event date.
        final String isoDate = eventDate.toString("yyyy-MM-dd");
        // Takes midnight of the event date in UTC, so the time part is always T00:00:00 and
        // carries no offset suffix.
        final String eventDateTime = eventDate.toDateTimeAtStartOfDay(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss");
        final String isoSentDate = sentDate.withZone(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss");

        AutoValue_EventPictureWrapper_EventPictureData pictureData = new AutoValue_EventPictureWrapper_EventPictureData(
            businessUnitId,
            fileName,
            note,
            size,
            deviceDateTime,
            isoDate,
            isoSentDate,
            "2025.1.0",
            platform);

        AutoValue_EventPictureWrapper_EventPictureDataWrapper pictureDataWrapper = new AutoValue_EventPictureWrapper_EventPictureDataWrapper(
            pictureData);

        // MakePublic is fixed to true for every object that create returns.
        return new AutoValue_EventPictureWrapper(
            businessUnitId,
            companyJobCode,
            foremanId,
            true,
            eventDateTime,
            pictureDataWrapper);
    }

    public abstract static class EventPictureDataWrapper
    {
        public static TypeAdapter<EventPictureDataWrapper> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventPictureWrapper_EventPictureDataWrapper.GsonTypeAdapter(gson);
        }

        /**
         * Nests the picture data one level down, giving "Data": {"UserPicture": {...}}.
         */
        @SerializedName("UserPicture")
        public abstract EventPictureData userPicture();
    }

    public abstract static class EventPictureData
    {
        public static TypeAdapter<EventPictureData> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventPictureWrapper_EventPictureData.GsonTypeAdapter(gson);
        }

        @SerializedName("DeviceDateTime")
        public abstract String deviceDateTime();

        @SerializedName("foreman_id")
        public abstract String foremanId();

        @SerializedName("FileName")
        public abstract String fileName();

        @SerializedName("Note")
        public abstract String note();

        /**
         * A long, passed through from the caller unchanged.
         */
        @SerializedName("Size")
        public abstract long size();

        @SerializedName("ISODate")
        public abstract String isoDate();

        @SerializedName("ISOSentDate")
        public abstract String isoSentDate();

        @SerializedName("appVersion")
        public abstract String appVersion();

        @SerializedName("Platform")
        public abstract String platform();
    }

    @SerializedName("BusinessUnitId")
    public abstract String businessUnitId();

    @SerializedName("CompanyJobCode")
    public abstract String companyJobCode();

    @SerializedName("MakePublic")
    public abstract boolean makePublic();

    @SerializedName("EventDateTime")
    public abstract String eventDateTime();

    @SerializedName("foreman_id")
    public abstract String foremanId();

    @SerializedName("Data")
    public abstract EventPictureDataWrapper data();
}
