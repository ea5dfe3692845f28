/*
 * Activity base class whose component work all goes through one ActivityComponentManager created
 * on first use. The saved-state holder and the view model factory both depend on that manager, so
 * componentManager() is called from onCreate, generatedComponent() and the factory lookup.
 * onCreate sets the holder up only when the application is a GeneratedComponentManager, and
 * onDestroy clears it.
 */
package app.chat5;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that lazily creates its component manager and marks itself as
 * injected once a context becomes available.
 */
public abstract class GeneratedComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the unlocked first read in componentManager() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SavedStateHandleHolder viewModelComponent;

    // Marks the activity as injected once a context is available
    public GeneratedComponentActivity() {
        super();
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second null test under componentLock lets only one manager
        // be created even when two threads pass the first test.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With any other application viewModelComponent stays null, which the null check in
        // onDestroy relies on.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().getSavedStateHandleHolder();

            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder only if onCreate obtained one.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

}
