/*
 * Runs one Room operation, chosen by kind, against the database held by owner. The owner's runtime
 * type must be the DAO type that the kind expects, or the cast fails. The query kinds map each
 * cursor row to a model object by fixed column position, so the query's select list must follow
 * the order of the constructor arguments. The insert kind wraps the adapter call in a transaction
 * and returns the new row id.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model3.JHARecordedActivity;
import app.session.ActivationToken;
import transaction.SendableTransaction;

/**
 * Kind 0 reads activation tokens and kind 1 reads sendable transactions, with argument as the
 * query. Any other kind inserts argument as a JHARecordedActivity.
 */
public final class DispatchCallable implements Callable<Object> {
    // Selects which DAO operation this callable runs.
    public final int kind;
    /**
     * This is the DAO whose database and adapter are used: a MobileEmployeeDao for kind 0, a
     * TransmissionDaoImpl for kind 1 and a WorkRecordDao for any other kind.
     */
    public final Object owner;
    /**
     * Its runtime type must match kind, or the cast in call() throws a ClassCastException.
     */
    public final Object argument;

    public DispatchCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomSQLiteQuery statement = (RoomSQLiteQuery) this.argument;
                Cursor _cursor = DBUtil.query(((MobileEmployeeDao) this.owner).database, statement, false);
                try {
                    // The list is sized from the cursor's row count to avoid regrowth; an empty
                    // result gives an empty list, never null.
                    List<ActivationToken> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is read as a long and column 1 as a string, so the query must
                        // select them in that order.
                        _result.add(new ActivationToken(_cursor.getLong(0), _cursor.getString(1)));
                    }
                    return _result;
                } finally {
                    // Closing and releasing in finally runs even when reading a row throws; once
                    // released, this query must not be run again.
                    _cursor.close();
                    statement.release();
                }
            }
            case 1: {
                Cursor _cursor = DBUtil.query(((TransmissionDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false);
                try {
                    List<SendableTransaction> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Only columns 3 and 6 are checked with isNull and may come back as null;
                        // the other columns are read as stored, in the order that the
                        // SendableTransaction constructor takes them.
                        _result.add(new SendableTransaction(_cursor.getLong(0), _cursor.getInt(1), _cursor.getLong(2), _cursor.isNull(3) ? null : _cursor.getString(3), _cursor.getString(4), _cursor.getString(5), _cursor.isNull(6) ? null : Integer.valueOf(_cursor.getInt(6))));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            default: {
                WorkRecordDao workRecordDao = (WorkRecordDao) this.owner;
                RoomDatabase database = workRecordDao.database;
                // The insert sits between beginTransaction and endTransaction. If the adapter
                // throws, setTransactionSuccessful is skipped and endTransaction ends the
                // transaction without committing.
                database.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId gives the row id of the inserted activity, boxed as a
                    // Long.
                    id = workRecordDao.activityInsertAdapter.insertAndReturnId((JHARecordedActivity) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The id is returned only after endTransaction has run, so the transaction is
                // finished before the caller sees the id.
                return id;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 1 releases here. Kind 0 already released its query in call(), and for other
        // kinds argument is a JHARecordedActivity, not a query.
        switch (this.kind) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
