/*
 * Hands one RecordedForm.DateEntry to the e method of the FormDaoImpl's answerQueryAdapter inside
 * a Room transaction. It returns Unit once the transaction is committed.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.RecordedForm;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ItemDeleteCallable implements Callable {

    public final FormDaoImpl database;

    public final RecordedForm.DateEntry entity;

    public ItemDeleteCallable(FormDaoImpl database, RecordedForm.DateEntry entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        final FormDaoImpl dbRef = this.database;
        final RoomDatabase dbObj = dbRef.database;
        dbObj.beginTransaction();
        try {
            dbRef.answerQueryAdapter.e(entity);
            dbObj.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This sits in finally so the transaction is closed on every path. An exception from e
            // leaves the transaction unmarked, so it is rolled back.
            dbObj.endTransaction();
        }
    }
}
