package app.dao;

import androidx.room.RoomDatabase;
import app.model3.Inspection;
import sync.StreamSyncDaoImpl;
import sync.StreamSyncState;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * kind selects the owner and entity types: InspectionDao with Inspection for 0, StreamSyncDaoImpl
 * with StreamSyncState otherwise. A mismatch throws ClassCastException.
 */
public final class EntityWriteCallable implements Callable {

    // 0 = Inspection write, anything else = stream sync state write
    public final int kind;

    public final Object owner;
    public final Object entity;

    public EntityWriteCallable(int kind, Object owner, Object entity) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                final InspectionDao db = (InspectionDao) owner;
                final RoomDatabase database = db.database;
                // Each branch commits only if the write returns normally. An exception leaves the
                // transaction unmarked, and endTransaction rolls it back.
                database.beginTransaction();
                try {
                    db.inspectionUpdate.handle((Inspection) entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                final StreamSyncDaoImpl streamDb = (StreamSyncDaoImpl) owner;
                final RoomDatabase streamDatabase = streamDb.database;
                streamDatabase.beginTransaction();
                try {
                    streamDb.insertAdapter.f((StreamSyncState) entity);
                    streamDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    streamDatabase.endTransaction();
                }
        }
    }
}
