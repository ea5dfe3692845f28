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
        F3.F_2 sharedStatement = workRecordDao.stepAdapter;
        F3.s_2 roomDatabase = workRecordDao.database;
        // The statement is taken and bound before the transaction and handed back in the outer
        // finally. That way c() runs even when the update throws.
        J3.g_2 statement = sharedStatement.a();
        statement.t(1, this.id);
        try {
            roomDatabase.c();
            try {
                statement.b0();
                roomDatabase.q();
                return Ki.H_2.a;
            } finally {
                roomDatabase.l();
            }
        } finally {
            sharedStatement.c(statement);
        }
    }
}
