/*
 * Wraps SafetyDaoDefaultImpls.upsertItemsDefault as a Kotlin Function1 whose only argument is the
 * coroutine Continuation. The stored WorkRecordDao and Attachment3 array are bound in.
 */
package app.dao;

import app.model3.Attachment3;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionBodyFunction implements Function1 {
    public final WorkRecordDao database;
    public final Attachment3[] entities;

    public TransactionBodyFunction(WorkRecordDao database, Attachment3[] entities) {
        this.database = database;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object continuation) {
        WorkRecordDao dao = this.database;
        // The result is unused: getClass() throws NullPointerException if dao is null, before the
        // delegate is called.
        dao.getClass();
        return SafetyDaoDefaultImpls.upsertItemsDefault(dao, this.entities, (Continuation) continuation);
    }
}
