/*
 * Holds the suspended state of IncidentDao.DefaultImpls.upsertIncidentsByGuid between its
 * suspension points, such as the iterator and the incident being processed.
 */
package app.dao;

import app.model3.Incident;

import java.util.Iterator;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solbetor.hcssmobile.room.data_accessors.IncidentDao$DefaultImpls", f = "IncidentDao.kt", l = {169, 170}, m = "upsertIncidentsByGuid")
public final class UpsertIncidentsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public Incident incident;
    public Object result;
    public int labelBits;
    public IncidentDao dao;

    public UpsertIncidentsContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit and passing null arguments makes upsertIncidentsByGuid resume from
        // the state stored in this object instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return IncidentDao.DefaultImpls.upsertIncidentsByGuid(null, null, this);
    }
}
