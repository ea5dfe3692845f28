/*
 * No-argument callback that forwards to the activity's onChatClick and returns Unit, so it can be
 * passed where a Kotlin () -> Unit is expected.
 */
package app.dashboard;

import kotlin.Unit;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

import kotlin.jvm.functions.Function0;

public final class DashboardRefreshAction implements Function0 {
    public final DashboardActivity activity;

    public DashboardRefreshAction(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.onChatClick();
        return Unit.INSTANCE;
    }
}
