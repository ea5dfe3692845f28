/*
 * Base activity that lazily creates one ActivityComponentManager and exposes its generated
 * component. The constructor registers ActivityContextListener kind 0, which sets injected once
 * the context is available. onCreate obtains the SavedStateHandleHolder only when the application
 * is a GeneratedComponentManager. onDestroy clears the holder if it was obtained.
 */
package app.injection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Double-checked locking. Volatile lets the unlocked null check see a fully built manager. The
     * second check under componentLock stops two threads from each creating one.
     */
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object componentLock = new Object();
    public SavedStateHandleHolder retainedComponent;
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default view model factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained component is only fetched when the application implements GeneratedComponentManager. Otherwise
        // it stays null, which onDestroy checks for.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            retainedComponent = componentManager().getSavedStateHandleHolder();

            // Extras are supplied only while the holder reports itself invalid.
            if (retainedComponent.isInvalid()) {
                retainedComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        SavedStateHandleHolder viewRoot = retainedComponent;

        if (viewRoot != null) {
            viewRoot.clear();
        }
    }
}
