/*
 * Base for DiaryPhraseDialog that wires it into Hilt. It wraps the fragment's context and layout
 * inflater in component-aware contexts and creates the fragment component manager lazily. It
 * injects the dialog once, from whichever onAttach overload runs first, and sends default
 * ViewModel creation through Hilt's fragment factory. The wrapper built on first attach is what
 * getContext returns afterwards.
 */
package app.diary.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.solbetor.hcssmobile.diary.DiaryPhraseDialog;

public abstract class DiaryPhraseDialogBase extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Component-aware wrapper around the host context; it is created on the first attach and
     * reused after that.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after detach, when super.getContext()
     * is null.
     */
    public boolean contextCached;
    /**
     * The volatile field and componentLock give double-checked lazy creation, so concurrent
     * callers all get one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes sure injection runs once, even when both onAttach overloads are called.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware context, so that views this dialog
        // inflates are created under Hilt's wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DiaryPhraseDialogInjector) generatedComponent()).injectDiaryPhraseDialog((DiaryPhraseDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A retained fragment re-attached to another activity would keep a wrapper bound to the
        // old one, so this throws IllegalStateException unless no wrapper exists yet or it belongs
        // to the same activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DiaryPhraseDialogInjector) generatedComponent()).injectDiaryPhraseDialog((DiaryPhraseDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless contextCached keeps the cached wrapper available.
        if (super.getContext() == null && !this.contextCached) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper, so later attaches keep the one tied to the
            // first context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when Hilt's getContext fix is disabled for this context, which is the case that
            // keeps getContext returning the wrapper after detach.
            this.contextCached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked a second time under the lock, because another thread may have created
                // the manager between the first check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
