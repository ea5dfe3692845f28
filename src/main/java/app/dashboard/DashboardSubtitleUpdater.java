/*
 * Callback that fills the dashboard header from the current job: the title label, the job code in
 * labelTwo and the job name in labelThree.
 */
package app.dashboard;

import kotlin.Unit;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.dashboard.DashboardActivity;

import kotlin.jvm.functions.Function1;

import app.model3.CodedEntity;

public final class DashboardSubtitleUpdater implements Function1 {
    public final DashboardActivity activity;

    public DashboardSubtitleUpdater(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object jobOption) {
        // A null argument means no job is chosen; any non-null value must be a CodedEntity, or the
        // cast throws ClassCastException.
        CodedEntity job = (CodedEntity) jobOption;
        if (job != null) {
            // We have a job.
            activity.getBinding().titleView.setText(activity.getString(R.string.label_job));

            activity.getBinding().labelTwo.setText(job.getCode());

            activity.getBinding().labelThree.setText(job.getName());
        } else {
            // There is no job.
            activity.getBinding().titleView.setText(activity.getString(R.string.label_select_a_job));

            // Setting null text clears the labels, so values from a previously chosen job do not
            // remain on screen.
            activity.getBinding().labelTwo.setText(null);

            activity.getBinding().labelThree.setText(null);
        }
        return Unit.INSTANCE;
    }
}
