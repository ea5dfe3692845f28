package app.ui3;

public final class ComposableSingletons {
    /**
     * Built once at class load, so every use shares this one instance and key.
     */
    public static final b1.a_2 iconContent = new b1.a_2(false, 970478495, ComposableSingletonIcon1.INSTANCE);

    static {
        // The remaining lambdas are built but not stored.
        new b1.a_2(false, -1260851829, ComposableSingletonIcon2.INSTANCE);
        new b1.a_2(false, 1462785658, ComposableSingletonIcon3.INSTANCE);
        new b1.a_2(false, -1783954990, SelectedLabel.INSTANCE);
        new b1.a_2(false, -662056567, UnselectedLabel.INSTANCE);
        new b1.a_2(false, 2091149824, JobLabel.INSTANCE);
        new b1.a_2(false, 956198212, CloseLabel.INSTANCE);
    }
}
