/*
 * Chooses between two exits. With a non-null recordId it runs finishAction, which finishes its
 * IncidentActivity. With a null recordId it pops the NavController back stack and ignores the
 * returned boolean. Returns Unit either way.
 */
package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class ConditionalFinishAction implements Function0 {

    public final IncidentCloseAction finishAction;
    public final NavController controller;
    public final Long recordId;

    public ConditionalFinishAction(Long recordId, NavController controller, IncidentCloseAction finishAction) {
        this.recordId = recordId;
        this.controller = controller;
        this.finishAction = finishAction;
    }

    @Override
    public final Object invoke() {
        if (this.recordId != null) {
            this.finishAction.invoke();
        } else {
            this.controller.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
