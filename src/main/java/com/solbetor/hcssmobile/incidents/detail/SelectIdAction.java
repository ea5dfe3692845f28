package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model3.Feature;

/**
 * Action that reports the id of the captured Feature to $onIdSelected and then calls $onDone, in
 * that order.
 */
public final class SelectIdAction implements Function0 {
    public final Function0<Unit> $onDone;
    public final Function1<Long, Unit> $onIdSelected;
    public final Feature $selection;

    public SelectIdAction(Function1<? super Long, Unit> function1, Feature selection, Function0<Unit> function0) {
        // The unchecked cast is sound, because a function that takes any supertype of Long accepts
        // the Long it is given.
        this.$onIdSelected = (Function1<Long, Unit>) function1;
        this.$selection = selection;
        this.$onDone = function0;
    }

    @Override
    public final Object invoke() {
        this.$onIdSelected.invoke(this.$selection.id);
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
