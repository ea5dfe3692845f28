/*
 * Runs member injection once the activity's context is available, choosing the target by kind.
 * Kind 0 casts to CostCodeAnalysisBase and anything else to Hilt_DashboardActivity, so the
 * activity passed in must be the matching type.
 */
package app.analysis;

import com.solbetor.hcssmobile.dashboard.Hilt_DashboardActivity;
import com.solbetor.hcssmobile.utility.BaseActivity;

public final class ActivityInitCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int kind;
    public final BaseActivity activity;

    public ActivityInitCallback(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (this.kind) {
            case 0:
                ((CostCodeAnalysisBase) this.activity).inject();
                break;
            default:
                ((Hilt_DashboardActivity) this.activity).inject();
                break;
        }
    }
}
