/*
 * Holds one time card's header values as public final primitives and Strings, exposed through the
 * TimeCard2 accessors, so an instance cannot change after construction. The constructor rejects a
 * null date, foreman code or card GUID. Because of that, equals and hashCode call methods on those
 * three fields directly, while rejectionNote and multijobLinkGuid go through null-safe branches.
 * equals accepts any TimeCard2 and compares all twenty values through accessors. hashCode folds
 * the same twenty fields in the same order, so a field added or removed must be handled in the
 * constructor, both methods and toString together.
 */
package app.timecard;

public final class CyroLia extends TimeCard2 {

    public final long id;
    public final long businessUnitId;
    public final int revision;
    /**
     * Stored as the string passed in; nothing here parses it or checks its format.
     */
    public final String iso8601Date;
    public final String foremanCode;
    public final long lastSyncTimeMillis;
    public final long lastEditTimeMillis;
    public final int shift;
    /**
     * Each status flag and its date field are set independently. The constructor does not check
     * that isApproved agrees with approvedDateMillis, or that isApproved and isRejected differ.
     */
    public final boolean isApproved;
    public final long approvedDateMillis;
    public final boolean isRejected;
    /**
     * May be null; equals treats two nulls as a match, and hashCode counts null as 0.
     */
    public final String rejectionNote;
    public final boolean isReviewed;
    public final long reviewedDateMillis;
    public final boolean isAccepted;
    public final long acceptedDateMillis;
    /**
     * Optional like rejectionNote: null is accepted, compared null-safely and hashed as 0.
     */
    public final String multijobLinkGuid;
    /**
     * Required: the constructor throws NullPointerException when it is null.
     */
    public final String timeCardGuid;
    public final boolean warningsActive;
    public final boolean readyToSend;

    /**
     * Arguments map one-to-one onto the fields in declaration order. Each null check sits just
     * before its assignment, so a null required string throws NullPointerException and no instance
     * is produced.
     */
    public CyroLia(
            long id,
            long businessUnitId,
            int revision,
            String iso8601Date,
            String foremanCode,
            long lastSyncTimeMillis,
            long lastEditTimeMillis,
            int shift,
            boolean isApproved,
            long approvedDateMillis,
            boolean isRejected,
            String rejectionNote,
            boolean isReviewed,
            long reviewedDateMillis,
            boolean isAccepted,
            long acceptedDateMillis,
            String multijobLinkGuid,
            String timeCardGuid,
            boolean warningsActive,
            boolean readyToSend) {
        this.id = id;
        this.businessUnitId = businessUnitId;
        this.revision = revision;
        if (iso8601Date == null) {
            throw new NullPointerException("Null iso8601Date");
        }
        this.iso8601Date = iso8601Date;
        if (foremanCode == null) {
            throw new NullPointerException("Null foremanCode");
        }
        this.foremanCode = foremanCode;
        this.lastSyncTimeMillis = lastSyncTimeMillis;
        this.lastEditTimeMillis = lastEditTimeMillis;
        this.shift = shift;
        this.isApproved = isApproved;
        this.approvedDateMillis = approvedDateMillis;
        this.isRejected = isRejected;
        this.rejectionNote = rejectionNote;
        this.isReviewed = isReviewed;
        this.reviewedDateMillis = reviewedDateMillis;
        this.isAccepted = isAccepted;
        this.acceptedDateMillis = acceptedDateMillis;
        this.multijobLinkGuid = multijobLinkGuid;
        if (timeCardGuid == null) {
            // The message says "guid" rather than the parameter name, so look for "Null guid" when
            // this check fails.
            throw new NullPointerException("Null guid");
        }
        this.timeCardGuid = timeCardGuid;
        this.warningsActive = warningsActive;
        this.readyToSend = readyToSend;
    }

    /**
     * equals reads the other card only through accessors like this one, so timeCardId(),
     * lastEditDate() and lastSyncDate() are the names a comparison uses, not the field names.
     */
    @Override public long timeCardId() {
        return id;
    }

    @Override public long businessUnitId() {
        return businessUnitId;
    }

    @Override public String date() {
        return iso8601Date;
    }

    @Override public String foremanCode() {
        return foremanCode;
    }

    @Override public long lastEditDate() {
        return lastEditTimeMillis;
    }

    @Override public long lastSyncDate() {
        return lastSyncTimeMillis;
    }

    @Override public int shift() {
        return shift;
    }

    @Override public boolean isApproved() {
        return isApproved;
    }

    @Override public boolean isRejected() {
        return isRejected;
    }

    @Override public String rejectionNote() {
        return rejectionNote;
    }

    @Override public boolean isReviewed() {
        return isReviewed;
    }

    @Override public String multijobLinkGuid() {
        return multijobLinkGuid;
    }

    @Override public boolean isAccepted() {
        return isAccepted;
    }

    @Override public long approvedDate() {
        return approvedDateMillis;
    }

    @Override public int revision() {
        return revision;
    }

    @Override public String timeCardGuid() {
        return timeCardGuid;
    }

    @Override public long reviewedDate() {
        return reviewedDateMillis;
    }

    @Override public long acceptedDate() {
        return acceptedDateMillis;
    }

    @Override public boolean readyToSend() {
        return readyToSend;
    }

    @Override public boolean warningsActive() {
        return warningsActive;
    }

    @Override public String toString() {
        // Labels follow the field names except multiJobGuid, guid and isReadyToSend, which stand
        // for multijobLinkGuid, timeCardGuid and readyToSend; a null optional string prints as
        // "null".
        return "CyroLia{"
                + "id=" + id
                + ", businessUnitId=" + businessUnitId
                + ", revision=" + revision
                + ", iso8601Date=" + iso8601Date
                + ", foremanCode=" + foremanCode
                + ", lastSyncTimeMillis=" + lastSyncTimeMillis
                + ", lastEditTimeMillis=" + lastEditTimeMillis
                + ", shift=" + shift
                + ", isApproved=" + isApproved
                + ", approvedDateMillis=" + approvedDateMillis
                + ", isRejected=" + isRejected
                + ", rejectionNote=" + rejectionNote
                + ", isReviewed=" + isReviewed
                + ", reviewedDateMillis=" + reviewedDateMillis
                + ", isAccepted=" + isAccepted
                + ", acceptedDateMillis=" + acceptedDateMillis
                + ", multiJobGuid=" + multijobLinkGuid
                + ", guid=" + timeCardGuid
                + ", warningsActive=" + warningsActive
                + ", isReadyToSend=" + readyToSend + "}";
    }

    /**
     * Two cards are equal only when all twenty values match, including both sync and edit times,
     * so the same card id with a later lastSyncDate() compares unequal.
     */
    @Override public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TimeCard2) {
            TimeCard2 that = (TimeCard2) obj;
            // date(), foremanCode() and timeCardGuid() on this side are non-null by construction,
            // so these equals calls do not throw; a null on the other side just yields false.
            return (this.timeCardId() == that.timeCardId())
                    && (this.businessUnitId() == that.businessUnitId())
                    && (this.revision() == that.revision())
                    && (this.date().equals(that.date()))
                    && (this.foremanCode().equals(that.foremanCode()))
                    && (this.lastSyncDate() == that.lastSyncDate())
                    && (this.lastEditDate() == that.lastEditDate())
                    && (this.shift() == that.shift())
                    && (this.isApproved() == that.isApproved())
                    && (this.approvedDate() == that.approvedDate())
                    && (this.isRejected() == that.isRejected())
                    && (this.rejectionNote() == null
                        ? that.rejectionNote() == null
                        : this.rejectionNote().equals(that.rejectionNote()))
                    && (this.isReviewed() == that.isReviewed())
                    && (this.reviewedDate() == that.reviewedDate())
                    && (this.isAccepted() == that.isAccepted())
                    && (this.acceptedDate() == that.acceptedDate())
                    && (this.multijobLinkGuid() == null
                        ? that.multijobLinkGuid() == null
                        : this.multijobLinkGuid().equals(that.multijobLinkGuid()))
                    && this.timeCardGuid().equals(that.timeCardGuid())
                    && (this.warningsActive() == that.warningsActive())
                    && (this.readyToSend() == that.readyToSend());
        }
        // Reached for null too, since null instanceof TimeCard2 is false.
        return false;
    }

    /**
     * Starts at 1 and, for each field in the order equals checks them, multiplies by 1000003 and
     * XORs in that field's hash, so two CyroLia objects that equals accepts get the same value.
     */
    @Override public int hashCode() {
        // Despite its name this is an int; each ^= with a long right side is narrowed back to int
        // by the compound-assignment rule, keeping the low 32 bits.
        int contributeLongLong = 1;
        contributeLongLong *= 1000003;
        // (x >>> 32) ^ x folds the high half into the low half, as Long.hashCode does: for id
        // 0x1_0000_0002 the kept low bits are 1 ^ 2 = 3.
        contributeLongLong ^= (this.id >>> 32) ^ this.id;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.businessUnitId >>> 32) ^ this.businessUnitId;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.revision;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.iso8601Date.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.foremanCode.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.lastSyncTimeMillis >>> 32) ^ this.lastSyncTimeMillis;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.lastEditTimeMillis >>> 32) ^ this.lastEditTimeMillis;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.shift;
        contributeLongLong *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        contributeLongLong ^= this.isApproved ? 1231 : 1237;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.approvedDateMillis >>> 32) ^ this.approvedDateMillis;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.isRejected ? 1231 : 1237;
        contributeLongLong *= 1000003;
        // Null contributes 0, matching the null-safe comparison in equals.
        contributeLongLong ^= (this.rejectionNote == null ? 0 : this.rejectionNote.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.isReviewed ? 1231 : 1237;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.reviewedDateMillis >>> 32) ^ this.reviewedDateMillis;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.isAccepted ? 1231 : 1237;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.acceptedDateMillis >>> 32) ^ this.acceptedDateMillis;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.multijobLinkGuid == null ? 0 : this.multijobLinkGuid.hashCode());
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.timeCardGuid.hashCode();
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.warningsActive ? 1231 : 1237;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.readyToSend ? 1231 : 1237;
        return contributeLongLong;
    }
}
