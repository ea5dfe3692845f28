package com.solbetor.hcssmobile.forms.selection;

import app.callbacks2.SelectionFragmentCallback;

import Vc.e_2;
import Vc.h_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FormSelectionFragment extends Fragment implements Yc.c_2 {
    public h_2 contextWrapper;
    /**
     * volatile lets the double-checked creation in L() hand other threads a fully built manager.
     */
    public volatile e_2 componentManager;
    public final Object componentManagerLock;
    public boolean disableGetContext;
    public boolean injected;

    public Hilt_FormSelectionFragment() {
        disableGetContext = false;
        injected = false;
        componentManagerLock = new Object();
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final e_2 L() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object g() {
        return L().g();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        // Both onAttach overloads inject, and the flag keeps injection to the first one that runs.
        if (!injected) {
            injected = true;
            ((SelectionFragmentCallback) g()).attach((FormSelectionFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 fragmentContextWrapper = contextWrapper;
        // A later attach must come from the same activity the wrapper was built on, because the
        // wrapper is created once and never rebuilt.
        D4.c_2.a(fragmentContextWrapper == null || e_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectionFragmentCallback) g()).attach((FormSelectionFragment) this);
        }
    }

    /**
     * Builds the wrapper only once, and disableGetContext is computed at that same moment.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.getContext(), this);
            disableGetContext = Rc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While unattached this returns null, unless disableGetContext was set when the wrapper
        // was made.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Uc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the fragment's wrapped context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }
}
