/*
 * Holds a near miss attachment list as a required List. Equality and hashing rest on that list
 * alone, so by the List contract they compare elements pairwise and in order.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class AttachmentListValue extends AttachmentListWrapper {
    /**
     * The reference is stored without copying, so later changes through the caller's list show up
     * in getAttachments, equals and hashCode. An empty list is accepted.
     */
    public AttachmentListValue(List<AttachmentHolder> attachments) {
        if (attachments == null) {
            throw new NullPointerException("Null attachment");
        }
        this.attachments = attachments;
    }

    /**
     * @return the attachments of the near miss
     */
    @Override
    @SerializedName("Attachment")
    public final List<AttachmentHolder> getAttachments() {
        return attachments;
    }

    public final List<AttachmentHolder> attachments;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AttachmentListWrapper) {
            AttachmentListWrapper other = (AttachmentListWrapper) o;
            return (attachments.equals(other.getAttachments()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For an empty list, List.hashCode is 1, so the result is 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= attachments.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "AttachmentListWrapper{"
                + "attachment=" + attachments
                + "}";
    }

}
