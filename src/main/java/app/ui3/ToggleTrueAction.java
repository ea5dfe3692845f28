/*
 * Zero-argument action that calls the stored Function2 with the captured JobSelectionItem and
 * Boolean.TRUE, returning Unit whatever the callback returns.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleTrueAction implements Function0 {
    public final Function2 action;
    public final JobSelectionItem item;

    public ToggleTrueAction(Function2 action, JobSelectionItem item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.TRUE;
        this.action.invoke(this.item, value);
        return Unit.INSTANCE;
    }
}
