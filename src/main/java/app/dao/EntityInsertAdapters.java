/*
 * Turns one of four record types into a single-row SQL insert for Room, with each adapter instance
 * tied to one table by the kind fixed at construction. Room takes the statement text from
 * createQuery and then calls bind with each value before running it. Both methods therefore switch
 * on the same insertKind, and each branch's bind calls must match its placeholder list column for
 * column. Three of the statements abort on a key or constraint conflict, while the
 * observation_photo one silently skips the clashing row.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.CodedEntity;
import app.model3.MaterialEntry;
import app.model3.ObservationPhoto;

/**
 * insertKind picks the target: 0 writes AddDiaryNoteIndex values to EntityNoteIndex, 1 writes
 * MaterialEntry, 2 writes ObservationPhoto to observation_photo, and any other value writes
 * CodedEntity to Job. createQuery and bind must take the same branch, or the cast in bind fails.
 */
public final class EntityInsertAdapters extends EntityInsertionAdapter<Object> {
  /**
   * Set once in the constructor and read on every createQuery and bind call, so one instance keeps
   * writing the same table.
   */
  public final int insertKind;

  public EntityInsertAdapters(RoomDatabase database, int insertKind) {
    super(database);
    this.insertKind = insertKind;
  }

  @Override
  public String createQuery() {
    switch (this.insertKind) {
      case 0:
        return "INSERT OR ABORT INTO `EntityNoteIndex` (`EntityTypeID`,`EntityRecordID`,`NoteIndexPhraseGUID`,`Note`,`DateTimeStamp`,`JobID`) VALUES (?,?,?,?,?,?)";
      case 1:
        return "INSERT OR ABORT INTO `MaterialEntry` (`_id`,`job_id`,`date`,`material_template_id`,`cost_code_id`,`cost_code_tag_guid`,`vendor_id`,`loads`,`received`,`installed`,`t_and_m`,`purchase_order`,`note`,`reference_number`,`on_site`,`number_of_people`,`on_site_hours`,`stamp`,`revision`,`last_edit_time_stamp`,`last_sync_time_stamp`,`ready_to_send`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 2:
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite can assign the key if _id is an
        // integer primary key; an id of 42 is stored as 42. The Job statement uses the same
        // pattern for ID.
        return "INSERT OR IGNORE INTO `observation_photo` (`_id`,`observation_id`,`photo_uri`,`photo_upload_url`,`sync_time_stamp`) VALUES (nullif(?, 0),?,?,?,?)";
      default:
        return "INSERT OR ABORT INTO `Job` (`ID`,`AccountingCode`,`BusinessUnitID`,`Code`,`Description`,`RecentlySelected`,`DateTimeStamp`,`IsActive`,`IsSafety`,`SyncTimestamp`,`Guid`,`MasterGuid`,`startOfPayweek`,`Latitude`,`Longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object value) {
    // Placeholders are numbered from 1 and filled by position, so the Nth bind call sets the Nth
    // column listed in createQuery whatever the getter is called; adding or removing a column
    // means renumbering every later call in that branch.
    switch (this.insertKind) {
      case 0:
        {
          final AddDiaryNoteIndex entity = (AddDiaryNoteIndex) value;
          statement.bindLong(1, entity.getEntityTypeID());
          statement.bindLong(2, entity.getEntityRecordID());
          statement.bindString(3, entity.getNoteIndexPhraseGUID());
          statement.bindString(4, entity.getNote());
          statement.bindLong(5, entity.getDateTimeStamp());
          statement.bindLong(6, entity.getJobID());
          break;
        }
      case 1:
        {
          final MaterialEntry entity = (MaterialEntry) value;
          // Each nullable boxed field is checked first and written as SQL NULL when absent,
          // because passing null to bindLong or bindDouble would fail when Java unboxes it.
          if(entity.get_id() == null) {
            statement.bindNull(1);
          } else {
            statement.bindLong(1, entity.get_id());
          }
          statement.bindLong(2, entity.getJobId());
          statement.bindString(3, entity.getDate());
          statement.bindLong(4, entity.getMaterialTemplateId());
          if(entity.getCostCodeId() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, entity.getCostCodeId());
          }
          if(entity.getCostCodeTagGuid() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, entity.getCostCodeTagGuid());
          }
          if(entity.getVendorId() == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, entity.getVendorId());
          }
          if(entity.getLoads() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, entity.getLoads());
          }
          if(entity.getReceived() == null) {
            statement.bindNull(9);
          } else {
            // received, installed and on_site_hours (index 17) are bound as doubles; the other
            // numeric fields go in as longs.
            statement.bindDouble(9, entity.getReceived());
          }
          if(entity.getInstalled() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, entity.getInstalled());
          }
          if(entity.getTAndM() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, entity.getTAndM());
          }
          if(entity.getPurchaseOrder() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, entity.getPurchaseOrder());
          }
          statement.bindString(13, entity.getNote());
          if(entity.getReferenceNumber() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, entity.getReferenceNumber());
          }
          statement.bindLong(15, entity.getOnSite());
          if(entity.getNumberOfPeople() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, entity.getNumberOfPeople());
          }
          if(entity.getOnSiteHours() == null) {
            statement.bindNull(17);
          } else {
            statement.bindDouble(17, entity.getOnSiteHours());
          }
          if(entity.getStamp() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, entity.getStamp());
          }
          // The last four columns, revision through ready_to_send, are bound without a null check,
          // like job_id and on_site.
          statement.bindLong(19, entity.getRevision());
          statement.bindLong(20, entity.getLastEditTimeStamp());
          statement.bindLong(21, entity.getLastSyncTimeStamp());
          statement.bindLong(22, entity.getReadyToSend());
          break;
        }
      case 2:
        {
          final ObservationPhoto entity = (ObservationPhoto) value;
          // getId reaches the nullif(?, 0) placeholder; getMeetingId fills observation_id.
          statement.bindLong(1, entity.getId());
          statement.bindLong(2, entity.getMeetingId());
          statement.bindString(3, entity.getPhotoUri());
          if(entity.getPhotoUploadUrl() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, entity.getPhotoUploadUrl());
          }
          if(entity.getSyncTimeStamp() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, entity.getSyncTimeStamp());
          }
          break;
        }
      default:
        {
          // Fifteen values fill the fifteen Job columns strictly in order, so getDescription lands
          // in AccountingCode and getParentId in BusinessUnitID.
          final CodedEntity entity = (CodedEntity) value;
          statement.bindLong(1, entity.getId());
          if(entity.getDescription() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, entity.getDescription());
          }
          statement.bindLong(3, entity.getParentId());
          statement.bindString(4, entity.getCode());
          if(entity.getName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, entity.getName());
          }
          final int _tmp;
          // The three boolean fields are stored as integers, 1 for true and 0 for false, in
          // columns 6, 8 and 9.
          _tmp = entity.isActive() ? 1 : 0;
          statement.bindLong(6, _tmp);
          if(entity.getRevision() == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, entity.getRevision());
          }
          final int _tmp_1;
          _tmp_1 = entity.isDeleted() ? 1 : 0;
          statement.bindLong(8, _tmp_1);
          final int _tmp_2;
          _tmp_2 = entity.isDirty() ? 1 : 0;
          statement.bindLong(9, _tmp_2);
          if(entity.getLastModifiedTime() == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, entity.getLastModifiedTime());
          }
          statement.bindString(11, entity.getGuid());
          statement.bindString(12, entity.getMasterGuid());
          statement.bindLong(13, entity.getVersion());
          // getWeight and getRatio fill Latitude and Longitude as doubles.
          statement.bindDouble(14, entity.getWeight());
          statement.bindDouble(15, entity.getRatio());
          break;
        }
    }
  }
}
