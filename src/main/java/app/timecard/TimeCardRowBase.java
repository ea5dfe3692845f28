/*
 * Describes a time-card row as a ContentValuesSource and builds CopyableTimeCard from the current
 * row of a cursor. fromCursor reads each column by name, turns integer flags into booleans, and
 * passes the values to the CopyableTimeCard constructor in a fixed order. The cursor must already
 * be positioned on a row, since the method never moves it. No row id column is read.
 */
package app.timecard;

import android.database.Cursor;

import app.injection2.ContentValuesSource;

public abstract class TimeCardRowBase implements ContentValuesSource
{
    public abstract long businessUnitId();
    public abstract int revision();
    public abstract String date();
    public abstract String foremanCode();
    public abstract long lastSyncDate();
    public abstract long lastEditDate();
    public abstract boolean readyToSend();
    public abstract int shift();

    public abstract boolean isApproved();
    public abstract long approvedById();
    public abstract long approvedDate();

    public abstract boolean isReviewed();
    public abstract long reviewedById();
    public abstract long reviewedDate();

    public abstract boolean isAccepted();
    public abstract long acceptedById();
    public abstract long acceptedDate();


    public abstract boolean isRejected();
    public abstract long rejectedById();
    public abstract long rejectedDate();
    public abstract String rejectionNote();

    public abstract String multijobLinkGuid();
    public abstract String localOnlyGuid();

    public abstract String serverGuid();

    /**
     * Required columns are read with getColumnIndexOrThrow, which throws IllegalArgumentException
     * when the projection leaves one out. The four by_id columns and local_only_guid are among the
     * required ones.
     */
    public static CopyableTimeCard fromCursor(Cursor csr)
    {
        long businessUnitId = csr.getLong(csr.getColumnIndexOrThrow("business_unit_id"));
        int revision        = csr.getInt(csr.getColumnIndexOrThrow("revision"));
        String date         = csr.getString(csr.getColumnIndexOrThrow("date"));
        String foremanCode  = csr.getString(csr.getColumnIndexOrThrow("foreman_code"));
        long lastSyncDate   = csr.getLong(csr.getColumnIndexOrThrow("last_sync_date"));
        long lastEditDate   = csr.getLong(csr.getColumnIndexOrThrow("last_edit_date"));
        // Only a stored 1 counts as true, so 0, 2 or any other number gives false. The same rule
        // holds for every is_ flag below.
        boolean readyToSend = (csr.getInt(csr.getColumnIndexOrThrow("ready_to_send")) == 1);
        int shift           = csr.getInt(csr.getColumnIndexOrThrow("shift"));
        boolean isApproved  = (csr.getInt(csr.getColumnIndexOrThrow("is_approved")) == 1);

        long approvedById   = csr.getLong(csr.getColumnIndexOrThrow("approved_by_id"));
        long approvedDate   = csr.getLong(csr.getColumnIndexOrThrow("approved_date"));
        boolean isReviewed  = (csr.getInt(csr.getColumnIndexOrThrow("is_reviewed")) == 1);
        long reviewedById   = csr.getLong(csr.getColumnIndexOrThrow("reviewed_by_id"));

        long reviewedDate   = csr.getLong(csr.getColumnIndexOrThrow("reviewed_date"));
        boolean isAccepted  = (csr.getInt(csr.getColumnIndexOrThrow("is_accepted")) == 1);
        long acceptedById   = csr.getLong(csr.getColumnIndexOrThrow("accepted_by_id"));

        long acceptedDate   = csr.getLong(csr.getColumnIndexOrThrow("accepted_date"));

        boolean isRejected = (csr.getInt(csr.getColumnIndexOrThrow("is_rejected")) == 1);
        long rejectedById  = csr.getLong(csr.getColumnIndexOrThrow("rejected_by_id"));

        long rejectedDate     = csr.getLong(csr.getColumnIndexOrThrow("rejected_date"));

        // rejection_note, multijob_link_guid and server_guid are optional: an absent column (index
        // -1) or an SQL NULL both give null, so projections without them still work.
        int idx = csr.getColumnIndex("rejection_note");
        String rejectionNote = (idx == -1) ? null : (csr.isNull(idx) ? null : csr.getString(idx));

        idx = csr.getColumnIndex("multijob_link_guid");
        String multijobLinkGuid   = (idx == -1) ? null : (csr.isNull(idx) ? null : csr.getString(idx));
        String localOnlyGuid      = csr.getString(csr.getColumnIndexOrThrow("local_only_guid"));

        idx = csr.getColumnIndex("server_guid");
        String serverGuid = (idx == -1) ? null : (csr.isNull(idx) ? null : csr.getString(idx));

        // The arguments are positional and must follow the constructor's order exactly. Neighbours
        // of the same type, such as approvedById and approvedDate, would swap silently with no
        // compile error.
        return new CopyableTimeCard(
                businessUnitId,
                revision,
                date,
                foremanCode,
                lastSyncDate,
                lastEditDate,
                readyToSend,
                shift,
                isApproved,
                approvedById,
                approvedDate,
                isReviewed,
                reviewedById,
                reviewedDate,
                isAccepted,
                acceptedById,
                acceptedDate,
                isRejected,
                rejectedById,
                rejectedDate,
                rejectionNote,
                multijobLinkGuid,
                localOnlyGuid,
                serverGuid);
    }
}
