package app.chat5;

public final class NoOpAction implements Xi.a_2 {
    /**
     * Does nothing and returns Ki.H_2.a, like every action here.
     */
    @Override
    public final Object invoke() {
        return Ki.H_2.a;
    }
}
