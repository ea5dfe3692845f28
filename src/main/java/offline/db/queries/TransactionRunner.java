/*
 * Runs the SharedSQLiteStatement held by factory once inside a database transaction and returns
 * Unit as the Callable result.
 */
package offline.db.queries;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import java.util.concurrent.Callable;

public final class TransactionRunner implements Callable {
    public final EmployeeInsertFactory factory;

    public TransactionRunner(EmployeeInsertFactory factory) {
        this.factory = factory;
    }

    @Override
    public final Object call() {
        EmployeeInsertFactory factory = this.factory;
        SharedSQLiteStatement connectionPool = factory.connectionPool;
        SupportSQLiteStatement connection = connectionPool.acquire();
        RoomDatabase database = factory.database;
        // The statement is acquired before the transaction begins. If execute() throws,
        // setTransactionSuccessful() is skipped, so endTransaction() rolls back, and the statement
        // is released only after the transaction ends.
        database.beginTransaction();
        try {
            connection.execute();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            connectionPool.release(connection);
        }
    }
}
