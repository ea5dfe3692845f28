/*
 * Ties the meeting copy attendee dialog into Hilt. A FragmentComponentManager is created lazily,
 * and members are injected once, on the first attach. getContext and both onAttach overloads share
 * the context wrapper that initializeContextWrapper caches, while onGetLayoutInflater builds a
 * fresh wrapper on each call. The default ViewModel factory is also routed through Hilt.
 */
package com.solbetor.hcssmobile.meetings;

import injection.MeetingCopyAttendeeDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MeetingCopyAttendeeDialog extends DialogFragment implements GeneratedComponentManagerHolder {

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built instance; the lock then
     * ensures only one is ever created.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean hasValidContext;

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // Rejects re-attachment to a different activity, which would leave the cached wrapper tied
      // to the old one.
      Preconditions.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
      initializeContextWrapper();
      // Both onAttach overloads can run for a single attach; the injected flag limits injection to
      // one time per instance.
      if (!injected) {
        injected = true;
        ((MeetingCopyAttendeeDialogInjector) generatedComponent()).inject((MeetingCopyAttendeeDialog) this);
      }
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initializeContextWrapper();
      if (!injected) {
        injected = true;
        ((MeetingCopyAttendeeDialogInjector) generatedComponent()).inject((MeetingCopyAttendeeDialog) this);
      }
    }

    public final void initializeContextWrapper() {
      if (contextWrapper == null) {
        Context base = super.getContext();
        contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        // When the get-context fix is disabled, getContext keeps returning this wrapper even after
        // the fragment detaches.
        hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }

    @Override
    public Context getContext() {
      // Returns null while detached, unless the flag set above keeps the wrapper available.
      if (super.getContext() == null && !hasValidContext) {
        return null;
      }

      initializeContextWrapper();
      return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call wraps the inflater's context anew, so inflated views resolve through this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModels use Hilt's factory, which falls back to the fragment's default one.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
