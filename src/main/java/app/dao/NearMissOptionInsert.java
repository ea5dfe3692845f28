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
    // nullif(?, 0) stores an ID of 0 as NULL. OR REPLACE overwrites any row whose key clashes.
    return "INSERT OR REPLACE INTO `NearMissOption` (`ID`,`Guid`,`Name`,`Type`,`IsActive`,`BusinessUnit`,`ItemOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
    final Attachment3 entity = (Attachment3) o;
    statement.t(1, entity.id);
    statement.f(2, entity.guid);
    statement.f(3, entity.name);
    // A null converters throws here; the type conversion itself is a static call.
    converters.getClass();
    statement.f(4, WorkRecordDao.nearMissOptionTypeToString(entity.type));
    statement.t(5, entity.isActive);
    statement.t(6, entity.businessUnit);
    statement.t(7, entity.itemOrder);
  }
}
