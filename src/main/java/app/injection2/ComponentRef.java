package app.injection2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds one AppComponent reference; the field is final and set once. Builds the activity-retained
 * component of that AppComponent.
 */
public final class ComponentRef implements ActivityRetainedComponentBuilder {

    public final AppComponent component;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentRef(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public ComponentRef savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public ScopedComponent build() {
        return new ScopedComponent(component);
    }
}
