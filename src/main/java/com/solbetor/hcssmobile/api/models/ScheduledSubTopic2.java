/*
 * Holds one subtopic of a scheduled meeting as three required strings, each of which the
 * constructor rejects when null. The getters expose them under the keys "ID", "Name" and
 * "TopicID". equals accepts any ScheduledSubTopic and compares through those getters, and hashCode
 * mixes the same three values, so equal subtopics hash alike.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class ScheduledSubTopic2 extends ScheduledMeeting.ScheduledSubTopic {

    public final String topicGuid;

    public final String name;

    public final String topicGroupGuid;

    /**
     * Throws on the first null argument in order: topicGuid, then name, then topicGroupGuid.
     */
    public ScheduledSubTopic2(String topicGuid, String name, String topicGroupGuid) {

        if (topicGuid == null) {
            throw new NullPointerException("Null topicGuid");
        }

        this.topicGuid = topicGuid;

        if (name == null) {
            throw new NullPointerException("Null name");
        }

        this.name = name;

        if (topicGroupGuid == null) {
            throw new NullPointerException("Null topicGroupGuid");
        }

        this.topicGroupGuid = topicGroupGuid;
    }

    @SerializedName("ID") @Override
    public final String getId() {
        return topicGuid;
    }

    @SerializedName("Name") @Override
    public final String getName() {
        return name;
    }

    /**
     * Returns topicGroupGuid, not topicGuid; topicGuid is what getId returns.
     */
    @SerializedName("TopicID") @Override
    public final String getTopicId() {
        return topicGroupGuid;
    }

    @Override
    public final String toString() {
        return "ScheduledSubTopic{"
                + "topicGuid=" + topicGuid + ", "
                + "name=" + name + ", "
                + "topicGroupGuid=" + topicGroupGuid
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // The other side can be any ScheduledSubTopic. A null from its getters makes the result
        // false, because none of these fields are null.
        if (o instanceof ScheduledMeeting.ScheduledSubTopic) {
            ScheduledMeeting.ScheduledSubTopic that = (ScheduledMeeting.ScheduledSubTopic) o;

            return this.topicGuid.equals(that.getId())
                    && this.name.equals(that.getName())
                    && this.topicGroupGuid.equals(that.getTopicId());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR chain as the other models, in field order.
        int h = 1;
        h *= 1000003;
        h ^= topicGuid.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= topicGroupGuid.hashCode();

        return h;
    }

}
