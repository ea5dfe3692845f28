/*
 * Runs Hilt injection on its activity once the context becomes available; kind decides which Hilt
 * base class the activity is cast to.
 */
package app.callbacks2;

import com.solbetor.hcssmobile.forms.selection.Hilt_FormSelectionActivity;
import com.solbetor.hcssmobile.observation.Hilt_ObservationActivity;
import com.solbetor.hcssmobile.utility.BaseActivity;

public final class KindedActivityCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final int kind;
    public final BaseActivity sender;

    public KindedActivityCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.sender = baseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (this.kind) {
            case 0:
                ((Hilt_FormSelectionActivity) this.sender).inject();
                return;
            // Every kind other than 0 lands here, so a FormSelectionActivity passed with kind 1
            // fails with ClassCastException.
            default:
                ((Hilt_ObservationActivity) this.sender).inject();
                return;
        }
    }
}
