/*
 * Once the dialog is shown, gives its neutral button a MultiActionClickListener for the fragment
 * with action 0.
 */
package app.jha;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solbetor.hcssmobile.safety.jha.SignatureDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final SignatureDialogFragment fragment;

    public DialogShowListener(AlertDialog dialog, SignatureDialogFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // -3 is DialogInterface.BUTTON_NEUTRAL. The button exists only after show, and a listener
        // set on the button itself replaces the dialog's handler, so a click no longer dismisses
        // the dialog automatically.
        this.dialog.getButton(-3).setOnClickListener(new MultiActionClickListener(this.fragment, 0));
    }
}
