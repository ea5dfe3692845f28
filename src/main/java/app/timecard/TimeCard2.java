package app.timecard;

import android.database.Cursor;

import org.joda.time.LocalDate;

public abstract class TimeCard2
{
    public interface Columns
    {
        /**
         * Projection for fromCursor. The aliases time_card_id and time_card_guid are the names
         * fromCursor reads, so renaming an alias breaks the lookup. _id and local_only_guid are
         * qualified with the ixnotia table.
         */
        static final String[] columns =
        {
            "ixnotia._id AS time_card_id",
            "business_unit_id",
            "revision",
            "date",
            "foreman_code",
            "last_sync_date",
            "last_edit_date",
            "shift",
            "is_approved",
            "approved_date",
            "is_rejected",
            "rejection_note",
            "is_reviewed",
            "reviewed_date",
            "is_accepted",
            "accepted_date",
            "multijob_link_guid",
            "ixnotia.local_only_guid AS time_card_guid",
            "warnings_active",
            "last_myfield_sync",
            "ready_to_send"
        };
    }

    public abstract long timeCardId();
    public abstract long businessUnitId();
    public abstract int revision();

    /**
     * Parses date() on every call. It throws if the stored text is not in a form LocalDate.parse
     * accepts.
     */
    public final LocalDate getLocalDate()
    {
        return LocalDate.parse(date());
    }

    public abstract String date();
    public abstract String foremanCode();
    public abstract long lastSyncDate();
    public abstract long lastEditDate();
    public abstract int shift();

    public abstract boolean isRejected();
    public abstract long approvedDate();
    public abstract boolean isApproved();
    public abstract String rejectionNote();

    public abstract long reviewedDate();
    public abstract boolean isReviewed();

    public abstract long acceptedDate();
    public abstract boolean isAccepted();

    public abstract String multijobLinkGuid();
    public abstract String timeCardGuid();
    public abstract boolean warningsActive();
    public abstract boolean readyToSend();

    /**
     * When the card last took in MyField data (TimeCardImportTask records it); 0 when never.
     */
    public long lastMyfieldSync;

    /**
     * True once MyField data has been imported into the card.
     */
    public final boolean isImported() {
        return lastMyfieldSync != 0;
    }

    /**
     * True when the last edit is at or after the last sync, so equal timestamps count as modified.
     * For example, edit 500 and sync 500 gives true, while edit 499 and sync 500 gives false.
     */
    public final boolean isModifiedSinceSync(){
        long lastEdit = lastEditDate();
        long lastSync = lastSyncDate();
        return (lastEdit >= lastSync);
    }
    
    /**
     * Reads the current row without moving the cursor. The names used here must match the aliases
     * declared in Columns. Flag columns count as true only when they hold exactly 1.
     */
    public static CyroLia fromCursor(Cursor csr)
    {

        long timeCardId = csr.getLong(csr.getColumnIndexOrThrow("time_card_id"));
        long businessUnitId = csr.getLong(csr.getColumnIndexOrThrow("business_unit_id"));
        int revision = csr.getInt(csr.getColumnIndexOrThrow("revision"));
        String date = csr.getString(csr.getColumnIndexOrThrow("date"));
        String foremanCode = csr.getString(csr.getColumnIndexOrThrow("foreman_code"));
        long lastSyncDate = csr.getLong(csr.getColumnIndexOrThrow("last_sync_date"));
        long lastEditDate = csr.getLong(csr.getColumnIndexOrThrow("last_edit_date"));
        int shift = csr.getInt(csr.getColumnIndexOrThrow("shift"));

        boolean isApproved = (csr.getInt(csr.getColumnIndexOrThrow("is_approved")) == 1);
        long approvedDate = csr.getLong(csr.getColumnIndexOrThrow("approved_date"));
        boolean isRejected = (csr.getInt(csr.getColumnIndexOrThrow("is_rejected")) == 1);
        // rejection_note and multijob_link_guid are optional. A missing column or a NULL value
        // yields null.
        int idx = csr.getColumnIndex("rejection_note");
        String rejectionNote = (idx == -1) ? null : (csr.isNull(idx) ? null : csr.getString(idx));

        boolean isReviewed = (csr.getInt(csr.getColumnIndexOrThrow("is_reviewed")) == 1);
        long reviewedDate  = csr.getLong(csr.getColumnIndexOrThrow("reviewed_date"));

        boolean isAccepted = (csr.getInt(csr.getColumnIndexOrThrow("is_accepted")) == 1);
        long acceptedDate  = csr.getLong(csr.getColumnIndexOrThrow("accepted_date"));

        idx = csr.getColumnIndex("multijob_link_guid");
        String multijobLinkGuid = (idx == -1) ? null : (csr.isNull(idx) ? null : csr.getString(idx));
        String timeCardGuid = csr.getString(csr.getColumnIndexOrThrow("time_card_guid"));
        boolean warningsActive = (csr.getInt(csr.getColumnIndexOrThrow("warnings_active")) == 1);
        boolean readyToSend = (csr.getInt(csr.getColumnIndexOrThrow("ready_to_send")) == 1);

        CyroLia cyroLia = new CyroLia(
                timeCardId,
                businessUnitId,
                revision,
                date,
                foremanCode,
                lastSyncDate,
                lastEditDate,
                shift,
                isApproved,
                approvedDate,
                isRejected,
                rejectionNote,
                isReviewed,
                reviewedDate,
                isAccepted,
                acceptedDate,
                multijobLinkGuid,
                timeCardGuid,
                warningsActive,
                readyToSend);
        // Optional, like rejection_note: a projection without it leaves 0.
        idx = csr.getColumnIndex("last_myfield_sync");
        cyroLia.lastMyfieldSync = (idx == -1 || csr.isNull(idx)) ? 0 : csr.getLong(idx);
        return cyroLia;
    }

    /**
     * Builds CyroLia from a model record and returns null when the record has no id. The
     * other fields are copied straight across into the same constructor order that fromCursor
     * uses.
     */
    public static CyroLia fromRecord(app.model3.CyroLia timeCard)
    {
        final Long  timeCardId      = timeCard.get_id();
        if (timeCardId == null)
        {
            return null;
        }

        final long   businessUnitId = timeCard.getBusinessUnitId();
        // Both values are cast to int, so anything outside int range is not kept.
        final int    revision       = (int)timeCard.getRevision();
        final int    shift          = (int)timeCard.getShift();
        final String date           = timeCard.getDate();
        final String foremanCode    = timeCard.getForemanCode();
        final long   lastSyncDate   = timeCard.getLastSyncDate();
        final long   lastEditDate   = timeCard.getLastEditDate();
        final String multiJobLinkGuid  = timeCard.getMultiJobLinkGuid();
        final String timeCardGuid      = timeCard.getGuid();

        final boolean isApproved   = timeCard.getApproved();
        final long approvedDate    = timeCard.getApprovedDate();
        final boolean isRejected   = timeCard.getRejected();
        final String rejectionNote = timeCard.getRejectionNote();
        final boolean isReviewed   = timeCard.getReviewed();
        final long reviewedDate    = timeCard.getReviewedDate();
        final boolean isAccepted   = timeCard.getAccepted();
        final long acceptedDate    = timeCard.getAcceptedDate();
        // warningsActive is numeric on the record, and only 1 counts as true.
        final boolean warningsActive = (timeCard.getWarningsActive() == 1);
        final boolean readyToSend    = timeCard.getReadyToSend();

        // The argument order must match the CyroLia constructor exactly. Adjacent values of
        // the same type would be swapped without any compile error.
        CyroLia cyroLia = new CyroLia(timeCardId, businessUnitId,
                               revision, date, foremanCode,
                               lastSyncDate, lastEditDate, shift,
                               isApproved, approvedDate,
                               isRejected, rejectionNote,
                               isReviewed, reviewedDate,
                               isAccepted, acceptedDate,
                               multiJobLinkGuid, timeCardGuid,
                               warningsActive, readyToSend);
        cyroLia.lastMyfieldSync = timeCard.getLastMyfieldSync();
        return cyroLia;
    }
}
