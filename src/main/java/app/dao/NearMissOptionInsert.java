/*
 * Inserts or replaces NearMissOption rows, binding seven columns from an Attachment3 value and
 * turning its type into text through WorkRecordDao.
 */
package app.dao;

import app.model3.Attachment3;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class NearMissOptionInsert extends androidx.room.EntityInsertionAdapter {
  public final WorkRecordDao converters;

  public NearMissOptionInsert(final WorkRecordDao converters,
      final MobileRoomDatabase_Impl db) {
    super(db);
    this.converters = converters;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an ID of 0 into NULL, so an entity with id 0 is inserted without an
    // explicit ID; OR REPLACE replaces a row that clashes on a unique key instead of failing.
    return "INSERT OR REPLACE INTO `NearMissOption` (`ID`,`Guid`,`Name`,`Type`,`IsActive`,`BusinessUnit`,`ItemOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
    final Attachment3 entity = (Attachment3) o;
    statement.bindLong(1, entity.id);
    statement.bindString(2, entity.guid);
    statement.bindString(3, entity.name);
    // getClass() throws if converters is null, before the static type conversion runs.
    converters.getClass();
    statement.bindString(4, WorkRecordDao.nearMissOptionTypeToString(entity.type));
    statement.bindLong(5, entity.isActive);
    statement.bindLong(6, entity.businessUnit);
    statement.bindLong(7, entity.itemOrder);
  }
}
