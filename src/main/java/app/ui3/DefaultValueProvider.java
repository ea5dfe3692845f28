package app.ui3;

/**
 * Holds no state and returns K.m.i(0) on every call.
 */
public final class DefaultValueProvider implements Xi.a_2 {
    public DefaultValueProvider() {
    }

    @Override // Xi.a_2
    public final Object invoke() {
        return K.m.i(0);
    }
}
