/*
 * Passes the stored Module to the FormDaoImpl's deleteSectionAdapter.e inside a transaction on its
 * database, returning Unit.INSTANCE once that call has completed.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.model3.Feature;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteTypeTransaction implements Callable {
   public final FormDaoImpl database;
   public final Feature.Module entity;

   public DeleteTypeTransaction(final FormDaoImpl database, final Feature.Module entity) {
      this.database = database;
      this.entity = entity;
   }

   @Override
   public java.lang.Object call() {
      RoomDatabase _db = this.database.database;
      _db.beginTransaction();

      Unit _result;
      try {
         this.database.deleteSectionAdapter.e(this.entity);
         // Only a normal return from e reaches this mark; on an exception endTransaction rolls
         // back and the exception propagates.
         _db.setTransactionSuccessful();
         _result = Unit.INSTANCE;
      } finally {
         _db.endTransaction();
      }

      return _result;
   }
}
