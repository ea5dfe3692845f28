/*
 * Kotlin callback that finishes the captured IncidentActivity and returns Unit. It behaves exactly
 * like IncidentCloseAction.
 */
package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.solbetor.hcssmobile.incidents.IncidentActivity;

public final class IncidentFinishAction implements Function0 {

    public final IncidentActivity activity;

    public IncidentFinishAction(IncidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
