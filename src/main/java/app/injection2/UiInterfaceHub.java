/*
 * View-model component type with an empty body. It exposes the view-model factories entry point
 * for a subclass to implement.
 */
package app.injection2;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class UiInterfaceHub implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent,
        ViewModelComponent {}
