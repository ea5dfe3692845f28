/*
 * Immutable time-card import record made of a time-card ID, a rejection flag, a revision, a date,
 * a shift number, a job ID, a link ID and a sync timestamp. Four object fields are required;
 * syncTimeStamp alone may be null, and the primitive fields cannot be. Equals, hashCode and
 * toString walk the eight values in declaration order and treat the nullable timestamp separately.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class TimeCardImportInfoValue extends TimeCardImportInfo {
    public final String timeCardGuid;
    /**
     * Read through isRejected(), a getter that shares the field's name.
     */
    public final boolean isRejected;
    /**
     * revision and shift are plain ints: they are compared with == and mixed into the hash
     * directly.
     */
    public final int revision;
    public final String date;
    public final int shift;
    public final String jobGuid;
    /**
     * Returned by getTcLinkId, annotated TCLinkID.
     */
    public final String multiJobLinkGuid;
    /**
     * The only nullable field; every method that reads it checks for null first.
     */
    public final String syncTimeStamp;

    public TimeCardImportInfoValue(String timeCardGuid,
                                   boolean isRejected,
                                   int revision,
                                   String date,
                                   int shift,
                                   String jobGuid,
                                   String multiJobLinkGuid,
                                   String syncTimeStamp) {
        if (timeCardGuid == null) {
            throw new NullPointerException("Null timeCardGuid");
        }
        this.timeCardGuid = timeCardGuid;
        this.isRejected = isRejected;
        this.revision = revision;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        this.shift = shift;
        if (jobGuid == null) {
            throw new NullPointerException("Null jobGuid");
        }
        this.jobGuid = jobGuid;
        if (multiJobLinkGuid == null) {
            throw new NullPointerException("Null multiJobLinkGuid");
        }
        this.multiJobLinkGuid = multiJobLinkGuid;
        // Stored without a null check, unlike the other object fields.
        this.syncTimeStamp = syncTimeStamp;
    }

    @SerializedName("ID")
    @Override
    public final String getId() {
        return timeCardGuid;
    }

    @SerializedName("IsRejected")
    @Override
    public final boolean isRejected() {
        return isRejected;
    }

    @SerializedName("Revision")
    @Override
    public final int getRevision() {
        return revision;
    }

    @SerializedName("Date")
    @Override
    public final String getDate() {
        return date;
    }

    @SerializedName("Shift")
    @Override
    public final int getShift() {
        return shift;
    }

    @SerializedName("JobID")
    @Override
    public final String getJobId() {
        return jobGuid;
    }

    @SerializedName("TCLinkID")
    @Override
    public final String getTcLinkId() {
        return multiJobLinkGuid;
    }

    @SerializedName("SyncTimeStamp")
    @Override
    public final String getSyncTimeStamp() {
        return syncTimeStamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof TimeCardImportInfo) {
            TimeCardImportInfo that = (TimeCardImportInfo) o;
            // Object fields compare with String.equals, and the boolean and ints with ==. Two null
            // timestamps count as equal, while a null timestamp against a non-null one does not.
            return (this.timeCardGuid.equals(that.getId()))
                    && (this.isRejected == that.isRejected())
                    && (this.revision == that.getRevision())
                    && (this.date.equals(that.getDate()))
                    && (this.shift == that.getShift())
                    && (this.jobGuid.equals(that.getJobId()))
                    && (this.multiJobLinkGuid.equals(that.getTcLinkId()))
                    && (this.syncTimeStamp == null ? that.getSyncTimeStamp() == null : this.syncTimeStamp.equals(that.getSyncTimeStamp()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        h ^= timeCardGuid.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag
        // contributes what a boxed Boolean would.
        h ^= isRejected ? 1231 : 1237;
        h *= 1000003;
        // Ints are XORed in as they are, matching Integer.hashCode; for example, revision 3 flips
        // the low two bits of h.
        h ^= revision;
        h *= 1000003;
        h ^= date.hashCode();
        h *= 1000003;
        h ^= shift;
        h *= 1000003;
        h ^= jobGuid.hashCode();
        h *= 1000003;
        h ^= multiJobLinkGuid.hashCode();
        h *= 1000003;
        // A null timestamp contributes 0, which leaves h unchanged at this last step.
        h ^= (syncTimeStamp == null) ? 0 : syncTimeStamp.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "TimeCardImportInfo{"
                + "timeCardGuid=" + timeCardGuid + ", "
                + "isRejected=" + isRejected + ", "
                + "revision=" + revision + ", "
                + "date=" + date + ", "
                + "shift=" + shift + ", "
                + "jobGuid=" + jobGuid + ", "
                + "multiJobLinkGuid=" + multiJobLinkGuid + ", "
                + "syncTimeStamp=" + syncTimeStamp
                + "}";
    }

}
