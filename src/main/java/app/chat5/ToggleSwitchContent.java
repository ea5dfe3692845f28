/*
 * Composable body that builds a back icon button. Its click handler is a BooleanBranchAction over
 * the captured enabled flag, toggle callback and dismiss callback, and that handler is kept in the
 * composer between runs.
 */
package app.chat5;

import app.ui3.ActionButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleSwitchContent implements Function2 {
    public final boolean enabled;
    public final Function1<Boolean, Unit> onCheckedChange;
    public final Function0<Unit> onDismiss;

    public ToggleSwitchContent(boolean z, Function1<? super Boolean, Unit> onCheckedChange, Function0<Unit> onDismiss) {
        this.enabled = z;
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            composer.I(-742498402);
            boolean enabled = this.enabled;
            // The result of composer.c(enabled) is OR-ed with the results of composer.H for both
            // callbacks. If any is true, or composer.f() returns T0.k_2.a_2.a, a new
            // BooleanBranchAction is built and passed to composer.A. Otherwise the object returned
            // by composer.f() is cast and used.
            boolean changedState = composer.c(enabled);
            Function1<Boolean, Unit> onCheckedChange = this.onCheckedChange;
            boolean changedFn = changedState | composer.H(onCheckedChange);
            Function0<Unit> onDismiss = this.onDismiss;
            boolean changedFn2 = changedFn | composer.H(onDismiss);
            // Reuse the remembered click handler while its inputs are unchanged.
            Object remembered = composer.f();
            if (changedFn2 || remembered == T0.k_2.a_2.a) {
                remembered = new BooleanBranchAction(enabled, onCheckedChange, onDismiss);
                composer.A(remembered);
            }
            Function0 valueObj = (Function0) remembered;
            composer.z();
            // The icon color is field o of the value read through composer.K, the same lookup
            // BooleanLabelText uses for its text color.
            ActionButtons.BackIconButton(
                    valueObj, ((P0.j1_2) composer.K(P0.k1_2.a_6)).o,
                    null, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
