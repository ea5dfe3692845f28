/*
 * Runs Hilt injection once a context becomes available. kind 0 injects the add-new-inspection
 * activity, and any other kind injects the edit-follow-up activity.
 */
package inspection.add;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.inspections.add.Hilt_AddNewInspectionActivity;
import com.solbetor.hcssmobile.inspections.detail.Hilt_EditFollowUpActivity;
import com.solbetor.hcssmobile.utility.BaseActivity;

public final class ActivityActionCallback implements OnContextAvailableListener {
    public final int kind;
    public final BaseActivity activity;

    public ActivityActionCallback(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The cast must match the activity passed in. If kind disagrees with the activity's actual
        // class, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Hilt_AddNewInspectionActivity) this.activity).inject();
                break;
            default:
                ((Hilt_EditFollowUpActivity) this.activity).inject();
                break;
        }
    }
}
