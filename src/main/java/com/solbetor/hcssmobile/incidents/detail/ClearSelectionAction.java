/*
 * Passes a new DeleteIncidentCoroutine, built around the view model, to that same view model's
 * launch. It then calls onConfirm and writes FALSE into showDialog.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ClearSelectionAction implements Function0 {
    public final IncidentDetailViewModel sheetState;
    public final Function0 onConfirm;
    public final MutableState showDialog;

    public ClearSelectionAction(IncidentDetailViewModel sheetState, Function0 onConfirm, MutableState showDialog) {
        this.sheetState = sheetState;
        this.onConfirm = onConfirm;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        IncidentDetailViewModel incidentDetailViewModel = this.sheetState;
        incidentDetailViewModel.launch(new DeleteIncidentCoroutine(null, incidentDetailViewModel));
        this.onConfirm.invoke();
        // The flag is written last, so if launch or onConfirm throws, showDialog keeps its current
        // value.
        this.showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
