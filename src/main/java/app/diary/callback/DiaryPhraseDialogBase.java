package app.diary.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.checks.StateChecks;
import app.fragment.contextfix.GetContextFixFlags;
import app.injection.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.viewmodel.FragmentContextWrapper;
import app.viewmodel.HiltViewModelUtils;

import com.solbetor.hcssmobile.diary.DiaryPhraseDialog;

public abstract class DiaryPhraseDialogBase extends DialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextCached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this dialog get the component wrapper as their context instead of the
        // plain one.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The Activity overload can run during the same attach, so the flag keeps injection to
        // once per instance.
        if (!this.injected) {
            this.injected = true;
            ((DiaryPhraseDialogInjector) generatedComponent()).injectDiaryPhraseDialog((DiaryPhraseDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // Reattaching to a different activity throws IllegalStateException, because the cached
        // wrapper belongs to the first one.
        StateChecks.checkState(context == null || FragmentComponentManager.unwrapActivityContext(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DiaryPhraseDialogInjector) generatedComponent()).injectDiaryPhraseDialog((DiaryPhraseDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null like a plain fragment. After detach the same happens
        // unless contextCached was set.
        if (super.getContext() == null && !this.contextCached) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built once from the first attached context, and contextCached is fixed at the same
            // moment. Later attaches reuse both.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextCached = GetContextFixFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked under componentLock. The volatile field lets other threads see a fully
        // built manager, and only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
