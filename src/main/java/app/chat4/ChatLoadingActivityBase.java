/*
 * Hilt activity base: a listener added in the constructor injects the activity once its context
 * becomes available, the component manager is built lazily on first request, and the saved-state
 * holder it supplies is prepared in onCreate and cleared in onDestroy.
 */
package app.chat4;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class that injects the chat loading activity once its context is available
 */
public abstract class ChatLoadingActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
	public SavedStateHandleHolder viewModelLifecycle;
	/**
	 * volatile so the unlocked null check in componentManager sees a fully constructed manager; it
	 * is only assigned while holding componentLock.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();

	/**
	 * Set to true by ChatLoadingInjectListener before it injects, so a repeated context-available
	 * callback does not inject a second time.
	 */
	public boolean injected = false;

	public ChatLoadingActivityBase() {
		addOnContextAvailableListener(new ChatLoadingInjectListener(this));
	}

	@Override
	public final ActivityComponentManager componentManager() {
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
		// Passes the superclass factory to DefaultViewModelFactories.getActivityFactory and
		// returns that result in its place.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Otherwise viewModelLifecycle stays null, which onDestroy checks before clearing it.
		if (getApplication() instanceof GeneratedComponentManager) {
			viewModelLifecycle = componentManager().getSavedStateHandleHolder();
			// Extras are written only while the holder reports itself invalid; a holder that is
			// already valid keeps its current extras.
			if (viewModelLifecycle.isInvalid()) {
				viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (viewModelLifecycle != null) {
			viewModelLifecycle.clear();
		}
	}
}
