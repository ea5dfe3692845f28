/*
 * Holds one meeting scheduled on a given day as immutable values: job and event identifiers, an
 * integer scope, the meeting type, its subtopics, attachment URLs, and an optional title and
 * notes. Title and notes are the only values that may be null; the constructor rejects a null for
 * every other reference. The two lists are stored exactly as passed, so equals and hashCode see
 * whatever they hold at the moment of the call. equals accepts any ScheduledMeeting and compares
 * through its getters, using null-aware checks only for title and notes.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Contains the data associated with a scheduled meeting on a specific
 * day.
 */
public abstract class ScheduledMeeting2 extends ScheduledMeeting {

    public final String jobGuid;

    public final String eventGuid;

    public final String eventDate;

    /**
     * Unlike the other identifiers this is a primitive int, so it is never null and is compared
     * with == rather than equals.
     */
    public final int eventScope;

    public final String meetingTypeGuid;

    public final String meetingTypeName;

    public final List<ScheduledMeeting.ScheduledSubTopic> subtopics;

    public final List<String> attachmentUrls;

    public final String title;

    public final String notes;

    /**
     * Null-checks run in parameter order and stop at the first null. A meeting with a null title
     * and null notes is built without error, but a null attachmentUrls list fails with "Null
     * attachmentUrls".
     */
    public ScheduledMeeting2(
            String jobGuid,
            String eventGuid,
            String eventDate,
            int eventScope,
            String meetingTypeGuid,
            String meetingTypeName,
            List<ScheduledMeeting.ScheduledSubTopic> subtopics,
            List<String> attachmentUrls,
            String title,
            String notes) {

        if (jobGuid == null) {
            throw new NullPointerException("Null jobGuid");
        }

        this.jobGuid = jobGuid;

        if (eventGuid == null) {
            throw new NullPointerException("Null eventGuid");
        }

        this.eventGuid = eventGuid;

        if (eventDate == null) {
            throw new NullPointerException("Null eventDate");
        }

        this.eventDate = eventDate;
        this.eventScope = eventScope;

        if (meetingTypeGuid == null) {
            throw new NullPointerException("Null meetingTypeGuid");
        }

        this.meetingTypeGuid = meetingTypeGuid;

        if (meetingTypeName == null) {
            throw new NullPointerException("Null meetingTypeName");
        }

        this.meetingTypeName = meetingTypeName;

        if (subtopics == null) {
            throw new NullPointerException("Null subtopics");
        }

        // Only the reference is kept. If the caller later changes this list, getSubtopics, equals
        // and hashCode all reflect the change.
        this.subtopics = subtopics;

        if (attachmentUrls == null) {
            throw new NullPointerException("Null attachmentUrls");
        }

        this.attachmentUrls = attachmentUrls;
        this.title = title;
        this.notes = notes;
    }

    @SerializedName("JobGUID") @Override
    public final String getJobGuid() {
        return jobGuid;
    }

    @SerializedName("EventGUID") @Override
    public final String getEventGuid() {
        return eventGuid;
    }

    @SerializedName("EventDate") @Override
    public final String getEventDate() {
        return eventDate;
    }

    @SerializedName("EventScope") @Override
    public final int getEventScope() {
        return eventScope;
    }

    @SerializedName("MeetingTypeGUID") @Override
    public final String getMeetingTypeGuid() {
        return meetingTypeGuid;
    }

    @SerializedName("MeetingTypeName") @Override
    public final String getMeetingTypeName() {
        return meetingTypeName;
    }

    @SerializedName("Subtopics") @Override
    public final List<ScheduledMeeting.ScheduledSubTopic> getSubtopics() {
        return subtopics;
    }

    /**
     * Returns attachmentUrls under the key "Attachments"; the field name and accessor name differ.
     */
    @SerializedName("Attachments") @Override
    public final List<String> getAttachments() {
        return attachmentUrls;
    }

    @SerializedName("Title") @Override
    public final String getTitle() {
        return title;
    }

    /**
     * Returns notes under the singular key "Note". May be null.
     */
    @SerializedName("Note") @Override
    public final String getNote() {
        return notes;
    }

    @Override
    public final String toString() {
        // Lists print through their own toString. A null title or notes prints as "null".
        return "ScheduledMeeting{"
                + "jobGuid=" + jobGuid + ", "
                + "eventGuid=" + eventGuid + ", "
                + "eventDate=" + eventDate + ", "
                + "eventScope=" + eventScope + ", "
                + "meetingTypeGuid=" + meetingTypeGuid + ", "
                + "meetingTypeName=" + meetingTypeName + ", "
                + "subtopics=" + subtopics + ", "
                + "attachmentUrls=" + attachmentUrls + ", "
                + "title=" + title + ", "
                + "notes=" + notes
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof ScheduledMeeting) {
            ScheduledMeeting that = (ScheduledMeeting) o;

            // Lists compare element by element in order, so the same subtopics in a different
            // order are not equal. Two null titles, or two null notes, count as equal. A null
            // title on only one side makes the result false.
            return this.jobGuid.equals(that.getJobGuid())
                    && this.eventGuid.equals(that.getEventGuid())
                    && this.eventDate.equals(that.getEventDate())
                    && this.eventScope == that.getEventScope()
                    && this.meetingTypeGuid.equals(that.getMeetingTypeGuid())
                    && this.meetingTypeName.equals(that.getMeetingTypeName())
                    && this.subtopics.equals(that.getSubtopics())
                    && this.attachmentUrls.equals(that.getAttachments())
                    && (this.title == null
                        ? that.getTitle() == null
                        : this.title.equals(that.getTitle()))
                    && (this.notes == null
                        ? that.getNote() == null
                        : this.notes.equals(that.getNote()));
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= jobGuid.hashCode();
        h *= 1000003;
        h ^= eventGuid.hashCode();
        h *= 1000003;
        h ^= eventDate.hashCode();
        h *= 1000003;
        // The int scope is XORed in directly, with no hashCode call.
        h ^= eventScope;
        h *= 1000003;
        h ^= meetingTypeGuid.hashCode();
        h *= 1000003;
        h ^= meetingTypeName.hashCode();
        h *= 1000003;
        h ^= subtopics.hashCode();
        h *= 1000003;
        h ^= attachmentUrls.hashCode();
        h *= 1000003;
        // A null title or null notes contributes 0. This keeps hashCode consistent with equals,
        // which treats two nulls as equal.
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();

        return h;
    }

}
