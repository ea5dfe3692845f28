/*
 * Zero-argument action that passes the captured long, boxed as a Long, to a Function1 and returns
 * Unit.
 */
package app.incidents.selection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongEventLambda implements Function0 {
    public final Function1 callback;
    public final long value;

    public LongEventLambda(Function1 callback, long value) {
        this.callback = callback;
        this.value = value;
    }

    @Override // Xi.Function0
    public final Object invoke() {
        Long boxedValue = this.value;
        // Whatever the Function1 returns is dropped; this invoke always returns Unit.
        this.callback.invoke(boxedValue);
        return Unit.INSTANCE;
    }
}
