/*
 * Base activity that gives TimeCardLoadingActivity a Hilt activity component. The constructor
 * registers a context-available listener, and the component manager is built lazily and shared.
 * onCreate fetches the saved-state holder and supplies view model creation extras when the holder
 * is invalid; onDestroy clears it. The default view model factory is wrapped so injected view
 * models resolve from this activity's component.
 */
package com.solbetor.hcssmobile.ixnotia;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.listeners3.TimeCardLoadingActivityContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_TimeCardLoadingActivity extends AppCompatActivity implements
        GeneratedComponentManagerHolder {
	/**
	 * Volatile for the double-checked lazy creation below.
	 */
	public volatile ActivityComponentManager componentManager;
	/**
	 * Only set in onCreate when the application is a generated component manager; stays null
	 * otherwise, which onDestroy checks.
	 */
	public SavedStateHandleHolder savedStateHolder;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	public Hilt_TimeCardLoadingActivity() {
		super();
		// Registered in the constructor so the listener is in place before the activity's context
		// becomes available.
		addOnContextAvailableListener(new TimeCardLoadingActivityContextListener(this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final ActivityComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped when the application does not hold a generated component, leaving
		// savedStateHolder null.
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHolder = componentManager().getSavedStateHandleHolder();
			// Extras are supplied only when the holder is invalid, so a holder that is already
			// valid keeps what it has.
			if (savedStateHolder.isInvalid()) {
				savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Clear the holder so it does not keep its extras after this activity is destroyed.
		if (savedStateHolder != null) {
			savedStateHolder.clear();
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so view models requested by this activity can receive Hilt
		// bindings.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
