package app.injection2;

/**
 * Holds the app component and the injector that created this binding.
 */
public final class ActivityBinding {
    public final AppComponent component;
    public final ActivityMembersInjector injector;

    public ActivityBinding(
            AppComponent appComponent,
            ScopedComponent scopedcomponent,
            ActivityMembersInjector memberinjector) {
        this.component = appComponent;
        this.injector = memberinjector;
    }
}
