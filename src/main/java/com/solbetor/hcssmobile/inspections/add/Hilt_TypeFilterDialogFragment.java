/*
 * Base for TypeFilterDialogFragment that ties the fragment to a Hilt FragmentComponentManager.
 * Whichever onAttach runs first sets up a context wrapper and performs the one-time injection.
 * After that, getContext and onGetLayoutInflater hand out contexts wrapped around the fragment, so
 * code using them reaches its component. The component manager is built lazily under componentLock
 * and is shared by generatedComponent and componentManager.
 */
package com.solbetor.hcssmobile.inspections.add;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import injection.TypeFilterDialogFragment_GeneratedInjector;

public abstract class Hilt_TypeFilterDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
    public boolean disableGetContext = false;
    public ContextWrapper contextWrapper;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag keeps injection to one time even if both onAttach overloads run.
        if (!injected) {
            injected = true;
            TypeFilterDialogFragment_GeneratedInjector injector = (TypeFilterDialogFragment_GeneratedInjector) generatedComponent();
            TypeFilterDialogFragment fragment = (TypeFilterDialogFragment) this;
            // Nothing is injected; the component is only checked for null.
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper newContextWrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. Attaching to a
        // different activity fails this check with the message below.
        Preconditions.checkState(newContextWrapper == null || FragmentComponentManager.findActivity(newContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            TypeFilterDialogFragment_GeneratedInjector injector = (TypeFilterDialogFragment_GeneratedInjector) generatedComponent();
            TypeFilterDialogFragment fragment = (TypeFilterDialogFragment) this;
            // Nothing is injected; the component is only checked for null.
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null and this returns null, unless the flag read in
        // initContextWrapper says to keep returning the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings("CheckReturnValue")
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked: only the first caller to find the field null builds the manager, and
            // every other caller reuses it.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // Runs only while no wrapper exists. The wrapper and the disable flag are fixed from the
        // first context seen, and later attaches reuse them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix
                    .isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper so that inflated views see the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
