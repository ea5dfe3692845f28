package app.injection2;

import android.app.Activity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds an {@link AppComponent} together with a {@link ScopedComponent}.
 */
public final class ComponentPair implements ActivityComponentBuilder {
    /**
     * Plain holder; neither field is checked for null.
     */
    public final AppComponent component;
    public final ScopedComponent module;

    public Activity activity;

    public ComponentPair(AppComponent component, ScopedComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public ComponentPair activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** Builds the activity component that injects the activity's fields. */
    @Override
    public ActivityMembersInjector build() {
        return new ActivityMembersInjector(component, module);
    }
}
