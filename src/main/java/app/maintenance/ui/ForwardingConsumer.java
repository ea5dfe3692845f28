package app.maintenance.ui;

import Xi.l_2;

import pi.b_2;

public final class ForwardingConsumer implements b_2 {
    public final int $expected;
    public final l_2 $callback;

    public ForwardingConsumer(int expected, l_2 callback) {
        this.$expected = expected;
        this.$callback = callback;
    }

    /**
     * Hands every result to the callback unchanged, without inspecting it.
     */
    @Override
    public final void accept(Object result) {
        $callback.invoke(result);
    }
}
