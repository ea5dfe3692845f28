package app.chat5;

public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    /**
     * Does nothing and returns kotlin.Unit.INSTANCE, like every action here.
     */
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
