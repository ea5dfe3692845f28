/*
 * Runs the FormDaoImpl's recordedFormQueryAdapter.f on a whole RecordedForm array inside one Room
 * transaction. The rows are written together, or all rolled back together.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.RecordedForm;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ArrayDeleteCallable implements Callable {
    public final FormDaoImpl database;
    public final RecordedForm[] entities;

    public ArrayDeleteCallable(FormDaoImpl database, RecordedForm[] entities) {
        this.database = database;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        final FormDaoImpl dbRef = this.database;
        final RoomDatabase db = dbRef.database;
        db.beginTransaction();
        try {
            // The whole array goes into a single call. An empty array still passes through begin
            // and commit.
            dbRef.recordedFormQueryAdapter.f(entities);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs even when f throws. In that case setTransactionSuccessful was never
            // reached, so ending the transaction rolls it back.
            db.endTransaction();
        }
    }
}
