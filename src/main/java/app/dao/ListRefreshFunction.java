/*
 * Adapts WorkRecordDao.loadSkills to a Kotlin Function1 that takes a LongSparseArray and returns
 * Unit.
 */
package app.dao;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListRefreshFunction implements Function1 {
    public final WorkRecordDao database;

    public ListRefreshFunction(WorkRecordDao database) {
        this.database = database;
    }

    @Override
    public final Object invoke(Object invoke) {
        // Any argument that is not a LongSparseArray throws ClassCastException here.
        final LongSparseArray itemMap = (LongSparseArray) invoke;
        database.loadSkills(itemMap);
        return Unit.INSTANCE;
    }
}
