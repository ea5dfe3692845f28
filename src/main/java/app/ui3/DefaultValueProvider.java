package app.ui3;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state and returns K.m.i(0) on every call.
 */
public final class DefaultValueProvider implements Function0 {
    public DefaultValueProvider() {
    }

    @Override // Function0
    public final Object invoke() {
        return K.m.i(0);
    }
}
