/*
 * Turns the result of incident validation into a UI step, with null meaning the incident passed
 * and a non-null IncidentFieldError naming the field that failed.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableIntState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValidationErrorHandler implements Function1 {
    public final Function0 onNoError;
    public final MutableIntState state;

    public ValidationErrorHandler(Function0 onNoError, MutableIntState state) {
        this.onNoError = onNoError;
        this.state = state;
    }

    // Without an error the callback runs; otherwise the state gets the index of the group holding the failing field.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object errorObject) {
        // The cast accepts null; any object that is not an IncidentFieldError throws
        // ClassCastException.
        IncidentDetailViewModel.IncidentFieldError error = (IncidentDetailViewModel.IncidentFieldError) errorObject;
        // In this case the int state is left unchanged.
        if (error == null) {
            this.onNoError.invoke();
        } else {
            int index;
            // For example, NoPersonInCharge gives index 1, so the state becomes 1, and
            // EmptyLocation gives 0. Any constant not listed throws NoWhenBranchMatchedException,
            // so a new error type needs a case here.
            switch (error) {
                case EmptyIncident:
                case EmptyDescription:
                case EmptyLocation:
                case NoIncidentDate:
                    index = 0;
                    break;
                case NoPersonInCharge:
                case NoReportedDate:
                    index = 1;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.state.setIntValue(index);
        }
        return Unit.INSTANCE;
    }
}
