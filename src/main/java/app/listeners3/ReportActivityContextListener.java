package app.listeners3;

import app.activity.ContextOwner;
import app.contextaware.OnContextAvailableListener;

/**
 * Injects the report activity as soon as its context becomes available.
 */
public final class ReportActivityContextListener implements OnContextAvailableListener {

    public final HiltReportActivity owner;

    public ReportActivityContextListener(HiltReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(ContextOwner context) {
        // injectActivity itself stops a repeated injection.
        owner.injectActivity();
    }
}
