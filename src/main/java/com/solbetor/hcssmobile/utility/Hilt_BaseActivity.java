/*
 * Lazily builds one Dagger Hilt activity component manager per activity, injects the BaseActivity
 * subclass through it once, and connects Hilt's view-model factory and saved-state holder to the
 * activity lifecycle. generatedComponent() and inject() both go through componentManager().
 * onCreate takes the saved-state holder only when the application is a GeneratedComponentManager,
 * and onDestroy clears that holder if it was set.
 */
package com.solbetor.hcssmobile.utility;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.filemanager.BaseActivityInjector;
import app.clicks.JhaContextListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_BaseActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder retainedComponentManager;

  public Hilt_BaseActivity() {
    // The listener is added in the constructor so that it is already registered when the
    // activity's context becomes available.
    addOnContextAvailableListener(new JhaContextListener(this, 1));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The volatile field together with componentLock means only
    // one ActivityComponentManager is ever created, even when several threads race here.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injection, so any later call returns without injecting a second time.
    if (injected) {
      return;
    }
    // Both casts fail with ClassCastException unless the component implements BaseActivityInjector
    // and this object is a BaseActivity.
    injected = true;
    ((BaseActivityInjector) generatedComponent()).inject(((BaseActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity's own default factory is passed in so Hilt can wrap it rather than replace it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder component = componentManager().getSavedStateHandleHolder();
      retainedComponentManager = component;
      // An invalid holder is given this activity's default view-model creation extras.
      if (component.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a GeneratedComponentManager, because
    // onCreate never assigns it in that case.
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }
}
