/*
 * Holds the handle and lifecycle set through chained setters, each returning this, and build turns
 * them into a ViewModelFactoryComponent together with the two components given at construction.
 * The setters overwrite mutable fields, so one builder carries the state of a single view model.
 */
package app.util;

import androidx.lifecycle.SavedStateHandle;

import app.injection2.AppComponent;
import app.injection2.ScopedComponent;
import app.injection2.ViewModelFactoryComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component of one view model: it creates every Hilt view model of the app
 * with that view model's SavedStateHandle.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
    public final AppComponent component;
    public final ScopedComponent scopedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelBuilder(AppComponent component, ScopedComponent scopedComponent) {
        this.component = component;
        this.scopedComponent = scopedComponent;
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelFactoryComponent build() {
        // The handle is passed as it stands when build runs, so if savedStateHandle was never
        // called, the factory component receives null.
        return new ViewModelFactoryComponent(component, scopedComponent, savedStateHandle);
    }
}
