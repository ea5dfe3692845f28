package com.solbetor.hcssmobile.incidents.detail;

import app.model3.Feature;

/**
 * Reports the selected feature's id and then runs the completion callback, in that order.
 */
public final class SelectIdAction implements Xi.a_2 {
    public final Xi.a_2<Ki.H_2> $onDone;
    public final Xi.l_2<Long, Ki.H_2> $onIdSelected;
    public final Feature $selection;

    public SelectIdAction(Xi.l_2<? super Long, Ki.H_2> function1, Feature selection, Xi.a_2<Ki.H_2> function0) {
        // The cast only narrows a consumer of Long's supertypes to a consumer of Long, so it
        // cannot fail when the id is passed.
        this.$onIdSelected = (Xi.l_2<Long, Ki.H_2>) function1;
        this.$selection = selection;
        this.$onDone = function0;
    }

    @Override
    public final Object invoke() {
        // The id is reported before $onDone runs, so the receiver has it before any completion
        // work starts.
        this.$onIdSelected.invoke(this.$selection.id);
        this.$onDone.invoke();
        return Ki.H_2.a;
    }
}
