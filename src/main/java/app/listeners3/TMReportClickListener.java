/*
 * Dialog button listener used by two screens. Kind 0 opens the signature dialog from a
 * TMReportFragment; any other kind calls takePhoto on an ObservationActivity. The pressed button
 * index is ignored.
 */
package app.listeners3;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.observation.ObservationActivity;
import com.solbetor.hcssmobile.ixnotia.SignTMDialogFragment;
import com.solbetor.hcssmobile.ixnotia.TMReportFragment;

public final class TMReportClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public TMReportClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            default:
                int initialState = ObservationActivity.INITIAL_STATE;
                ((ObservationActivity) this.target).takePhoto();
                return;
            case 0:
                final TMReportFragment tmReportFragment = (TMReportFragment) this.target;
                // Shown through the child fragment manager under the tag tag_signature, so the
                // dialog is a child of the report fragment.
                new SignTMDialogFragment().show(tmReportFragment.getChildFragmentManager(), "tag_signature");
                return;
        }
    }
}
