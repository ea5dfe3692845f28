/*
 * Room update adapter that writes every column of one recorded_form row from a RecordedForm,
 * finding the row by its id; with UPDATE OR ABORT a constraint violation aborts the statement.
 */
package app.dao;

import app.converters.DateConverter;
import app.model3.RecordedForm;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class RecordedFormUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public final FormDaoImpl database;

  public RecordedFormUpdateAdapter(FormDaoImpl formDaoImpl, MobileRoomDatabase_Impl
      mobileRoomDatabase_Impl) {
    super(mobileRoomDatabase_Impl);
    this.database = formDaoImpl;
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `recorded_form` SET `id` = ?,`guid` = ?,`job_id` = ?,`form_id` = ?,`date` = ?,`modified` = ?,`sent` = ?,`local_file_uri` = ?,`remote_file_url` = ?,`is_signed` = ?,`ready_to_send` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    RecordedForm entity = (RecordedForm) obj;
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
    // Job and form ids are bound as plain longs with no null branch.
    statement.bindLong(3, entity.getJobId());
    statement.bindLong(4, entity.getFormId());
    // Date, modified and sent each go through DateConverter.toTimestamp and are bound as integers,
    // or as NULL when the converter returns null.
    Long toTimestamp = DateConverter.toTimestamp(entity.getDate());
    if (toTimestamp == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, toTimestamp);
    }
    toTimestamp = DateConverter.toTimestamp(entity.getModified());
    if (toTimestamp == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, toTimestamp);
    }
    toTimestamp = DateConverter.toTimestamp(entity.getSent());
    if (toTimestamp == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, toTimestamp);
    }
    if (entity.getLocalFileUri() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getLocalFileUri());
    }
    if (entity.getRemoteFileUrl() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getRemoteFileUrl());
    }
    // isSigned and readyToSend are stored as 1 or 0.
    statement.bindLong(10, entity.isSigned() ? 1 : 0);
    statement.bindLong(11, entity.getReadyToSend() ? 1 : 0);
    // The WHERE id comes from the same getter as placeholder 1; a null id binds NULL, and because
    // id = NULL is never true in SQL, a form with no id updates no rows.
    if (entity.getId() == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, entity.getId());
    }
  }
}
