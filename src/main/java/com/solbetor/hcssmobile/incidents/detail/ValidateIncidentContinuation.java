/*
 * Holds the suspended progress of IncidentDetailViewModel.validateIncident: the label of the point
 * where it paused and the value it is resumed with.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel", f = "IncidentDetailViewModel.kt", l = 619, m = "validateIncident")
public final class ValidateIncidentContinuation extends ContinuationImpl {
    public int continuationLabel;
    public Object result;
    public IncidentDetailViewModel viewModel;
    public final IncidentDetailViewModel this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resume value for validateIncident to read, then re-enters that method with
        // this same object, so it continues from its recorded label rather than starting over.
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.continuationLabel |= Integer.MIN_VALUE;
        return IncidentDetailViewModel.validateIncident(this.this$0, this);
    }

    public ValidateIncidentContinuation(IncidentDetailViewModel incidentDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = incidentDetailViewModel;
    }
}
