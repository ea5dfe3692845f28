package com.solbetor.hcssmobile.inspections.selection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.components.ComponentHolder;
import app.viewmodel.FragmentComponentSource;
import app.viewmodel.FragmentScopedContext;
import app.fragment.contextfix.GetContextFixFlags;
import app.factories.HiltViewModelUtils;
import app.checks.StateChecks;
import app.inspections.listeners.FollowUpInspectionsInjector;

/**
 * Base fragment that supplies a component-scoped context and injects FollowUpInspectionsFragment
 * once.
 */
public abstract class Hilt_FollowUpInspectionsFragment extends Fragment implements ComponentHolder {
    public boolean disableGetContextFix;

    public volatile FragmentComponentSource componentManager;

    public FragmentScopedContext componentContext;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Both onAttach overloads may run, and the injected flag keeps injection to one pass.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            FollowUpInspectionsInjector injector = ((FollowUpInspectionsInjector) generatedComponent());
            FollowUpInspectionsFragment fragment = ((FollowUpInspectionsFragment) this);
            injector.injectFollowUpFragment(fragment);
        }
    }

    /**
     * Fails when attached again to a different activity than the one componentContext wraps.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentScopedContext contextWrapper = componentContext;
        StateChecks.checkState(contextWrapper == null ||
                        FragmentComponentSource.unwrapActivityContext(contextWrapper)
                                == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            FollowUpInspectionsInjector injector = ((FollowUpInspectionsInjector) generatedComponent());
            FollowUpInspectionsFragment fragment = ((FollowUpInspectionsFragment) this);
            injector.injectFollowUpFragment(fragment);
        }
    }

    /**
     * Double-checked locking; volatile ensures other threads see the fully built manager.
     */
    @Override
    public final FragmentComponentSource getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentSource(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Built only once, from the first context seen, together with the context-fix flag.
     */
    public final void initComponentManager() {
        if (componentContext == null) {
            componentContext = new FragmentScopedContext(super.getContext(), this);
            disableGetContextFix = GetContextFixFlags.isGetContextFixDisabled(super.getContext());

        }
    }

    /**
     * Returns null before attach unless the fix is disabled. In that case the wrapper keeps being
     * returned after detach.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    /**
     * Wrapped so view models can be supplied from the component.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelUtils.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cloned inflater carries the scoped context into inflated views.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflateWith = super.onGetLayoutInflater(savedInstanceState);
        return inflateWith.cloneInContext(new FragmentScopedContext(inflateWith, this));
    }
}
