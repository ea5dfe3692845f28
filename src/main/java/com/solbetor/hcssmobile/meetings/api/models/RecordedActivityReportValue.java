/*
 * Holds one non-null attachment URL as an immutable value behind RecordedActivityReport, with
 * equality, hash and text form all derived from that single string.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class RecordedActivityReportValue extends RecordedActivityReport {
    public final String attachmentUrl;

    public RecordedActivityReportValue(String attachmentUrl) {
        if (attachmentUrl == null) {
            throw new NullPointerException("Null attachmentUrl");
        }
        this.attachmentUrl = attachmentUrl;
    }

    @Override
    @SerializedName("AttachmentUrl")
    public final String getAttachmentUrl() {
        return attachmentUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any RecordedActivityReport whose getter returns an equal string, not just this
        // class; null fails the instanceof test.
        if (o instanceof RecordedActivityReport) {
            RecordedActivityReport that = (RecordedActivityReport) o;
            return attachmentUrl.equals(that.getAttachmentUrl());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a URL whose hash is 97: 1 × 1000003 = 1000003, then 1000003 XOR 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= attachmentUrl.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "RecordedActivityReport{attachmentUrl=" + attachmentUrl + "}";
    }
}
