/*
 * Binds a CyroLia object to a full-row UPDATE OR ABORT on ixnotia, whose 29th placeholder selects
 * the row by _id. Approval, review, acceptance and rejection each take a flag, a nullable person
 * id and a date, and the sync status is converted to text before it is bound.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.CyroLia;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

/**
 * Rewrites every column of a ixnotia row matched by _id. It holds the DAO so the sync status
 * can be converted.
 */
public final class TimeCardUpdater extends EntityDeletionOrUpdateAdapter {
    /**
     * The DAO that built this updater; bind passes it to TimeCardDaoImpl.syncStatusToString to
     * produce the stored text of the sync status.
     */
    public final TimeCardDaoImpl converters;

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // The twenty-eight SET placeholders match the columns in order, and the final one belongs
        // to WHERE. OR ABORT fails the statement on a constraint conflict rather than replacing a
        // row.
        return "UPDATE OR ABORT `ixnotia` SET `_id` = ?,`business_unit_id` = ?,`revision` = ?,`date` = ?,`foreman_code` = ?,`last_sync_date` = ?,`last_edit_date` = ?,`ready_to_send` = ?,`shift` = ?,`is_approved` = ?,`approved_by_id` = ?,`approved_date` = ?,`is_reviewed` = ?,`reviewed_by_id` = ?,`reviewed_date` = ?,`is_accepted` = ?,`accepted_by_id` = ?,`accepted_date` = ?,`is_rejected` = ?,`rejected_by_id` = ?,`rejected_date` = ?,`rejection_note` = ?,`warnings_active` = ?,`multijob_link_guid` = ?,`local_only_guid` = ?,`server_guid` = ?,`last_myfield_sync` = ?,`myfield_sync_status` = ? WHERE `_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        CyroLia cyroLia = (CyroLia) obj;
        Long id = cyroLia.get_id();
        if (id == null) {
            c.bindNull(1);
        } else {
            c.bindLong(1, id.longValue());
        }
        // business_unit_id, revision, date, foreman_code and the sync and edit dates are bound
        // without null branches, so the object must carry them.
        c.bindLong(2, cyroLia.getBusinessUnitId());
        c.bindLong(3, cyroLia.getRevision());
        c.bindString(4, cyroLia.getDate());
        c.bindString(5, cyroLia.getForemanCode());
        c.bindLong(6, cyroLia.getLastSyncDate());
        c.bindLong(7, cyroLia.getLastEditDate());
        c.bindLong(8, cyroLia.getReadyToSend() ? 1L : 0L);
        c.bindLong(9, cyroLia.getShift());
        // Each status group follows one layout: the flag as 1 or 0, then the person id or NULL,
        // then the date as a plain long even when the flag is false.
        c.bindLong(10, cyroLia.getApproved() ? 1L : 0L);
        Long approvedById = cyroLia.getApprovedById();
        if (approvedById == null) {
            c.bindNull(11);
        } else {
            c.bindLong(11, approvedById.longValue());
        }
        c.bindLong(12, cyroLia.getApprovedDate());
        c.bindLong(13, cyroLia.getReviewed() ? 1L : 0L);
        Long reviewedById = cyroLia.getReviewedById();
        if (reviewedById == null) {
            c.bindNull(14);
        } else {
            c.bindLong(14, reviewedById.longValue());
        }
        c.bindLong(15, cyroLia.getReviewedDate());
        c.bindLong(16, cyroLia.getAccepted() ? 1L : 0L);
        Long acceptedById = cyroLia.getAcceptedById();
        if (acceptedById == null) {
            c.bindNull(17);
        } else {
            c.bindLong(17, acceptedById.longValue());
        }
        c.bindLong(18, cyroLia.getAcceptedDate());
        c.bindLong(19, cyroLia.getRejected() ? 1L : 0L);
        Long rejectedById = cyroLia.getRejectedById();
        if (rejectedById == null) {
            c.bindNull(20);
        } else {
            c.bindLong(20, rejectedById.longValue());
        }
        c.bindLong(21, cyroLia.getRejectedDate());
        String rejectionNote = cyroLia.getRejectionNote();
        if (rejectionNote == null) {
            c.bindNull(22);
        } else {
            c.bindString(22, rejectionNote);
        }
        c.bindLong(23, cyroLia.getWarningsActive());
        String multijobLinkGuid = cyroLia.getMultiJobLinkGuid();
        if (multijobLinkGuid == null) {
            c.bindNull(24);
        } else {
            c.bindString(24, multijobLinkGuid);
        }
        // The local_only_guid column is filled from getGuid, not from a getter with the same name,
        // while server_guid comes from getServerGuid.
        String localOnlyGuid = cyroLia.getGuid();
        if (localOnlyGuid == null) {
            c.bindNull(25);
        } else {
            c.bindString(25, localOnlyGuid);
        }
        String serverGuid = cyroLia.getServerGuid();
        if (serverGuid == null) {
            c.bindNull(26);
        } else {
            c.bindString(26, serverGuid);
        }
        c.bindLong(27, cyroLia.getLastMyfieldSync());
        // syncStatusToString is static but takes the DAO instance, and its result is bound without
        // a null check.
        c.bindString(28, TimeCardDaoImpl.syncStatusToString(converters, cyroLia.getMyFieldSyncStatus()));
        // A null _id makes the WHERE clause compare against NULL, which matches no row, so the
        // update changes nothing.
        Long whereId = cyroLia.get_id();
        if (whereId == null) {
            c.bindNull(29);
        } else {
            c.bindLong(29, whereId.longValue());
        }
    }

    public TimeCardUpdater(TimeCardDaoImpl impl, MobileRoomDatabase_Impl roomDatabase) {
        super(roomDatabase);
        this.converters = impl;
    }
}
