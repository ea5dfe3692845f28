/*
 * Stores the full argument list of one IncidentDetailFormKt.IncidentFormContent call and replays
 * it against a composer on invoke. The list is the UI state, three Function0 callbacks, eight
 * field-change callbacks and a validation error. The changed flags are recomputed for each replay,
 * while the default mask is forwarded as stored.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import app.incident.DetailsUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IncidentDetailScreenComposable implements Function2 {
    public final int $$changed;
    /**
     * Default mask given to IncidentFormContent as its last argument. Unlike $$changed, it is
     * never altered here.
     */
    public final int $$default;
    public final DetailsUiState $viewModel;
    public final Function0 $onBack;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;
    public final Function1 $onTitleChange;
    public final Function1 $onDescriptionChange;
    public final Function1 $onLocationChange;
    public final Function1 $onPersonChange;
    public final Function1 $onDateChange;
    public final Function1 $onTimeChange;
    public final Function1 $onReportedDateChange;
    public final Function1 $onCategoryChange;
    /**
     * Forwarded as is; this class never inspects it.
     */
    public final IncidentDetailViewModel.IncidentFieldError $validationError;

    public IncidentDetailScreenComposable(DetailsUiState viewModel, Function0 onBack, Function0 onDismiss, Function0 onConfirm, Function1 onTitleChange, Function1 onDescriptionChange, Function1 onLocationChange, Function1 onPersonChange, Function1 onDateChange, Function1 onTimeChange, Function1 onReportedDateChange, Function1 onCategoryChange, IncidentDetailViewModel.IncidentFieldError validationError, int changed, int defaultMask) {
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$onTitleChange = onTitleChange;
        this.$onDescriptionChange = onDescriptionChange;
        this.$onLocationChange = onLocationChange;
        this.$onPersonChange = onPersonChange;
        this.$onDateChange = onDateChange;
        this.$onTimeChange = onTimeChange;
        this.$onReportedDateChange = onReportedDateChange;
        this.$onCategoryChange = onCategoryChange;
        this.$validationError = validationError;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    /**
     * Each replay sets bit 0 of the captured changed flags, Compose's force flag, and passes the
     * result through updateChangedFlags, ignoring the changed value it was called with. The
     * parameters are raw Function0 and Function1 types, so the compiler cannot catch two callbacks
     * given in the wrong order. Keep the argument order in step with IncidentFormContent's
     * parameter list; for example, onDateChange must come before onTimeChange.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaultFlags = this.$$default;
        Function0 onBack = this.$onBack;
        Function0 onDismiss = this.$onDismiss;
        Function0 onConfirm = this.$onConfirm;
        Function1 onTitleChange = this.$onTitleChange;
        Function1 onDescriptionChange = this.$onDescriptionChange;
        Function1 onLocationChange = this.$onLocationChange;
        Function1 onPersonChange = this.$onPersonChange;
        Function1 onDateChange = this.$onDateChange;
        Function1 onTimeChange = this.$onTimeChange;
        Function1 onReportedDateChange = this.$onReportedDateChange;
        Function1 onCategoryChange = this.$onCategoryChange;
        // The argument order is: state, three Function0 callbacks, eight Function1 callbacks,
        // error, composer, changed flags, default mask.
        IncidentDetailFormKt.IncidentFormContent(this.$viewModel, onBack, onDismiss, onConfirm, onTitleChange, onDescriptionChange, onLocationChange, onPersonChange, onDateChange, onTimeChange, onReportedDateChange, onCategoryChange, this.$validationError, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
