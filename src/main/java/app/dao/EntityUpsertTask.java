package app.dao;

import java.util.concurrent.Callable;

public final class EntityUpsertTask implements Callable {
   public final InspectionDao inspectionDao;
   public final app.model3.InspectionSignature signature;

   public EntityUpsertTask(InspectionDao inspectionDao, app.model3.InspectionSignature signature) {
      this.inspectionDao = inspectionDao;
      this.signature = signature;
   }

   @Override
   public final Object call() {
      InspectionDao dao = this.inspectionDao;
      androidx.room.RoomDatabase db = dao.database;
      db.beginTransaction();

      // Assigned inside try, so it is returned only when the upsert and db.setTransactionSuccessful() both complete.
      // db.endTransaction() runs either way.
      Long rowId;
      try {
         rowId = dao.formInsertion.insertAndReturnId(signature);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

      return rowId;
   }
}
