/*
 * Tells Room how to write one Incident back to the incident table. createQuery gives an UPDATE
 * that sets all 28 columns and finds the row by id, and bind copies the entity into the 29
 * placeholders in the same order. Nullable fields are checked first so a missing value becomes SQL
 * NULL. The four dates are turned into text by TypeConverters.formatInstant, and the two flags are
 * stored as 1 or 0. Room calls bind once per entity it updates, reusing the statement built from
 * createQuery.
 */
package app.dao;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import app.database.migrations.TypeConverters;
import app.model3.Incident;

public final class IncidentUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public final IncidentDaoImpl repository;
  public IncidentUpdateAdapter(IncidentDaoImpl repository, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
    super(mobileRoomDatabase_Impl);
    this.repository=repository;
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint failure stop this statement and undo its change. Placeholder 1
    // sets id and placeholder 29 matches it, so both take the same value and the row keeps its
    // key.
    return "UPDATE OR ABORT `incident` SET `id` = ?,`guid` = ?,`recorded_incident_guid` = ?,`request_id` = ?,`job_id` = ?,`location` = ?,`person_in_charge_id` = ?,`person_in_charge_phone` = ?,`person_in_charge_email` = ?,`person_most_familiar_id` = ?,`person_most_familiar_phone` = ?,`person_most_familiar_email` = ?,`recorded_gmt_date` = ?,`incident_gmt_date` = ?,`reported_gmt_date` = ?,`is_active` = ?,`ready_to_send` = ?,`sent_date` = ?,`business_unit_id` = ?,`recorder_id` = ?,`description` = ?,`notes` = ?,`address1` = ?,`address2` = ?,`city` = ?,`state` = ?,`zip` = ?,`country` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    final Incident entity = (Incident) obj;
    int _tmpVar;
    // Each nullable field is tested before binding, because passing a null Long to bindLong would
    // unbox it and throw NullPointerException; bindNull stores SQL NULL instead.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    if (entity.getGuid() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getGuid());
    }
    if (entity.getRecordedIncidentGuid() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getRecordedIncidentGuid());
    }
    if (entity.getRequestId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getRequestId());
    }
    if (entity.getJobId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getJobId());
    }
    if (entity.getLocation() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getLocation());
    }
    if (entity.getPersonInChargeId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getPersonInChargeId());
    }
    if (entity.getPersonInChargePhone() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getPersonInChargePhone());
    }
    if (entity.getPersonInChargeEmail() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getPersonInChargeEmail());
    }
    if (entity.getPersonMostFamiliarId() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getPersonMostFamiliarId());
    }
    if (entity.getPersonMostFamiliarPhone() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getPersonMostFamiliarPhone());
    }
    if (entity.getPersonMostFamiliarEmail() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getPersonMostFamiliarEmail());
    }
    // The converted text is tested, not the date itself, so what formatInstant returns for a
    // missing date decides whether NULL is stored. The same pattern repeats for the incident,
    // reported and sent dates.
    final String _tmp = TypeConverters.formatInstant(entity.getRecordedGmtDate());
    if (_tmp == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, _tmp);
    }
    final String _tmp_1 = TypeConverters.formatInstant(entity.getIncidentGmtDate());
    if (_tmp_1 == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, _tmp_1);
    }
    final String _tmp_2 = TypeConverters.formatInstant(entity.getReportedGmtDate());
    if (_tmp_2 == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, _tmp_2);
    }
    // Flags are stored as integers: true becomes 1 and false 0. _tmpVar is reused for both
    // is_active and ready_to_send.
    _tmpVar = entity.isActive() ? 1 : 0;
    statement.bindLong(16, _tmpVar);
    _tmpVar = entity.getReadyToSend() ? 1 : 0;
    statement.bindLong(17, _tmpVar);
    final String _tmp_3 = TypeConverters.formatInstant(entity.getSentDate());
    if (_tmp_3 == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, _tmp_3);
    }
    // The business unit id is bound with no null check, unlike the other ids, so getBusinessUnitId
    // must return a value.
    statement.bindLong(19, entity.getBusinessUnitId());
    if (entity.getRecorderId() == null) {
      statement.bindNull(20);
    } else {
      statement.bindLong(20, entity.getRecorderId());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getDescription());
    }
    // getNote fills the column named notes.
    if (entity.getNote() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.getNote());
    }
    if (entity.getAddress1() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.getAddress1());
    }
    if (entity.getAddress2() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.getAddress2());
    }
    if (entity.getCity() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.getCity());
    }
    if (entity.getState() == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, entity.getState());
    }
    if (entity.getZip() == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, entity.getZip());
    }
    if (entity.getCountry() == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, entity.getCountry());
    }
    // Placeholder 29 is the id in the WHERE clause. If it is NULL the update matches no row, since
    // id = NULL is never true in SQL.
    if (entity.getId() == null) {
      statement.bindNull(29);
    } else {
      statement.bindLong(29, entity.getId());
    }
  }
}
