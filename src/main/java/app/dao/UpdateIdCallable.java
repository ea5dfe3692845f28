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
        F3.F_2 connectionPool = diaryStore.pendingDiaryStatement;
        F3.s_2 roomDatabase = diaryStore.database;
        J3.g_2 statement = connectionPool.a();
        statement.t(1, this.rowId);
        Ki.H_2 unit;
        try {
            roomDatabase.c();
            try {
                statement.b0();
                roomDatabase.q();
                unit = Ki.H_2.a;
            } finally {
                roomDatabase.l();
            }
        } finally {
            connectionPool.c(statement);
        }
        return unit;
    }
}
