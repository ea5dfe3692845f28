/*
 * Returns its argument unchanged. The cast throws for non-Integer input, and intValue throws for
 * null, so only non-null Integers pass through.
 */
package app.chat5;

import kotlin.jvm.functions.Function1;

public final class IdentityIntMapper implements Function1 {
    @Override
    public final Object invoke(Object arg0) {
        Integer value = (Integer) arg0;
        value.intValue();
        return value;
    }
}
