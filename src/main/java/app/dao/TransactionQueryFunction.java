/*
 * Wraps SafetyDaoDefaultImpls.upsertFormsDefault as a Kotlin Function1 that receives the coroutine
 * Continuation. It forwards that Continuation together with the stored WorkRecordDao and
 * LeadingIndicator array.
 */
package app.dao;

import app.model3.LeadingIndicator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionQueryFunction implements Function1 {

    public final WorkRecordDao database;
    public final LeadingIndicator[] entities;

    public TransactionQueryFunction(WorkRecordDao database, LeadingIndicator[] entities) {
        this.database = database;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object continuation) {
        WorkRecordDao dao = this.database;
        dao.getClass();
        // Returns the delegate's result unchanged. An argument that is not a Continuation throws
        // ClassCastException at the cast.
        return SafetyDaoDefaultImpls.upsertFormsDefault(dao, this.entities, (Continuation) continuation);
    }
}
