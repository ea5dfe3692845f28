package app.jha;

import android.view.View;

import com.solbetor.hcssmobile.safety.jha.SignatureDialogFragment;
import com.solbetor.hcssmobile.views.SignatureView;

/**
 * Click listener of the JHA signature dialog's buttons; kind 0 is the clear button, which empties
 * the signature pad and leaves the dialog open.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind == 0) {
            SignatureView signatureView = ((SignatureDialogFragment) this.target).getSignatureView();
            if (signatureView != null) {
                signatureView.clear();
            }
        }
    }
}
