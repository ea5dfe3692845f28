/*
 * Room update adapter that rewrites only the date and modified columns of the recorded_form row
 * matching a RecordedForm.DateEntry's recordId; UPDATE OR ABORT makes a constraint conflict fail
 * the statement instead of replacing rows.
 */
package app.dao;

import app.converters.DateConverter;
import app.model3.RecordedForm;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class RecordedFormDateUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public final FormDaoImpl database;

  public RecordedFormDateUpdateAdapter(FormDaoImpl formDaoImpl, MobileRoomDatabase_Impl
      mobileRoomDatabase_Impl) {
    super(mobileRoomDatabase_Impl);
    this.database = formDaoImpl;
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `recorded_form` SET `id` = ?,`date` = ?,`modified` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
    RecordedForm.DateEntry entity = (RecordedForm.DateEntry) obj;
    statement.bindLong(1, entity.recordId);
    // When DateConverter.toTimestamp returns null, SQL NULL is bound, which clears the column
    // rather than keeping the old value.
    Long toTimestamp = DateConverter.toTimestamp(entity.timestamp);
    if (toTimestamp == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, toTimestamp);
    }
    toTimestamp = DateConverter.toTimestamp(entity.modified);
    if (toTimestamp == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, toTimestamp);
    }
    statement.bindLong(4, entity.recordId);
  }
}
