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
        androidx.room.SharedSQLiteStatement connectionPool = diaryStore.__preparedStmtOfDeleteNoteIndexPhrase;
        androidx.room.RoomDatabase roomDatabase = diaryStore.__db;
        androidx.sqlite.db.SupportSQLiteStatement statement = connectionPool.acquire();
        // Binds three parameters: rowId at 1, a fixed 0 at 2 and value at 3. These positions must
        // match the placeholders of the note-index phrase delete.
        statement.bindLong(1, this.rowId);
        statement.bindLong(2, 0L);
        statement.bindString(3, this.value);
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
            // The statement goes back to its pool even when c(), b0() or q() throws.
            connectionPool.release(statement);
        }
        return unit;
    }
}
