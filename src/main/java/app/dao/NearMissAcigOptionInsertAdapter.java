/*
 * Binds an AcigOption to an INSERT OR REPLACE into NearMissAcigOption, so a conflicting row is
 * overwritten. Its type is written as text through WorkRecordDao.acigCategoryToString, and the
 * numeric fields are widened to long.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.AcigOption;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class NearMissAcigOptionInsertAdapter extends EntityInsertionAdapter {
   public final WorkRecordDao converter;

   public NearMissAcigOptionInsertAdapter(final WorkRecordDao converter, final MobileRoomDatabase_Impl database) {
      super(database);
      this.converter = converter;
   }

   @Override
   public String createQuery() {
      // nullif turns an id of 0 into NULL while any other id is written as given; for example, id
      // 0 gives NULL and id 7 gives 7.
      return "INSERT OR REPLACE INTO `NearMissAcigOption` (`ID`,`Value`,`Option`,`ItemOrder`,`Type`,`IsActive`,`BusinessUnit`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
   }

   @Override
   public void bind(final SupportSQLiteStatement statement, final Object value) {
      AcigOption option = (AcigOption)value;
      statement.bindLong(1, option.id);
      statement.bindLong(2, (long)option.value);
      statement.bindString(3, option.option);
      statement.bindLong(4, (long)option.itemOrder);
      // The getClass result is unused and only throws if converter is null; acigCategoryToString
      // is called statically.
      this.converter.getClass();
      statement.bindString(5, WorkRecordDao.acigCategoryToString(option.type));
      statement.bindLong(6, (long)option.isActive);
      statement.bindLong(7, (long)option.businessUnit);
   }
}
