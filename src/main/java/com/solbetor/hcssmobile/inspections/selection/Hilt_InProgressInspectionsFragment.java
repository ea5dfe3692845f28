/*
 * Base class that gives the in-progress fragment its Hilt component and a component-aware context.
 * On first attach it wraps the host context once and reads the getContext fix flag. It then passes
 * the fragment to injectInProgressFragment at most once, guarded by injected. The manager is
 * created lazily under double-checked locking.
 */
package com.solbetor.hcssmobile.inspections.selection;

import app.inspections.listeners.InProgressInspectionsInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InProgressInspectionsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Unlike the other overrides this one is not final, so a subclass that overrides it must call
     * super to keep injection. With an activity host, onAttach(Activity) runs first.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            InProgressInspectionsInjector injector = ((InProgressInspectionsInjector) generatedComponent());
            InProgressInspectionsFragment fragment = ((InProgressInspectionsFragment) this);
            injector.injectInProgressFragment(fragment);
        }
    }

    /**
     * A second attach to a different activity throws IllegalStateException. componentContext is
     * never rebuilt, so it would still wrap the first activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper)
                                == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            InProgressInspectionsInjector injector = ((InProgressInspectionsInjector) generatedComponent());
            InProgressInspectionsFragment fragment = ((InProgressInspectionsFragment) this);
            injector.injectInProgressFragment(fragment);
        }
    }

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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void initComponentManager() {
        // Runs once per instance; later attaches reuse the first wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    /**
     * After detach the host context is null. With the fix enabled this returns null, and with it
     * disabled it returns the wrapper kept from the earlier attach.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so this fragment's view models can receive Hilt bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflateWith = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component wrapper so views inflated here see the fragment's
        // component.
        return inflateWith.cloneInContext(FragmentComponentManager.createContextWrapper(inflateWith, this));
    }
}
