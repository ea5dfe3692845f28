/*
 * Variant 0 sets a MutableState to true, and any other variant closes the controller of a
 * ScreenHost target. invoke casts the target unchecked, so its type must match the variant given
 * to the constructor.
 */
package app.incidents.selection;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.common.ScreenHost;

public final class FlagSetter implements Function0 {
    public final int variant;
    public final Object target;

    public FlagSetter(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((ScreenHost) this.target).controller.close();
                return Unit.INSTANCE;
        }
    }
}
