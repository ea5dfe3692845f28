/*
 * Dialog button listener with two actions picked by kind. Kind 0 calls saveAndSyncReport on a
 * TMReportFragment. Any other kind launches an ObservationActivity's media picker. The pressed
 * button index is ignored.
 */
package app.listeners3;

import android.content.DialogInterface;

import androidx.activity.result.PickVisualMediaRequest;

import com.solbetor.hcssmobile.observation.ObservationActivity;
import com.solbetor.hcssmobile.ixnotia.TMReportFragment;

public final class TMReportDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public TMReportDialogListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            default:
                int initialState = ObservationActivity.INITIAL_STATE;
                final ObservationActivity activity = (ObservationActivity) this.target;
                // No media type is set, so the builder's default filter applies. The result goes
                // to whatever callback pickMediaLauncher was registered with.
                final PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().build();
                activity.pickMediaLauncher.launch(request);
                return;
            case 0:
                final TMReportFragment tmReportFragment = (TMReportFragment) this.target;
                tmReportFragment.saveAndSyncReport();
                return;
        }
    }
}
