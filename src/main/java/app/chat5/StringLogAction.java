package app.chat5;

public final class StringLogAction implements Xi.l_2 {
    @Override // Xi.l_2
    public final Object invoke(Object i2) {
        String it = (String) i2;
        return Ki.H_2.a;
    }
}
