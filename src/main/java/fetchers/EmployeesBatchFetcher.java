/*
 * Adapts WorkRecordDao.loadEmployees to a Kotlin one-argument function so a relation loader can
 * call it per chunk; the argument is cast to LongSparseArray, and anything else throws
 * ClassCastException.
 */
package fetchers;

import androidx.collection.LongSparseArray;

import app.dao.WorkRecordDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Relation loader callback: passes each chunk of employee ids to WorkRecordDao.loadEmployees.
 */
public final class EmployeesBatchFetcher implements Function1 {
    public final WorkRecordDao dao;
    public final int kind;

    public EmployeesBatchFetcher(WorkRecordDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        dao.loadEmployees((LongSparseArray) obj);
        return Unit.INSTANCE;
    }
}
