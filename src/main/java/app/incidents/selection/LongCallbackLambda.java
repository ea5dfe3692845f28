/*
 * Zero-argument action that hands the captured long to the DispatchingCallback and returns Unit.
 */
package app.incidents.selection;

import app.injection.DispatchingCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LongCallbackLambda implements Function0 {
    public final DispatchingCallback callback;
    public final long value;

    public LongCallbackLambda(DispatchingCallback callback, long value) {
        this.callback = callback;
        this.value = value;
    }

    @Override // Xi.Function0
    public final Object invoke() {
        // Autoboxing goes through Long.valueOf, so the callback receives a Long object rather than
        // the primitive.
        Long boxedValue = this.value;
        this.callback.invoke(boxedValue);
        return Unit.INSTANCE;
    }
}
