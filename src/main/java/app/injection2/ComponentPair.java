package app.injection2;

/**
 * Holds an {@link AppComponent} together with a {@link ScopedComponent}.
 */
public final class ComponentPair {
    /**
     * Plain holder; neither field is checked for null.
     */
    public final AppComponent component;
    public final ScopedComponent module;

    public ComponentPair(AppComponent component, ScopedComponent module) {
        this.component = component;
        this.module = module;
    }
}
