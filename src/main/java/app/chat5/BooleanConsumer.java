/*
 * Casts its one argument to Boolean, unboxes it, ignores the value and returns Unit; a null or
 * non-Boolean argument throws.
 */
package app.chat5;

import Ki.Unit;
import Xi.Function1;

public final class BooleanConsumer implements Function1 {
    public BooleanConsumer() {
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
