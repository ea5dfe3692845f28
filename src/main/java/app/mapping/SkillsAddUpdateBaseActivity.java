/*
 * Base activity that wires Hilt injection into the skills add/update screen. The constructor
 * registers an inject listener that runs once the activity's context becomes available. That
 * listener calls generatedComponent(), which builds the component manager lazily on first use.
 * onCreate then fetches the manager's saved-state holder, and onDestroy clears it.
 */
package app.mapping;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SkillsAddUpdateBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile is needed for the double-checked locking in componentManager(). Without it, another thread could
     * see a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Set only in onCreate and only when the application is a generated component manager, so it
     * can stay null.
     */
    public SavedStateHandleHolder componentSavedState;

    /**
     * Lock for the double-checked creation of componentManager; it is created before the inject
     * listener is registered.
     */
    public final Object componentLock;
    /**
     * Read and set by SkillsAddUpdateInjectListener so injection runs at most once per instance.
     */
    public boolean injected;

    public SkillsAddUpdateBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new SkillsAddUpdateInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // All injection lookups go through the single manager that componentManager() creates.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModelHolder = componentManager().getSavedStateHandleHolder();
            this.componentSavedState = viewModelHolder;
            // An invalid holder is given this activity's default view-model creation extras.
            if (viewModelHolder.isInvalid()) {
                this.componentSavedState.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder HiltViewModelHolder = this.componentSavedState;
        // Null when onCreate skipped the setup, so this check prevents a NullPointerException on
        // destroy.
        if (HiltViewModelHolder != null) {
            HiltViewModelHolder.clear();
        }
    }
}
