/*
 * Runs the captured Function0<Unit> once per invoke and returns Unit.INSTANCE. Any exception from
 * the callback reaches the caller.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitInvoker implements Function0 {
    public final Function0<Unit> $content;

    public UnitInvoker(Function0<Unit> function0) {
        this.$content = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$content.invoke();
        return Unit.INSTANCE;
    }
}
