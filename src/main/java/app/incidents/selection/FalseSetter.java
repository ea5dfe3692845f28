/*
 * Switches something off according to the variant: 0 stores false in a MutableState, 1 passes
 * false to a one-argument function, and any other value closes a ScreenHost's controller.
 */
package app.incidents.selection;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.common.ScreenHost;

public final class FalseSetter implements Function0 {
    public final int variant;
    public final Object target;

    /**
     * Nothing checks the target's type here; it must match the variant, or the cast in invoke
     * fails.
     */
    public FalseSetter(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((ScreenHost) this.target).controller.close();
                return Unit.INSTANCE;
        }
    }
}
