/*
 * Immutable time card header made of an id, a calendar date, a revision, a job id and two
 * timestamps kept as longs, compared by value against any TimeCardHeader through its accessors.
 */
package app.timecard;

import org.joda.time.LocalDate;

public final class Diary extends TimeCardHeader {
    public final long id;
    public final LocalDate localDate;
    public final int revision;
    public final long jobId;
    public final long lastEditMillis;
    public final long lastSyncMillis;

    /**
     * Only localDate is checked for null, since it is the only reference field and equals and
     * hashCode call its methods.
     */
    public Diary(long id, LocalDate localDate, int revision, long jobId, long lastEditMillis, long lastSyncMillis) {
        this.id = id;
        if (null == localDate) {
            throw new NullPointerException("Null localDate");
        }
        this.localDate = localDate;
        this.revision = revision;
        this.jobId = jobId;
        this.lastEditMillis = lastEditMillis;
        this.lastSyncMillis = lastSyncMillis;
    }

    @Override
    public final long id() {
        return this.id;
    }

    @Override
    public final LocalDate date() {
        return this.localDate;
    }

    @Override
    public final int revision() {
        return this.revision;
    }

    @Override
    public final long jobId() {
        return this.jobId;
    }

    /**
     * The two timestamps are exposed as lastEditTimeStamp and lastSyncTimeStamp, the names equals
     * reads on the other header.
     */
    @Override
    public final long lastEditTimeStamp() {
        return this.lastEditMillis;
    }

    @Override
    public final long lastSyncTimeStamp() {
        return this.lastSyncMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TimeCardHeader, so an object of another subclass with the same six values is
        // equal to this one.
        if (o instanceof TimeCardHeader) {
            TimeCardHeader that = (TimeCardHeader) o;
            return this.id == that.id()
                    && this.localDate.equals(that.date())
                    && this.revision == that.revision()
                    && this.jobId == that.jobId()
                    && this.lastEditMillis == that.lastEditTimeStamp()
                    && this.lastSyncMillis == that.lastSyncTimeStamp();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to int by xoring its high 32 bits into its low 32 bits before
        // mixing. For example, jobId 3 folds to 3, and a timestamp of 4294967296 folds to 1.
        int hash = ((int) ((this.id >>> 32) ^ this.id) ^ 1000003) * 1000003;
        hash = (hash ^ this.localDate.hashCode()) * 1000003;
        hash = (hash ^ this.revision) * 1000003;
        hash = (hash ^ (int) ((this.jobId >>> 32) ^ this.jobId)) * 1000003;
        hash = (hash ^ (int) ((this.lastEditMillis >>> 32) ^ this.lastEditMillis)) * 1000003;
        return hash ^ (int) ((this.lastSyncMillis >>> 32) ^ this.lastSyncMillis);
    }

    @Override
    public final String toString() {
        return "Diary{id=" + this.id + ", localDate=" + this.localDate + ", revision=" + this.revision + ", jobId=" + this.jobId + ", lastEditMillis=" + this.lastEditMillis + ", lastSyncMillis=" + this.lastSyncMillis + "}";
    }
}
