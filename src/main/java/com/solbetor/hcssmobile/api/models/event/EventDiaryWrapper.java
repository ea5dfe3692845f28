/*
 * Describes the JSON envelope for a diary event. The top level carries business unit, job code,
 * company, user, pass code and event time, and the diary body sits two levels down under "Data"
 * and then "diary". Each level is an abstract class whose JSON keys come from @SerializedName.
 * Each level's static createTypeAdapter returns the nested GsonTypeAdapter of its concrete
 * AutoValue_ class. A diary carries foreman details, dates, revision, working condition, a note
 * and a list of tags, and each tag holds an id, an indicator and a note.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EventDiaryWrapper
{
    public static TypeAdapter<EventDiaryWrapper> createTypeAdapter(Gson gson)
    {
        return new AutoValue_EventDiaryWrapper.GsonTypeAdapter(gson);
    }

    public abstract static class EventDiaryDataWrapper
    {
        public static TypeAdapter<EventDiaryDataWrapper> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventDiaryWrapper_EventDiaryDataWrapper.GsonTypeAdapter(gson);
        }

        /**
         * The only field at this level, which gives the payload the shape "Data": {"diary":
         * {...}}.
         */
        @SerializedName("diary")
        public abstract EventDiaryData diary();
    }

    public abstract static class EventDiaryTag
    {
        public static TypeAdapter<EventDiaryTag> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventDiaryWrapper_EventDiaryTag.GsonTypeAdapter(gson);
        }

        @SerializedName("id")
        public abstract String tagId();

        @SerializedName("ind")
        public abstract String indicator();

        @SerializedName("note")
        public abstract String note();
    }

    public abstract static class EventDiaryData
    {
        public static TypeAdapter<EventDiaryData> createTypeAdapter(Gson gson)
        {
            return new AutoValue_EventDiaryWrapper_EventDiaryData.GsonTypeAdapter(gson);
        }

        @SerializedName("foreman")
        public abstract String foreman();

        /**
         * "foremanid" and "foreman_id" are two separate keys, each read and written on its own, so
         * renaming either one changes the payload.
         */
        @SerializedName("foremanid")
        public abstract String foremanIdentifier();

        @SerializedName("foreman_id")
        public abstract String foremanId();

        @SerializedName("ISODate")
        public abstract String isoDate();

        @SerializedName("device_date_time")
        public abstract String deviceDateTime();

        @SerializedName("revision")
        public abstract String revision();

        @SerializedName("ISOSentDate")
        public abstract String isoSentDate();

        @SerializedName("workingcond")
        public abstract String workingCondition();

        @SerializedName("note")
        public abstract String note();

        /**
         * Serialized under the singular key "tag", although it holds a list of EventDiaryTag
         * objects.
         */
        @SerializedName("tag")
        public abstract List<EventDiaryTag> tags();

        @SerializedName("platform")
        public abstract String platform();

        @SerializedName("appVersion")
        public abstract String appVersion();
    }

    @SerializedName("BusinessUnitId")
    public abstract String businessUnitId();

    @SerializedName("JobCode")
    public abstract String jobCode();

    @SerializedName("CompanyId")
    public abstract String companyId();

    @SerializedName("UserId")
    public abstract String userId();

    @SerializedName("PassCode")
    public abstract String passCode();

    @SerializedName("EventDateTime")
    public abstract String eventDateTime();

    /**
     * Declared as a plain boolean, not as an EventBoolean.
     */
    @SerializedName("MakePublic")
    public abstract boolean makePublic();

    @SerializedName("Data")
    public abstract EventDiaryDataWrapper data();
}
