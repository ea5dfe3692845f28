/*
 * Takes over the negative button's click handling once the signature dialog is shown.
 */
package com.solbetor.hcssmobile.forms.detail;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.injection2.SelectionClickListener;

public final class SignatureDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final SignatureDialog signatureDialog;

    public SignatureDialogShowListener(AlertDialog dialog, SignatureDialog signatureDialog) {
        this.dialog = dialog;
        this.signatureDialog = signatureDialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The button only exists after the dialog is shown. A listener set directly on it bypasses
        // AlertDialog's automatic dismiss, so the click no longer closes the dialog by itself.
        this.dialog.getButton(-2).setOnClickListener(new SelectionClickListener(signatureDialog, 2));
    }
}
