/*
 * Finds, among a list of InspectionSignature entries, the one whose id equals a given long, shaped
 * as a three-argument suspend lambda. Each invoke call builds a fresh instance that carries the
 * list and the id in its fields, then runs invokeSuspend on it straight away. That body never
 * suspends, so the call returns the matching entry itself, or null when no entry matches.
 */
package app.inspections.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.model3.InspectionSignature;

@DebugMetadata(c="com.solbetor.hcssmobile.inspections.detail.EditInspectionViewModel$activeInspectionSignature$1", f="EditInspectionViewModel.kt", l={}, m="invokeSuspend")
public final class ActiveSignatureLookup
extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Id to match, taken by invoke from its second argument through longValue, so an Integer 7
    // becomes 7L.
    public long targetId;
    public List entries;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        List list = (List) object;
        long longValue = ((Number) object2).longValue();
        Continuation continuation = (Continuation) object3;
        // A new instance for each call means one lookup's list and id never overwrite another's.
        ActiveSignatureLookup lookup = new ActiveSignatureLookup(3, continuation);
        lookup.entries = list;
        lookup.targetId = longValue;
        return lookup.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure; invoke passes Unit, so this step lets
        // the lookup continue.
        ResultKt.throwOnFailure(object);
        List entries = this.entries;
        long targetId = this.targetId;
        Iterator iterator = entries.iterator();
        Object inspectionSignature;
        while (iterator.hasNext()) {
            inspectionSignature = iterator.next();
            Long id = ((InspectionSignature) inspectionSignature).getId();
            // Entries with a null id never match; with targetId 42, the first entry whose id is 42
            // is returned at once and later entries are not checked.
            if (id != null && id.longValue() == targetId) {
                return inspectionSignature;
            }
        }
        inspectionSignature = null;
        return inspectionSignature;
    }

    public ActiveSignatureLookup(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
