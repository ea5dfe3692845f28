/*
 * Links a validation run to the screen. The MutableIntState it carries is the one
 * ValidationErrorHandler writes a field-group index into. onNoError is what that handler calls
 * when validation reports no error.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableIntState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValidateAndNavigateAction implements Function0 {
    public final IncidentDetailViewModel viewModel;
    public final Function0 onNoError;
    public final MutableIntState state;

    public ValidateAndNavigateAction(IncidentDetailViewModel viewModel, Function0 onNoError, MutableIntState state) {
        this.viewModel = viewModel;
        this.onNoError = onNoError;
        this.state = state;
    }

    // Runs the validation in the view model's scope and hands the outcome to the error handler.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValidationErrorHandler handler = new ValidationErrorHandler(this.onNoError, this.state);
        IncidentDetailViewModel viewModel = this.viewModel;
        // Launched with an empty context and default start. The returned Job is discarded, so each
        // invoke starts its own coroutine and nothing here cancels an earlier one. The coroutine
        // is cancelled if the view model's scope is cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidationCoroutine(viewModel, handler, null));
        return Unit.INSTANCE;
    }
}
