/*
 * Writes one Inspection through the InspectionDao's inspectionUpdate handler in a Room transaction
 * and returns Unit. The write commits only when handle completes.
 */
package app.dao;

import androidx.room.RoomDatabase;
import app.model3.Inspection;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Writes an Inspection through InspectionDao. A mismatch throws ClassCastException.
 */
public final class EntityWriteCallable implements Callable {

    // 0 = Inspection write, anything else = stream sync state write
    public final int kind;

    /**
     * owner and entity are held as Object and cast only in call, so the constructor accepts
     * anything and the types are checked only when call runs.
     */
    public final Object owner;
    public final Object entity;

    public EntityWriteCallable(int kind, Object owner, Object entity) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // The switch has only a default branch, so every kind value runs the same write.
        switch (kind) {
            default:
                final InspectionDao db = (InspectionDao) owner;
                final RoomDatabase database = db.database;
                database.beginTransaction();
                try {
                    db.inspectionUpdate.handle((Inspection) entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
