/*
 * Inserts an InspectionForm array through the owner's signatureInsertion adapter within one
 * transaction and returns Unit for Kotlin callers. The array commits as a whole, and a throw from
 * insert skips the success mark, so endTransaction rolls every row back.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model3.InspectionForm;

public final class SaveBatchCallable implements Callable {
    public final InspectionDao owner;
    public final InspectionForm[] entities;

    public SaveBatchCallable(InspectionDao inspectionDao, InspectionForm[] inspectionFormArr) {
        this.owner = inspectionDao;
        this.entities = inspectionFormArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        InspectionDao inspectionDao = this.owner;
        androidx.room.RoomDatabase roomDatabase = inspectionDao.database;
        roomDatabase.beginTransaction();
        try {
            inspectionDao.signatureInsertion.insert(this.entities);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
