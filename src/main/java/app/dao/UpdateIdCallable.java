/*
 * Runs the owner's __preparedStmtOfUpdateLastSyncTimeStamp statement for one row id inside a
 * transaction and returns Unit. The statement is borrowed from the shared pool, bound with rowId,
 * executed and released in a finally, so a throw from the update or the commit still returns it. A
 * failed update leaves the transaction unmarked, and its change is rolled back.
 */
package app.dao;

import java.util.concurrent.Callable;

public final class UpdateIdCallable implements Callable {
    public final DiaryStore owner;
    public final long rowId;

    public UpdateIdCallable(DiaryStore diaryStore, long rowId) {
        this.owner = diaryStore;
        this.rowId = rowId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DiaryStore diaryStore = this.owner;
        androidx.room.SharedSQLiteStatement connectionPool = diaryStore.__preparedStmtOfUpdateLastSyncTimeStamp;
        androidx.room.RoomDatabase roomDatabase = diaryStore.__db;
        androidx.sqlite.db.SupportSQLiteStatement statement = connectionPool.acquire();
        statement.bindLong(1, this.rowId);
        kotlin.Unit unit;
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                unit = kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            connectionPool.release(statement);
        }
        return unit;
    }
}
