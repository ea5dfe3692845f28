package app.dao;

import java.util.concurrent.Callable;

public final class UpdateStatusCallable implements Callable {
    public final DiaryStore owner;
    public final long rowId;
    public final String value;

    public UpdateStatusCallable(DiaryStore diaryStore, long rowId, String value) {
        this.owner = diaryStore;
        this.rowId = rowId;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DiaryStore diaryStore = this.owner;
        androidx.room.SharedSQLiteStatement connectionPool = diaryStore.transmissionAdapter;
        androidx.room.RoomDatabase roomDatabase = diaryStore.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = connectionPool.a();
        // Binds three parameters: rowId at 1, a fixed 0 at 2 and value at 3. These positions must
        // match the placeholders of the transmissionAdapter statement.
        statement.t(1, this.rowId);
        statement.t(2, 0L);
        statement.f(3, this.value);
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
            // The statement goes back to transmissionAdapter even when c(), b0() or q() throws.
            connectionPool.c(statement);
        }
        return unit;
    }
}
