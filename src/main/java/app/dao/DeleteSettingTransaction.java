/*
 * Hands the stored ReadyToSend entity to incidentAttachmentUpdate3_12.handle inside a transaction
 * on the IncidentDaoImpl's __db, and returns Unit.INSTANCE after a successful run.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.model3.Incident;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSettingTransaction implements Callable {
   public final IncidentDaoImpl database;
   public final Incident.ReadyToSend entity;

   public DeleteSettingTransaction(final IncidentDaoImpl database, final Incident.ReadyToSend entity) {
      this.database = database;
      this.entity = entity;
   }

   @Override
   public java.lang.Object call() {
      RoomDatabase _db = this.database.__db;
      _db.beginTransaction();

      Unit _result;
      try {
         this.database.incidentAttachmentUpdate3_12.handle(this.entity);
         // Setting success only after handle returns means any exception from handle leaves
         // endTransaction to roll back, and nothing is returned.
         _db.setTransactionSuccessful();
         _result = Unit.INSTANCE;
      } finally {
         _db.endTransaction();
      }

      return _result;
   }
}
