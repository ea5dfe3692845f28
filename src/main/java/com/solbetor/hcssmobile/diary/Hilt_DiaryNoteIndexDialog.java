/*
 * Supplies dependency injection and a Hilt-aware context for a dialog fragment. On first attach it
 * wraps the host context, lazily builds a single FragmentComponentManager, and asks that component
 * to inject the dialog subclass. The wrapped context is returned by getContext and used to clone
 * the layout inflater, so views inflated here see the wrapper, and ViewModels are created through
 * Hilt's fragment factory. The contextWrapper, componentManager and injected fields carry state
 * between these callbacks, and injectIfNeeded must run before contextWrapper is read.
 */
package com.solbetor.hcssmobile.diary;

import app.diary.callback.DiaryNoteIndexInjector;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DiaryNoteIndexDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Stays null until injectIfNeeded runs and is never reset here, so the dialog stays tied to
     * the first host it attached to.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Makes injection run at most once per instance, even when both onAttach overloads run.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * In AndroidX, super.onAttach(Context) also calls onAttach(Activity) when the host is an
     * activity, so the other overload usually injects first and this one returns early.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DiaryNoteIndexInjector) generatedComponent()).injectDiaryNoteIndexDialog((DiaryNoteIndexDialog) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails here with IllegalStateException, before
        // the old wrapper could be reused with the wrong host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DiaryNoteIndexInjector) generatedComponent()).injectDiaryNoteIndexDialog((DiaryNoteIndexDialog) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached this returns null, unless the get-context fix is disabled, in which case
        // the wrapper from an earlier attach is still returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Both fields are filled only on the first call, so the fix flag is read from the
            // context present at that moment.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
