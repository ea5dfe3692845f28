/*
 * Dialog fragment base that gives its instance a wrapped context and a lazily built component
 * manager. Both onAttach overloads set up the wrapper first and fetch the component on the first
 * attach only. getContext, the layout inflater and the ViewModel factory reuse that wrapper or
 * component, so they rely on initializeContext having run.
 */
package com.solbetor.hcssmobile.dashboard;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.dashboard.DashboardFragmentInjector;

public abstract
class Hilt_SendAllDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean needsContextFix;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock=new Object();

  /**
   * Set before the component is fetched, so whichever onAttach overload runs second skips the
   * block.
   */
  public boolean injected = false;

   @Override 
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      // Nothing is injected into this dialog; the component is only cast and null-checked.
      DashboardFragmentInjector component = (DashboardFragmentInjector) generatedComponent();
      SendAllDialog dialog = (SendAllDialog) this;
      component.getClass();
    }
  }

   @Override 
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach the wrapper is null and the check passes; after that, the activity found
    // behind the wrapper must be the one given here, or it throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      // Nothing is injected into this dialog; the component is only cast and null-checked.
      DashboardFragmentInjector component = (DashboardFragmentInjector) generatedComponent();
      SendAllDialog dialog = (SendAllDialog) this;
      component.getClass();
    }
  }

   @Override 
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void initializeContext() {
    if (contextWrapper == null) {
      // Uses super.getContext because the overriding getContext calls back into this method.
      contextWrapper=FragmentComponentManager.createContextWrapper(super.getContext(),this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

   @Override 
  public final Context getContext() {
    // Example: after detach super.getContext is null, so with the fix flag false this returns
    // null, and with it true it returns the wrapper kept from the first attach.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

   @Override 
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

   @Override 
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check, under the lock, stops two threads from each creating a manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager=new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

   @Override 
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper, so views inflated for this dialog get the Hilt-aware
    // context rather than the plain one.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
