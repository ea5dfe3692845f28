/*
 * Casts its single argument to String and returns kotlin.Unit.INSTANCE; nothing else happens.
 */
package app.chat5;

public final class StringLogAction implements kotlin.jvm.functions.Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object i2) {
        String it = (String) i2;
        return kotlin.Unit.INSTANCE;
    }
}
