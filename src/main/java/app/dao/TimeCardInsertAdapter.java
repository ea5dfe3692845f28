/*
 * Room insertion adapter that writes one time card entity into the ixnotia table, binding each
 * field to its placeholder and turning the sync status into text through the owning DAO. INSERT OR
 * ABORT means a row that breaks a key or unique constraint makes the insert fail with an exception
 * instead of replacing or skipping a row.
 */
package app.dao;

import app.model3.CyroLia;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

/**
 * Inserts one CyroLia. The 28 placeholders follow the column list order, so adding a column
 * means changing both the SQL and every later index.
 */
public final class TimeCardInsertAdapter extends androidx.room.EntityInsertionAdapter {
  /**
   * The owning DAO, passed to TimeCardDaoImpl.syncStatusToString when the last column is bound.
   */
  public final TimeCardDaoImpl database;

  public TimeCardInsertAdapter(TimeCardDaoImpl timeCardDaoImpl, MobileRoomDatabase_Impl
      mobileRoomDatabase_Impl) {
    super(mobileRoomDatabase_Impl);
    this.database = timeCardDaoImpl;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR ABORT INTO `ixnotia` (`_id`,`business_unit_id`,`revision`,`date`,`foreman_code`,`last_sync_date`,`last_edit_date`,`ready_to_send`,`shift`,`is_approved`,`approved_by_id`,`approved_date`,`is_reviewed`,`reviewed_by_id`,`reviewed_date`,`is_accepted`,`accepted_by_id`,`accepted_date`,`is_rejected`,`rejected_by_id`,`rejected_date`,`rejection_note`,`warnings_active`,`multijob_link_guid`,`local_only_guid`,`server_guid`,`last_myfield_sync`,`myfield_sync_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    CyroLia entity = (CyroLia) obj;
    if (entity.get_id() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.get_id());
    }
    statement.bindLong(2, entity.getBusinessUnitId());
    statement.bindLong(3, entity.getRevision());
    // Date and foreman code are bound as text with no null branch, so both must be present.
    statement.bindString(4, entity.getDate());
    statement.bindString(5, entity.getForemanCode());
    // last_sync_date, last_edit_date and the approved, reviewed, accepted and rejected dates are
    // bound with bindLong and no null branch, so they are never stored as NULL.
    statement.bindLong(6, entity.getLastSyncDate());
    statement.bindLong(7, entity.getLastEditDate());
    statement.bindLong(8, entity.getReadyToSend() ? 1 : 0);
    statement.bindLong(9, entity.getShift());
    // Each review state is a flag stored as 1 or 0, followed by its optional by-id, which is NULL
    // when unset, and its date: approved at 10 to 12, reviewed at 13 to 15, accepted at 16 to 18
    // and rejected at 19 to 21.
    statement.bindLong(10, entity.getApproved() ? 1 : 0);
    if (entity.getApprovedById() == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, entity.getApprovedById());
    }
    statement.bindLong(12, entity.getApprovedDate());
    statement.bindLong(13, entity.getReviewed() ? 1 : 0);
    if (entity.getReviewedById() == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, entity.getReviewedById());
    }
    statement.bindLong(15, entity.getReviewedDate());
    statement.bindLong(16, entity.getAccepted() ? 1 : 0);
    if (entity.getAcceptedById() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, entity.getAcceptedById());
    }
    statement.bindLong(18, entity.getAcceptedDate());
    statement.bindLong(19, entity.getRejected() ? 1 : 0);
    if (entity.getRejectedById() == null) {
      statement.bindNull(20);
    } else {
      statement.bindLong(20, entity.getRejectedById());
    }
    statement.bindLong(21, entity.getRejectedDate());
    if (entity.getRejectionNote() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.getRejectionNote());
    }
    statement.bindLong(23, entity.getWarningsActive());
    if (entity.getMultiJobLinkGuid() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.getMultiJobLinkGuid());
    }
    // The entity's getGuid value goes into local_only_guid, while server_guid comes from
    // getServerGuid; either may be NULL.
    if (entity.getGuid() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.getGuid());
    }
    if (entity.getServerGuid() == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, entity.getServerGuid());
    }
    statement.bindLong(27, entity.getLastMyfieldSync());
    // The sync status is stored as the string that syncStatusToString returns when called with
    // this adapter's DAO.
    statement.bindString(28, TimeCardDaoImpl.syncStatusToString(this.database, entity.getMyFieldSyncStatus()));
  }
}
