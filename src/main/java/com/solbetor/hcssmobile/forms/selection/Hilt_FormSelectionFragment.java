/*
 * Fragment base that connects a FormSelectionFragment to Hilt. componentManager lazily builds one
 * FragmentComponentManager, and generatedComponent goes through it. On either onAttach overload
 * the fragment wraps its host context in a FragmentContextWrapper and then injects itself once,
 * guarded by the injected flag. getContext and onGetLayoutInflater return that wrapper, or an
 * inflater bound to it, instead of the raw context. The wrapper, the getContext flag and the
 * injected flag are shared state that is filled on first attach and kept for the life of the
 * instance.
 */
package com.solbetor.hcssmobile.forms.selection;

import app.callbacks2.SelectionFragmentCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FormSelectionFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or getContext call, then kept for the life of the instance; the
     * activity-match check in onAttach(Activity) relies on it staying the first host's wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile lets the double-checked creation in componentManager() hand other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only around the one-time creation of componentManager.
     */
    public final Object componentManagerLock;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext returns the
     * wrapper even while the fragment reports no base context.
     */
    public boolean disableGetContext;
    /**
     * Both onAttach overloads can run for the same attach, so this flag makes attach to the
     * component happen once.
     */
    public boolean injected;

    public Hilt_FormSelectionFragment() {
        disableGetContext = false;
        injected = false;
        componentManagerLock = new Object();
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built only after the super call, so super.getContext() reports the newly
        // attached host.
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectionFragmentCallback) generatedComponent()).attach((FormSelectionFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // A non-null wrapper means an earlier attach happened. The check throws if the activity
        // inside that wrapper is not the one attaching now, for example when a retained instance
        // is reused by a new activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectionFragmentCallback) generatedComponent()).attach((FormSelectionFragment) this);
        }
    }

    public final void createContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later calls leave both as
        // they are.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the fix enabled returns null, as a plain fragment would. In
        // every other case the wrapper is built if needed and returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt so view models requested by this fragment can be
        // provided by the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the framework inflater onto a wrapper context so views inflated for this fragment
        // resolve through the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
