/*
 * Passes one InspectionSignature.UpdateSignature to InspectionDao's signaturePartialUpdate handler
 * inside a Room transaction and returns Unit. The write is committed only if handle returns
 * normally.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.InspectionSignature;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class EntityUpsertCallable implements Callable {

    public final InspectionDao database;

    public final InspectionSignature.UpdateSignature entity;

    public EntityUpsertCallable(InspectionDao database, InspectionSignature.UpdateSignature entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        final InspectionDao dbRef = this.database;
        final RoomDatabase d = dbRef.database;
        d.beginTransaction();

        try {
            dbRef.signaturePartialUpdate.handle(entity);
            d.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This always runs. If handle threw, the success flag was never set, so the
            // transaction is rolled back before the exception propagates.
            d.endTransaction();
        }
    }
}
