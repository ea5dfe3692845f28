package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import t3.l_2;

public final class ConditionalFinishAction implements Function0 {

    public final IncidentCloseAction finishAction;
    public final l_2 controller;
    public final Long recordId;

    public ConditionalFinishAction(Long recordId, l_2 controller, IncidentCloseAction finishAction) {
        this.recordId = recordId;
        this.controller = controller;
        this.finishAction = finishAction;
    }

    @Override
    public final Object invoke() {
        if (this.recordId != null) {
            this.finishAction.invoke();
        } else {
            this.controller.n();
        }
        return Unit.INSTANCE;
    }
}
