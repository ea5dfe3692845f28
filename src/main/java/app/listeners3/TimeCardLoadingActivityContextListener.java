/*
 * Injects the loading activity, once its context is available, through its generated component
 * cast to TimeCardLoadingActivityInjector. Unlike the other context listeners, it checks and sets
 * the activity's injected flag itself, so repeated callbacks inject only once.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.Hilt_TimeCardLoadingActivity;
import com.solbetor.hcssmobile.ixnotia.TimeCardLoadingActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class TimeCardLoadingActivityContextListener implements OnContextAvailableListener {
    public final Hilt_TimeCardLoadingActivity activity;

    public TimeCardLoadingActivityContextListener(Hilt_TimeCardLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((TimeCardLoadingActivityInjector) activity.generatedComponent()).inject((TimeCardLoadingActivity) activity);
        }
    }
}
