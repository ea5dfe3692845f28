/*
 * Describes one scheduled meeting: event, meeting type and job GUIDs, date, scope code, title,
 * note, attachment strings and a list of subtopics. Each subtopic holds its own ID, name and topic
 * ID. Both the meeting and its nested subtopic type supply their own Gson adapter.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ScheduledMeeting {

    @SerializedName("EventGUID")
    public abstract String getEventGuid();

    @SerializedName("MeetingTypeGUID")
    public abstract String getMeetingTypeGuid();

    @SerializedName("MeetingTypeName")
    public abstract String getMeetingTypeName();

    @SerializedName("EventDate")
    public abstract String getEventDate();

    @SerializedName("JobGUID")
    public abstract String getJobGuid();

    /**
     * Here the scope is an int, and it can be matched directly against
     * ScheduledInspection.EventScope.value, where 0 means UNDEFINED.
     */
    @SerializedName("EventScope")
    public abstract int getEventScope();

    @SerializedName("Title")
    public abstract String getTitle();

    @SerializedName("Note")
    public abstract String getNote();

    /**
     * Attachments are plain strings, unlike the structured attachment lists of the skill records.
     */
    @SerializedName("Attachments")
    public abstract List<String> getAttachments();

    @SerializedName("Subtopics")
    public abstract List<ScheduledSubTopic> getSubtopics();

    /**
     * A subtopic links to its parent topic through getTopicId. Each subtopic needs its own
     * adapter, because the outer adapter does not decode it.
     */
    public static abstract class ScheduledSubTopic {

        @SerializedName("ID")
        public abstract String getId();

        @SerializedName("Name")
        public abstract String getName();

        @SerializedName("TopicID")
        public abstract String getTopicId();

        public static TypeAdapter<ScheduledSubTopic> typeAdapter(Gson gson) {
            return new AutoValue_ScheduledMeeting_ScheduledSubTopic.GsonTypeAdapter(gson);
        }
    }

    /**
     * Returns a new adapter for every call, built around the Gson instance it is given.
     */
    public static TypeAdapter<ScheduledMeeting> typeAdapter(Gson gson) {
        return new AutoValue_ScheduledMeeting.GsonTypeAdapter(gson);
    }
}
