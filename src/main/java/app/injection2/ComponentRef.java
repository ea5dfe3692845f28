package app.injection2;

/**
 * Holds one AppComponent reference; the field is final and set once.
 */
public final class ComponentRef {

    public final AppComponent component;

    public ComponentRef(AppComponent appComponent) {
        this.component = appComponent;
    }
}
