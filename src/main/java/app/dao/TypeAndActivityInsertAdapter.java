/*
 * Serves as Room's insert adapter for either meeting_type or JHARecordedActivity rows, chosen once
 * by the kind passed to the constructor. Room takes the statement text from createQuery and fills
 * its placeholders through bind for each value. Both methods switch on the same field, so the
 * value must be the type of that branch or the cast throws ClassCastException. On a conflict the
 * two tables differ: a meeting type whose key already exists is skipped, while a recorded activity
 * replaces the existing row.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.JHARecordedActivity;
import app.model3.MeetingType;

public final class TypeAndActivityInsertAdapter extends EntityInsertionAdapter<Object> {
  /**
   * 0 selects meeting_type with MeetingType values; any other number selects JHARecordedActivity.
   */
  public final int activityInsertKind;

  public TypeAndActivityInsertAdapter(RoomDatabase database, int activityInsertKind) {
    super(database);
    this.activityInsertKind = activityInsertKind;
  }

  @Override
  public String createQuery() {
    switch (this.activityInsertKind) {
      case 0:
        return "INSERT OR IGNORE INTO `meeting_type` (`guid`,`name`,`business_unit_id`,`is_active`,`is_free`,`is_training`) VALUES (?,?,?,?,?,?)";
      default:
        // OR REPLACE deletes any row that clashes on a unique or primary key before inserting, so
        // saving an activity with an existing ID overwrites that row.
        return "INSERT OR REPLACE INTO `JHARecordedActivity` (`ID`,`guid`,`ActivityTemplateId`,`JobId`,`BusinessUnitId`,`Revision`,`Date`,`SentDate`,`ShowSteps`,`ShowHazards`,`ShowControls`,`Name`,`Notes`,`FormName`,`LocationNote`,`ScopeOfWorkNote`,`SupervisorNote`,`TaskNote`,`Format`,`ReadyToSend`,`PdfUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object value) {
    switch (this.activityInsertKind) {
      case 0:
        {
          final MeetingType entity = (MeetingType) value;
          statement.bindString(1, entity.getGuid());
          statement.bindString(2, entity.getName());
          statement.bindLong(3, entity.getBusinessUnitId());
          // is_active, is_free and is_training store 1 for true and 0 for false.
          final int _tmp;
          _tmp = entity.getMeetingTypeIsActive() ? 1 : 0;
          statement.bindLong(4, _tmp);
          final int _tmp_1;
          _tmp_1 = entity.getMeetingTypeIsFree() ? 1 : 0;
          statement.bindLong(5, _tmp_1);
          final int _tmp_2;
          _tmp_2 = entity.getMeetingTypeIsTraining() ? 1 : 0;
          statement.bindLong(6, _tmp_2);
          break;
        }
      default:
        {
          final JHARecordedActivity entity = (JHARecordedActivity) value;
          // Only ID, guid and PdfUrl are checked for null; every other field, including the seven
          // note strings, is bound directly.
          if(entity.getId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindLong(1, entity.getId());
          }
          if(entity.getGuid() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, entity.getGuid());
          }
          statement.bindLong(3, entity.getActivityTemplateId());
          statement.bindLong(4, entity.getJobId());
          statement.bindLong(5, entity.getBusinessUnitId());
          statement.bindLong(6, entity.getRevision());
          // Date and SentDate go in as longs with no conversion.
          statement.bindLong(7, entity.getDate());
          statement.bindLong(8, entity.getSentDate());
          final int _tmp_3;
          // The four flags, in columns 9 to 11 and 20, store 1 for true and 0 for false.
          _tmp_3 = entity.getShowSteps() ? 1 : 0;
          statement.bindLong(9, _tmp_3);
          final int _tmp_4;
          _tmp_4 = entity.getShowHazards() ? 1 : 0;
          statement.bindLong(10, _tmp_4);
          final int _tmp_5;
          _tmp_5 = entity.getShowControls() ? 1 : 0;
          statement.bindLong(11, _tmp_5);
          statement.bindString(12, entity.getName());
          statement.bindString(13, entity.getNotes());
          statement.bindString(14, entity.getFormName());
          statement.bindString(15, entity.getLocationNote());
          statement.bindString(16, entity.getScopeOfWorkNote());
          statement.bindString(17, entity.getSupervisorNote());
          statement.bindString(18, entity.getTaskNote());
          statement.bindLong(19, entity.getFormat());
          final int _tmp_6;
          _tmp_6 = entity.getReadyToSend() ? 1 : 0;
          statement.bindLong(20, _tmp_6);
          if(entity.getPdfUrl() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, entity.getPdfUrl());
          }
          break;
        }
    }
  }
}
