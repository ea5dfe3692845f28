package app.pdf.callbacks;

import android.view.View;

import annot.listeners.DialogDismissListener;

import com.soldebex.pdf.controls.DalvaLioView;

/** Forwards the click to the style view's dismiss listener, if one is set. */
public final class StyleDismissListener implements View.OnClickListener {

    public final DalvaLioView styleView;

    public StyleDismissListener(DalvaLioView styleView) {
        this.styleView = styleView;
    }

    @Override
    public void onClick(View v) {
        // The click does nothing while no dismiss listener is set.
        DialogDismissListener dismissListener = styleView.u0;
        if (dismissListener != null) {
            dismissListener.onDialogDismiss();
        }
    }
}
