/*
 * Kotlin callback that finishes the captured IncidentActivity and returns Unit.
 * ConditionalFinishAction calls it when its recordId is non-null.
 */
package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.solbetor.hcssmobile.incidents.IncidentActivity;

public final class IncidentCloseAction implements Function0 {

    public final IncidentActivity activity;

    public IncidentCloseAction(IncidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
