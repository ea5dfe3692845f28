/*
 * Runs the WorkRecordDao's shared stepAdapter statement once, with the given id bound to its only
 * parameter, inside a transaction, and returns Unit.
 */
package app.dao;

import java.util.concurrent.Callable;

public final class ExecuteUpdateCallable implements Callable {
    public final WorkRecordDao dao;
    public final long id;

    public ExecuteUpdateCallable(WorkRecordDao workRecordDao, long id) {
        this.dao = workRecordDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        WorkRecordDao workRecordDao = this.dao;
        androidx.room.SharedSQLiteStatement sharedStatement = workRecordDao.stepAdapter;
        androidx.room.RoomDatabase roomDatabase = workRecordDao.database;
        // The acquired statement belongs to the shared adapter until it is released, so the outer
        // finally hands it back even when the transaction fails.
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                // The row count from executeUpdateDelete is discarded; callers only learn that no
                // exception was thrown.
                return kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
