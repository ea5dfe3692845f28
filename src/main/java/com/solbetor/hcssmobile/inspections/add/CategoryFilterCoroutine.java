/*
 * Turns a set of category names, a set of selected names and a filter text into a sorted list of
 * InspectionTypeAdapter.RecyclerItem rows. invoke copies its three arguments into a fresh
 * instance's fields and then runs invokeSuspend straight away. Because of that, each call works on
 * its own copy and no state is shared between calls.
 */
package com.solbetor.hcssmobile.inspections.add;

import java.util.ArrayList;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

@DebugMetadata(f = "AddNewInspectionViewModel.kt", l = {}, m = "invokeSuspend", c = "com.solbetor.hcssmobile.inspections.add.AddNewInspectionViewModel$categories$1")
public final class CategoryFilterCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    // Set by invoke before invokeSuspend reads them. invokeSuspend casts each element of
    // allCategories to String.
    public Set allCategories;
    public String filterText;
    public Set selectedCategories;

    @Override
    public final Object invoke(final Object selectedArg, final Object allArg, final Object filterArg, final Object continuationArg) {
        Set selected = (Set) selectedArg;
        Set all = (Set) allArg;
        String filter = (String) filterArg;
        Continuation continuation = (Continuation) continuationArg;
        // The arity of 4 counts the three inputs plus the continuation.
        CategoryFilterCoroutine coroutine = new CategoryFilterCoroutine(4, continuation);
        coroutine.selectedCategories = selected;
        coroutine.allCategories = all;
        coroutine.filterText = filter;
        // Passing Unit means throwOnFailure below does not throw for calls that come through
        // invoke.
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    // Keeps the categories matching the filter text, sorts them and marks the selected ones.
    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final Set selected = this.selectedCategories;
        final Set all = this.allCategories;
        final String filter = this.filterText;
        final ArrayList destination = new ArrayList<>();
        for (final Object element : all) {
            // The match is a case-insensitive substring test, so an empty filter keeps every name.
            // For example, filter "roof" keeps "Roof" and "roofing" but drops "Plumbing".
            if (StringsKt.contains((String) element, filter, true)) {
                destination.add(element);
            }
        }
        // Sorts in natural String order, which is case-sensitive: "Roof" comes before "roofing"
        // because 'R' sorts before 'r'.
        final Iterable sortedList = CollectionsKt.sortedWith(destination, new NameComparator<>());
        // Presized to the list's size when it is a Collection, else to 10.
        final ArrayList destination2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedList, 10));
        for (final String name : (Iterable<String>) sortedList) {
            // With selected {"Roof"}, the rows are Roof marked true and roofing marked false. A
            // selected name that did not pass the filter gets no row.
            destination2.add(new InspectionTypeAdapter.RecyclerItem(name, selected.contains(name)));
        }
        return destination2;
    }

    public CategoryFilterCoroutine(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }
}
