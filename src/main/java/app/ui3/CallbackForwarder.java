package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs $callback and returns Unit.INSTANCE, discarding whatever the delegate returned.
 */
public final class CallbackForwarder implements Function0 {
    public final Function0 $callback;

    public CallbackForwarder(Function0 function0) {
        this.$callback = function0;
    }

    @Override
    public final Object invoke() {
        $callback.invoke();
        return Unit.INSTANCE;
    }
}
