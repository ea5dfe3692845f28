/*
 * Immutable time card row holding business unit, date, foreman, sync and edit times, shift, and
 * the approval, review, acceptance and rejection status, each with its user id and time, plus
 * three guid strings. toContentValues turns the 24 fields into a ContentValues keyed by snake_case
 * column names. equals and hashCode give value semantics over the same fields. date, foremanCode
 * and the local-only guid are required. rejectionNote, multiJobLinkGuid and serverGuid may be
 * null, and every comparison and hash step handles that null case.
 */
package app.timecard;

import android.content.ContentValues;

public final class CopyableTimeCard extends TimeCardRowBase {
    public final long businessUnitId;
    public final int revision;
    public final String date;
    public final String foremanCode;
    public final long lastSyncDate;
    public final long lastEditDate;
    public final boolean readyToSend;
    public final int shift;
    public final boolean isApproved;
    public final long approvedById;
    public final long approvedDate;
    public final boolean isReviewed;
    public final long reviewedById;
    public final long reviewedDate;
    public final boolean isAccepted;
    public final long acceptedById;
    public final long acceptedDate;
    public final boolean isRejected;
    public final long rejectedById;
    public final long rejectedDate;
    public final String rejectionNote;
    public final String multiJobLinkGuid;
    /**
     * Filled from the constructor parameter named guid; toString also labels it guid.
     */
    public final String localOnlyGuid;
    public final String serverGuid;

    /**
     * The guid parameter becomes localOnlyGuid. The null checks run in parameter order, so when
     * several are null the exception names the earliest one: date before foremanCode before guid.
     */
    public CopyableTimeCard(long businessUnitId, int revision, String date, String foremanCode, long lastSyncDate, long lastEditDate, boolean readyToSend, int shift, boolean isApproved, long approvedById, long approvedDate, boolean isReviewed, long reviewedById, long reviewedDate, boolean isAccepted, long acceptedById, long acceptedDate, boolean isRejected, long rejectedById, long rejectedDate, String rejectionNote, String multiJobLinkGuid, String guid, String serverGuid) {
        this.businessUnitId = businessUnitId;
        this.revision = revision;
        // date and foremanCode are required because equals and hashCode call methods on them
        // without null checks.
        if (null == date) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        if (null == foremanCode) {
            throw new NullPointerException("Null foremanCode");
        }
        this.foremanCode = foremanCode;
        this.lastSyncDate = lastSyncDate;
        this.lastEditDate = lastEditDate;
        this.readyToSend = readyToSend;
        this.shift = shift;
        this.isApproved = isApproved;
        this.approvedById = approvedById;
        this.approvedDate = approvedDate;
        this.isReviewed = isReviewed;
        this.reviewedById = reviewedById;
        this.reviewedDate = reviewedDate;
        this.isAccepted = isAccepted;
        this.acceptedById = acceptedById;
        this.acceptedDate = acceptedDate;
        this.isRejected = isRejected;
        this.rejectedById = rejectedById;
        this.rejectedDate = rejectedDate;
        this.rejectionNote = rejectionNote;
        this.multiJobLinkGuid = multiJobLinkGuid;
        if (null == guid) {
            throw new NullPointerException("Null guid");
        }
        this.localOnlyGuid = guid;
        this.serverGuid = serverGuid;
    }

    /**
     * Each accessor returns its field as stored; equals reads the other row only through these
     * accessors.
     */
    @Override
    public final long businessUnitId() {
        return this.businessUnitId;
    }

    @Override
    public final int revision() {
        return this.revision;
    }

    @Override
    public final String date() {
        return this.date;
    }

    @Override
    public final String foremanCode() {
        return this.foremanCode;
    }

    @Override
    public final long lastSyncDate() {
        return this.lastSyncDate;
    }

    @Override
    public final long lastEditDate() {
        return this.lastEditDate;
    }

    @Override
    public final boolean readyToSend() {
        return this.readyToSend;
    }

    @Override
    public final int shift() {
        return this.shift;
    }

    @Override
    public final boolean isApproved() {
        return this.isApproved;
    }

    @Override
    public final long approvedById() {
        return this.approvedById;
    }

    @Override
    public final long approvedDate() {
        return this.approvedDate;
    }

    @Override
    public final boolean isReviewed() {
        return this.isReviewed;
    }

    @Override
    public final long reviewedById() {
        return this.reviewedById;
    }

    @Override
    public final long reviewedDate() {
        return this.reviewedDate;
    }

    @Override
    public final boolean isAccepted() {
        return this.isAccepted;
    }

    @Override
    public final long acceptedById() {
        return this.acceptedById;
    }

    @Override
    public final long acceptedDate() {
        return this.acceptedDate;
    }

    @Override
    public final boolean isRejected() {
        return this.isRejected;
    }

    @Override
    public final long rejectedById() {
        return this.rejectedById;
    }

    @Override
    public final long rejectedDate() {
        return this.rejectedDate;
    }

    @Override
    public final String rejectionNote() {
        return this.rejectionNote;
    }

    @Override
    public final String multijobLinkGuid() {
        return this.multiJobLinkGuid;
    }

    @Override
    public final String localOnlyGuid() {
        return this.localOnlyGuid;
    }

    @Override
    public final String serverGuid() {
        return this.serverGuid;
    }

    @Override
    public final ContentValues toContentValues() {
        // Capacity 24 matches the number of put calls below, one per field.
        ContentValues values = new ContentValues(24);
        // Keys are the snake_case column names. Booleans go in as Boolean values, and a null
        // rejectionNote, multiJobLinkGuid or serverGuid is put as a null value, so an insert of
        // this row sets those columns to null rather than leaving them out.
        values.put("business_unit_id", this.businessUnitId());
        values.put("revision", this.revision());
        values.put("date", this.date());
        values.put("foreman_code", this.foremanCode());
        values.put("last_sync_date", this.lastSyncDate());
        values.put("last_edit_date", this.lastEditDate());
        values.put("ready_to_send", this.readyToSend());
        values.put("shift", this.shift());
        values.put("is_approved", this.isApproved());
        values.put("approved_by_id", this.approvedById());
        values.put("approved_date", this.approvedDate());
        values.put("is_reviewed", this.isReviewed());
        values.put("reviewed_by_id", this.reviewedById());
        values.put("reviewed_date", this.reviewedDate());
        values.put("is_accepted", this.isAccepted());
        values.put("accepted_by_id", this.acceptedById());
        values.put("accepted_date", this.acceptedDate());
        values.put("is_rejected", this.isRejected());
        values.put("rejected_by_id", this.rejectedById());
        values.put("rejected_date", this.rejectedDate());
        values.put("rejection_note", this.rejectionNote());
        values.put("multijob_link_guid", this.multijobLinkGuid());
        values.put("local_only_guid", this.localOnlyGuid());
        values.put("server_guid", this.serverGuid());
        return values;
    }

    /**
     * Equal to any TimeCardRowBase whose accessors return the same 24 values. The primitive and
     * required fields are checked first in one condition, then the three nullable strings, where
     * null equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        boolean rejectionNoteEquals;
        boolean multiJobLinkGUIDEquals;
        if (o == this) {
            return true;
        }
        if (o instanceof TimeCardRowBase) {
            TimeCardRowBase that = (TimeCardRowBase) o;
            // The && chain stops at the first differing field, so the remaining comparisons are
            // skipped.
            if (this.businessUnitId == that.businessUnitId() && this.revision == that.revision() && this.date.equals(that.date()) && this.foremanCode.equals(that.foremanCode()) && this.lastSyncDate == that.lastSyncDate() && this.lastEditDate == that.lastEditDate() && this.readyToSend == that.readyToSend() && this.shift == that.shift() && this.isApproved == that.isApproved() && this.approvedById == that.approvedById() && this.approvedDate == that.approvedDate() && this.isReviewed == that.isReviewed() && this.reviewedById == that.reviewedById() && this.reviewedDate == that.reviewedDate() && this.isAccepted == that.isAccepted() && this.acceptedById == that.acceptedById() && this.acceptedDate == that.acceptedDate() && this.isRejected == that.isRejected() && this.rejectedById == that.rejectedById() && this.rejectedDate == that.rejectedDate()) {
                // A null note matches only a null rejectionNote() on the other row; otherwise
                // String.equals decides.
                if (null == this.rejectionNote) {
                    rejectionNoteEquals = null == that.rejectionNote();
                } else {
                    rejectionNoteEquals = this.rejectionNote.equals(that.rejectionNote());
                }
                if (rejectionNoteEquals) {
                    // The same null rule applies to multiJobLinkGuid, which the other row reports
                    // through multijobLinkGuid().
                    if (null == this.multiJobLinkGuid) {
                        multiJobLinkGUIDEquals = null == that.multijobLinkGuid();
                    } else {
                        multiJobLinkGUIDEquals = this.multiJobLinkGuid.equals(that.multijobLinkGuid());
                    }
                    // localOnlyGuid is never null, so equals is called on it directly.
                    if (multiJobLinkGUIDEquals && this.localOnlyGuid.equals(that.localOnlyGuid())) {
                        // serverGuid is the last field: a null here matches only a null on the
                        // other row. Any path that does not reach a return true falls through to
                        // return false.
                        if (null == this.serverGuid) {
                            if (null == that.serverGuid()) {
                                return true;
                            }
                        } else if (this.serverGuid.equals(that.serverGuid())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Starts from the folded businessUnitId, then for each later field xors its hash in and
     * multiplies by 1000003, in the same field order as equals; int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        // A long folds to int as Long.hashCode does, high 32 bits xor low 32 bits. Example:
        // businessUnitId 7 folds to 7, and 7 ^ 1000003 = 1000004, which is then multiplied by
        // 1000003.
        int hash = ((int) (this.businessUnitId ^ (this.businessUnitId >>> 32)) ^ 1000003) * 1000003;
        hash = (hash ^ this.revision) * 1000003;
        hash = (hash ^ this.date.hashCode()) * 1000003;
        hash = (hash ^ this.foremanCode.hashCode()) * 1000003;
        hash = (hash ^ (int) (this.lastSyncDate ^ (this.lastSyncDate >>> 32))) * 1000003;
        hash = (hash ^ (int) (this.lastEditDate ^ (this.lastEditDate >>> 32))) * 1000003;
        // Booleans hash to 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        hash = (hash ^ (this.readyToSend ? 1231 : 1237)) * 1000003;
        hash = (hash ^ this.shift) * 1000003;
        hash = (hash ^ (this.isApproved ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (int) (this.approvedById ^ (this.approvedById >>> 32))) * 1000003;
        hash = (hash ^ (int) (this.approvedDate ^ (this.approvedDate >>> 32))) * 1000003;
        hash = (hash ^ (this.isReviewed ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (int) (this.reviewedById ^ (this.reviewedById >>> 32))) * 1000003;
        hash = (hash ^ (int) (this.reviewedDate ^ (this.reviewedDate >>> 32))) * 1000003;
        hash = (hash ^ (this.isAccepted ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (int) (this.acceptedById ^ (this.acceptedById >>> 32))) * 1000003;
        hash = (hash ^ (int) (this.acceptedDate ^ (this.acceptedDate >>> 32))) * 1000003;
        hash = (hash ^ (this.isRejected ? 1231 : 1237)) * 1000003;
        hash = (hash ^ (int) (this.rejectedById ^ (this.rejectedById >>> 32))) * 1000003;
        hash = (hash ^ (int) (this.rejectedDate ^ (this.rejectedDate >>> 32))) * 1000003;
        // A null nullable string contributes 0 before the multiply.
        hash = (hash ^ (null == this.rejectionNote ? 0 : this.rejectionNote.hashCode())) * 1000003;
        hash = (hash ^ (null == this.multiJobLinkGuid ? 0 : this.multiJobLinkGuid.hashCode())) * 1000003;
        hash = (hash ^ this.localOnlyGuid.hashCode()) * 1000003;
        // The last field is xored without a further multiply; a null serverGuid leaves hash
        // unchanged, the same as xoring 0.
        if (null != this.serverGuid) {
            return hash ^ this.serverGuid.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Lists every field. localOnlyGuid appears under the label guid, and null strings print as
        // null.
        return "CopyableTimeCard{businessUnitId=" + this.businessUnitId + ", revision="
                + this.revision + ", date=" + this.date + ", foremanCode="
                + this.foremanCode + ", lastSyncDate=" + this.lastSyncDate + ", lastEditDate="
                + this.lastEditDate + ", readyToSend=" + this.readyToSend + ", shift="
                + this.shift + ", isApproved=" + this.isApproved + ", approvedById="
                + this.approvedById + ", approvedDate=" + this.approvedDate + ", isReviewed="
                + this.isReviewed + ", reviewedById=" + this.reviewedById + ", reviewedDate="
                + this.reviewedDate + ", isAccepted=" + this.isAccepted + ", acceptedById="
                + this.acceptedById + ", acceptedDate=" + this.acceptedDate + ", isRejected="
                + this.isRejected + ", rejectedById=" + this.rejectedById + ", rejectedDate="
                + this.rejectedDate + ", rejectionNote=" + this.rejectionNote + ", multiJobLinkGuid="
                + this.multiJobLinkGuid + ", guid=" + this.localOnlyGuid + ", serverGuid="
                + this.serverGuid + "}";
    }
}
