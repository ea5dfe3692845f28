/*
 * Immutable tag attached to a cost code: a required GUID and code plus an optional note, exposed
 * as getId, getInd and getNote with @SerializedName keys. equals and hashCode cover the three
 * fields and match any EventTimeCardHolder.CostCode.Tag through its getters.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class Tag extends EventTimeCardHolder.CostCode.Tag {

    public final String tagGuid;
    public final String tagCode;
    public final String tagNote;

    /**
     * Throws NullPointerException if tagGuid or tagCode is null, checked in that order; tagNote
     * may be null.
     */
    public Tag(String tagGuid, String tagCode, String tagNote) {
        if (tagGuid == null) {
            throw new NullPointerException("Null tagGuid");
        }
        this.tagGuid = tagGuid;
        if (tagCode == null) {
            throw new NullPointerException("Null tagCode");
        }
        this.tagCode = tagCode;
        this.tagNote = tagNote;
    }

    /**
     * getInd returns tagCode, keyed "ind".
     */
    @SerializedName("ind")
    @Override
    public final String getInd() {
        return tagCode;
    }

    @SerializedName("id")
    @Override
    public final String getId() {
        return tagGuid;
    }

    @SerializedName("note")
    @Override
    public final String getNote() {
        return tagNote;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("Tag{")
                .append("tagGuid=")
                .append(tagGuid)
                .append(", ")
                .append("tagCode=")
                .append(tagCode)
                .append(", ")
                .append("tagNote=")
                .append(tagNote)
                .append("}")
                .toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventTimeCardHolder.CostCode.Tag) {
            EventTimeCardHolder.CostCode.Tag that = (EventTimeCardHolder.CostCode.Tag) o;
            // tagGuid and tagCode are compared without null guards because the constructor forbids
            // null; tagNote needs the null branch.
            return (this.tagGuid.equals(that.getId()))
                    && (this.tagCode.equals(that.getInd()))
                    && ((this.tagNote == null) ? (that.getNote() == null) : this.tagNote.equals(that.getNote()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, the first step turns 1 into 1000003, and XORing in a tagGuid hash of 97
        // gives 999970 before the next multiply.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= tagGuid.hashCode();
        h$ *= 1000003;
        h$ ^= tagCode.hashCode();
        h$ *= 1000003;
        h$ ^= (tagNote == null) ? 0 : tagNote.hashCode();
        return h$;
    }
}
