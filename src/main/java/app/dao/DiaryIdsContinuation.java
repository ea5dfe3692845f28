/*
 * Holds the suspended state of getDiaryIdsForTimeCardIds in CyroLiaDao.DefaultImpls: the result
 * maps, the iterator over time card ids, the current id and the dao stay in these fields between
 * suspensions. invokeSuspend re-enters that method with this object.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;
import java.util.Map;

@DebugMetadata(c = "com.solbetor.hcssmobile.room.data_accessors.CyroLiaDao$DefaultImpls", f = "CyroLiaDao.kt", l = {701}, m = "getDiaryIdsForTimeCardIds")
public final class DiaryIdsContinuation
        extends ContinuationImpl {
    public Map timeCardDiaryIds;
    public Iterator timeCardIdIterator;
    public Long timeCardId;
    public Map diaryIds;
    public Object result;
    public int label;
    public CyroLiaDao dao;

    public DiaryIdsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label and keeps its lower bits; under the Kotlin coroutine
        // convention that bit marks a resume of this continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return CyroLiaDao.DefaultImpls.getDiaryIdsForTimeCardIds(null, null, this);
    }
}
