/*
 * Supplies the insert statement and the binding for a NearMiss row, which Room runs once per
 * value. The 22 bind calls fill the 22 placeholders in the column order of createQuery, and a
 * conflict on any key or constraint aborts the insert.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.NearMiss;

public final class NearMissInsertAdapter extends EntityInsertionAdapter<NearMiss> {
  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `near_miss` (`id`,`business_unit_id`,`job_id`,`description`,`location_description`,`latitude`,`longitude`,`type_guid`,`severity_guid`,`probability_guid`,`exposure_guid`,`unsafe_act_guid`,`condition_guid`,`equipment_issue_guid`,`corrective_action_guid`,`corrective_action_note`,`trade_id`,`category_id`,`commitment_id`,`is_sif`,`last_edit_timestamp`,`last_sync_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, NearMiss value) {
    // Only id, the trade, category and commitment values, and isSif are checked for null; every
    // string and both coordinates are bound directly.
    if(value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getId());
    }
    statement.bindLong(2, value.getBusinessUnitId());
    statement.bindLong(3, value.getJobId());
    statement.bindString(4, value.getDescription());
    statement.bindString(5, value.getLocationDescription());
    // Latitude and longitude are the only doubles in the row.
    statement.bindDouble(6, value.getLatitude());
    statement.bindDouble(7, value.getLongitude());
    statement.bindString(8, value.getTypeGuid());
    statement.bindString(9, value.getSeverityGuid());
    statement.bindString(10, value.getProbabilityGuid());
    statement.bindString(11, value.getExposureGuid());
    statement.bindString(12, value.getUnsafeActGuid());
    statement.bindString(13, value.getConditionGuid());
    statement.bindString(14, value.getEquipmentIssueGuid());
    statement.bindString(15, value.getCorrectiveActionGuid());
    statement.bindString(16, value.getCorrectiveActionNote());
    if(value.getTradeValue() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, value.getTradeValue());
    }
    if(value.getCategoryValue() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, value.getCategoryValue());
    }
    if(value.getCommitmentValue() == null) {
      statement.bindNull(19);
    } else {
      statement.bindLong(19, value.getCommitmentValue());
    }
    // isSif has three states: true binds 1, false binds 0 and null binds SQL NULL, so is_sif can
    // tell a missing answer from false.
    final Integer _tmp;
    final Boolean _tmpIsSif;
    _tmpIsSif = value.isSif();
    if(_tmpIsSif == null) {
      _tmp = null;
    } else {
      _tmp = (_tmpIsSif) ? (1) : (0);
    }
    if(_tmp == null) {
      statement.bindNull(20);
    } else {
      statement.bindLong(20, _tmp);
    }
    // Both timestamps are bound as plain longs with no conversion.
    statement.bindLong(21, value.getLastEditTimestamp());
    statement.bindLong(22, value.getLastSyncTimestamp());
  }

  public NearMissInsertAdapter(RoomDatabase database) {
    super(database);
  }
}
