package app.dao;

import android.database.Cursor;

import F3.w_2;
import H3.c_2;

import java.util.concurrent.Callable;

public final class FirstIntCallable implements Callable<Integer> {
    public final InspectionDao database;

    public final w_2 query;

    public FirstIntCallable(InspectionDao database, w_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Integer call() {
        Cursor cursor = c_2.d(database.database, query, false);
        try {
            // No row gives 0, so callers cannot tell an empty result from a stored 0.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * e() runs only here, never after call(), so the same query can back repeated calls.
     */
    @Override
    public final void finalize() {
        query.e();
    }
}
