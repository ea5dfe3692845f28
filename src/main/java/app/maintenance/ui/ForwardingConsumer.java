/*
 * Rx consumer that hands each emitted value, unchanged, to the wrapped Kotlin function and
 * discards what that function returns.
 */
package app.maintenance.ui;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
public final class ForwardingConsumer implements Consumer {
    public final int $expected;
    public final Function1 $callback;

    public ForwardingConsumer(int expected, Function1 callback) {
        this.$expected = expected;
        this.$callback = callback;
    }

    @Override
    public final void accept(Object result) {
        $callback.invoke(result);
    }
}
