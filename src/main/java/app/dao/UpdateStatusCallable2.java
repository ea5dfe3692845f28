/*
 * Executes the InspectionDao's shared update statement with type, 0, timestamp and guid bound,
 * inside a transaction, and returns Unit.INSTANCE once it has run. The statement is borrowed from
 * the shared holder and handed back after the transaction ends.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateStatusCallable2 implements Callable {
   public final InspectionDao dao;
   public final long timestamp;
   public final int type;
   public final String guid;

   public UpdateStatusCallable2(final InspectionDao dao, final int type, final long timestamp, final String guid) {
      this.dao = dao;
      this.type = type;
      this.timestamp = timestamp;
      this.guid = guid;
   }

   @Override
   public java.lang.Object call() {
      SharedSQLiteStatement _sharedStatement = this.dao.sharedStatement;
      RoomDatabase _db = this.dao.database;
      // acquire hands out the shared compiled statement, which must go back through release once
      // the work is done.
      SupportSQLiteStatement _stmt = _sharedStatement.acquire();
      // Bind positions must match the placeholders of sharedStatement. Position 2 is always bound
      // to 0, and guid is bound without a null check.
      _stmt.bindLong(1, (long)this.type);
      _stmt.bindLong(2, 0L);
      _stmt.bindLong(3, this.timestamp);
      _stmt.bindString(4, this.guid);

      Unit _result;
      try {
         _db.beginTransaction();

         try {
            // The count of affected rows is discarded, so zero matching rows still counts as
            // success.
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
         } finally {
            _db.endTransaction();
         }
      } finally {
         // The release comes after endTransaction in the outer finally, so the statement is handed
         // back whether the update commits or throws.
         _sharedStatement.release(_stmt);
      }

      return _result;
   }
}
