/*
 * Runs one of three actions against target, chosen by kind. Kind 0 treats target as a t3.H_2,
 * calls n(), then calls t3.l_2.m with "selection". Kind 1 invokes target. Any other kind sets a
 * T0.s0_2 to false.
 */
package app.chat5;

import java.util.List;

public final class DispatchAction implements Xi.a_2 {
    public final int kind;
    public final Object target;

    public DispatchAction(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // Xi.a_2
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // target must have the type its kind expects, or the cast throws
                // ClassCastException.
                t3.l_2 navController = (t3.H_2) target;
                navController.n();
                t3.l_2.m(navController, "selection", null, 6);
                return Ki.H_2.a;
            case 1:
                ((Xi.a_2) target).invoke();
                return Ki.H_2.a;
            default:
                T0.s0_2 state = (T0.s0_2) target;
                List<String> incidentDetailValues = com.solbetor.hcssmobile.incidents.detail.IncidentDetailConstants.values;
                state.setValue(Boolean.FALSE);
                return Ki.H_2.a;
        }
    }
}
