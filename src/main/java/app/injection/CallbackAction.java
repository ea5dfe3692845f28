package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import T0.s0_2;

import com.solbetor.hcssmobile.incidents.detail.IncidentDetailNavGraph;

import t3.l_2;

public final class CallbackAction implements Function0 {

    public final int kind;
    public final Object target;

    public CallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                l_2 navController = (l_2) target;
                // A null id with true, unlike DispatchingCallback, which passes a real id with
                // false.
                IncidentDetailNavGraph.navigateToIncidentDetail(navController, null, true);
                return Unit.INSTANCE;
            default:
                s0_2 state = (s0_2) target;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
