/*
 * Supplies Room's update statement and binding for either a meeting_employee or an
 * ixnotia_week_signature row. Each statement rewrites every listed column, including the key, and
 * picks the row to change with a trailing WHERE on that key. bind therefore writes the id twice:
 * once as the first SET value and again as the last placeholder.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.MeetingEmployee;
import app.model3.CyroLiaWeekSignature;
/**
 * updateKind picks the table: 0 updates meeting_employee with MeetingEmployee values, and any
 * other value updates ixnotia_week_signature with CyroLiaWeekSignature values. createQuery
 * and bind branch on the same field, so the value passed in must match that kind or the cast
 * fails.
 */
public final class UpdateStatementAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public final int updateKind;

  public UpdateStatementAdapter(RoomDatabase database, int updateKind) {
    super(database);
    this.updateKind = updateKind;
  }

  @Override
  public String createQuery() {
    switch (this.updateKind) {
      case 0:
        // OR IGNORE leaves a meeting_employee row unchanged if the new values break a unique
        // constraint. The week signature's OR REPLACE instead deletes the clashing rows and then
        // applies the update.
        return "UPDATE OR IGNORE `meeting_employee` SET `_id` = ?,`employee_id` = ?,`meeting_id` = ?,`attended` = ?,`on_site` = ?,`signature_uri` = ? WHERE `_id` = ?";
      default:
        return "UPDATE OR REPLACE `ixnotia_week_signature` SET `ID` = ?,`employee_id` = ?,`foreman_code` = ?,`content_uri` = ?,`storage_url` = ?,`begin_date` = ?,`end_date` = ?,`last_sync_date` = ?,`last_edit_date` = ?,`non_tagged_hours` = ?,`tagged_hours` = ?,`ready_to_send` = ?,`is_current` = ? WHERE `ID` = ?";
    }
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object value) {
    switch (this.updateKind) {
      case 0:
        {
          final MeetingEmployee entity = (MeetingEmployee) value;
          // A null id binds NULL both in SET and in the WHERE clause, and since = NULL is never
          // true in SQL, the update then matches no row.
          if(entity.getId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindLong(1, entity.getId());
          }
          statement.bindLong(2, entity.getEmployeeId());
          statement.bindLong(3, entity.getMeetingId());
          // attended and on_site are stored as 1 or 0.
          final int _tmp;
          _tmp = entity.getAttended() ? 1 : 0;
          statement.bindLong(4, _tmp);
          final int _tmp_1;
          _tmp_1 = entity.getOnSite() ? 1 : 0;
          statement.bindLong(5, _tmp_1);
          if(entity.getSignatureUri() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, entity.getSignatureUri());
          }
          // Placeholder 7 is the WHERE key; it repeats the id from placeholder 1, so the key
          // itself is left unchanged.
          if(entity.getId() == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, entity.getId());
          }
          break;
        }
      default:
        {
          final CyroLiaWeekSignature entity = (CyroLiaWeekSignature) value;
          if(entity.getId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindLong(1, entity.getId());
          }
          statement.bindLong(2, entity.getEmployeeId());
          statement.bindString(3, entity.getForemanCode());
          statement.bindString(4, entity.getContentUri());
          if(entity.getStorageUrl() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, entity.getStorageUrl());
          }
          // begin_date and end_date are bound as strings, while last_sync_date and last_edit_date
          // go in as longs.
          statement.bindString(6, entity.getBeginDate());
          statement.bindString(7, entity.getEndDate());
          statement.bindLong(8, entity.getLastSyncDate());
          statement.bindLong(9, entity.getLastEditDate());
          // Both hour totals are strings and may be NULL.
          if(entity.getNonTaggedHours() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, entity.getNonTaggedHours());
          }
          if(entity.getTaggedHours() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, entity.getTaggedHours());
          }
          final int _tmp_2;
          _tmp_2 = entity.isReadyToSend() ? 1 : 0;
          statement.bindLong(12, _tmp_2);
          final int _tmp_3;
          _tmp_3 = entity.isCurrent() ? 1 : 0;
          statement.bindLong(13, _tmp_3);
          // Placeholder 14 feeds WHERE `ID` = ? and repeats the id bound at 1, so id 12 rewrites
          // row 12 and keeps its ID as 12.
          if(entity.getId() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, entity.getId());
          }
          break;
        }
    }
  }
}
