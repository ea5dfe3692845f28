/*
 * Forwards the activity's context-available callback to the owning HiltReportActivity's inject,
 * ignoring the context passed in. The owner registers it from its constructor.
 */
package app.listeners3;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ReportActivityContextListener implements OnContextAvailableListener {

    public final HiltReportActivity owner;

    public ReportActivityContextListener(HiltReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // inject itself stops a repeated injection.
        owner.inject();
    }
}
