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
        androidx.room.SharedSQLiteStatement connectionPool = diaryStore.pendingDiaryStatement;
        androidx.room.RoomDatabase roomDatabase = diaryStore.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = connectionPool.a();
        statement.t(1, this.rowId);
        kotlin.Unit unit;
        try {
            roomDatabase.c();
            try {
                statement.b0();
                roomDatabase.q();
                unit = kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.l();
            }
        } finally {
            connectionPool.c(statement);
        }
        return unit;
    }
}
