package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import Function0;
import MutableState;
import Unit;

/**
 * Runs three steps in order: launch DeleteIncidentCoroutine on the view model, call onConfirm,
 * then set showDialog to false. The dialog is hidden only after both earlier steps have returned.
 */
public final class ClearSelectionAction implements a_2 {
    public final IncidentDetailViewModel sheetState;
    public final a_2 onConfirm;
    public final s0_2 showDialog;

    public ClearSelectionAction(IncidentDetailViewModel sheetState, a_2 onConfirm, s0_2 showDialog) {
        this.sheetState = sheetState;
        this.onConfirm = onConfirm;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        IncidentDetailViewModel incidentDetailViewModel = this.sheetState;
        incidentDetailViewModel.launch(new DeleteIncidentCoroutine(null, incidentDetailViewModel));
        this.onConfirm.invoke();
        this.showDialog.setValue(Boolean.FALSE);
        return H_2.a;
    }
}
