/*
 * Reacts to a yes/no answer. On yes it builds a ConfirmSaveJob from the captured callbacks and
 * saving flag, then hands that job to m9_2.e together with the captured coroutine scope; on no it
 * does nothing.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableState;
import app.parcel2.m9_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmSaveHandler implements Function1 {
    public final uk.f_2 $coroutineScope;
    public final Function1 $onSaveResult;
    /**
     * The job receives this same state object, not a snapshot of its current value.
     */
    public final MutableState $isSaving;
    public final Function1 $onError;
    public final Function0 $onSaveComplete;

    public ConfirmSaveHandler(uk.f_2 coroutineScope, Function1 onSaveResult, MutableState isSaving, Function1 onError, Function0 onSaveComplete) {
        this.$coroutineScope = coroutineScope;
        this.$onSaveResult = onSaveResult;
        this.$isSaving = isSaving;
        this.$onError = onError;
        this.$onSaveComplete = onSaveComplete;
    }

    // The save is only started when the answer is positive.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object confirmed) {
        // The argument is unboxed, so it must be a non-null Boolean; null throws a
        // NullPointerException. Each positive answer builds a fresh job, so two quick
        // confirmations produce two jobs.
        if ((Boolean) confirmed) {
            Function1 onError = this.$onError;
            Function0 onSaveComplete = this.$onSaveComplete;
            Function1 onSaveResult = this.$onSaveResult;
            MutableState isSaving = this.$isSaving;
            AttachmentComposables.ConfirmSaveJob job = new AttachmentComposables.ConfirmSaveJob(onSaveResult, isSaving, onError, onSaveComplete, null);
            m9_2.e(this.$coroutineScope, null, null, job, 3);
        }
        return Unit.INSTANCE;
    }
}
