/*
 * Computes a filter badge count from a set of selected ids and an optional filter-state value. The
 * count is the set's size, plus one when the filter state is non-null. invoke is the entry point:
 * it builds a fresh instance holding both arguments and runs its body at once, so the result
 * returns without suspending.
 */
package inspection.add;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import app.model3.Equipment;

import java.util.Set;

@DebugMetadata(c = "com.solbetor.hcssmobile.inspections.add.AddNewInspectionViewModel$filterCount$1", f = "AddNewInspectionViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterCountContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Set selectedIds;
    public Equipment filterState;

    public FilterCountContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object o, Object o1, Object o2) {
        Set set = (Set) o;
        Equipment equipment = (Equipment) o1;
        Continuation continuation = (Continuation) o2;
        // A new instance per call keeps concurrent invocations from overwriting each other's two
        // fields.
        FilterCountContinuation copy = new FilterCountContinuation(3, continuation);
        copy.selectedIds = set;
        copy.filterState = equipment;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is rethrown before any counting.
        ResultKt.throwOnFailure(obj);
        // For example, three selected ids and a non-null filter state give 4, and an empty set
        // with null gives 0. selectedIds must be non-null.
        return new Integer((this.filterState != null ? 1 : 0) + this.selectedIds.size());
    }
}
