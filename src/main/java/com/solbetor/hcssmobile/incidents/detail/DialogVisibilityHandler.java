/*
 * Reacts to a yes/no answer about deleting. On yes it builds a ConfirmDeleteJob holding the
 * completion callback, the deleting flag and the dialog state, then hands it to m9_2.e with the
 * captured scope.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableState;
import app.parcel2.m9_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogVisibilityHandler implements Function1 {
    public final uk.f_2 $coroutineScope;
    public final Function0 $onDeleteComplete;
    public final MutableState $isDeleting;
    /**
     * Passed by reference to each job, alongside isDeleting.
     */
    public final g.i_2 $deleteDialogState;

    public DialogVisibilityHandler(uk.f_2 coroutineScope, Function0 onDeleteComplete, MutableState isDeleting, g.i_2 deleteDialogState) {
        this.$coroutineScope = coroutineScope;
        this.$onDeleteComplete = onDeleteComplete;
        this.$isDeleting = isDeleting;
        this.$deleteDialogState = deleteDialogState;
    }

    // The job is only started when the answer is positive.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object confirmed) {
        // Unboxing needs a non-null Boolean, so null throws. A false answer returns Unit without
        // touching any state, and each true answer creates a separate job.
        if ((Boolean) confirmed) {
            MutableState isDeleting = this.$isDeleting;
            g.i_2 deleteDialogState = this.$deleteDialogState;
            Function0 onDeleteComplete = this.$onDeleteComplete;
            AttachmentComposables.ConfirmDeleteJob job = new AttachmentComposables.ConfirmDeleteJob(onDeleteComplete, isDeleting, deleteDialogState, null);
            m9_2.e(this.$coroutineScope, null, null, job, 3);
        }
        return Unit.INSTANCE;
    }
}
