/*
 * Hands the whole SentTransmission array to the owner's formAnswerAdapter through f() inside one
 * transaction and returns Unit, so the batch commits together. A throw from f() skips
 * setTransactionSuccessful, and endTransaction rolls it all back.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model3.SentTransmission;

public final class SaveItemsCallable implements Callable {
    public final FormDaoImpl owner;
    public final SentTransmission[] entities;

    public SaveItemsCallable(FormDaoImpl formDaoImpl, SentTransmission[] sentTransmissionArr) {
        this.owner = formDaoImpl;
        // The caller's array is kept by reference, not copied.
        this.entities = sentTransmissionArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FormDaoImpl formDaoImpl = this.owner;
        androidx.room.RoomDatabase roomDatabase = formDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            formDaoImpl.formAnswerAdapter.f(this.entities);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
