/*
 * Hands the stored Note to the IncidentDaoImpl's attachmentInsertion.e within one transaction on
 * __db, returning Unit.INSTANCE when that call completes without throwing.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.model3.Incident;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteOptionTransaction implements Callable {
   public final IncidentDaoImpl database;
   public final Incident.Note option;

   public DeleteOptionTransaction(final IncidentDaoImpl database, final Incident.Note option) {
      this.database = database;
      this.option = option;
   }

   @Override
   public java.lang.Object call() {
      RoomDatabase _db = this.database.__db;
      _db.beginTransaction();

      Unit _result;
      try {
         this.database.attachmentInsertion.e(this.option);
         // The commit mark comes after e, so an exception from e makes endTransaction roll back
         // and propagates without a result.
         _db.setTransactionSuccessful();
         _result = Unit.INSTANCE;
      } finally {
         _db.endTransaction();
      }

      return _result;
   }
}
