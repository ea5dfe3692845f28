/*
 * Wires TimeCardGridFragment into a Hilt fragment component. On first attach it caches a context
 * wrapper and injects through TimeCardGridFragmentInjector. getContext hands out that wrapper. The
 * layout inflater and default view model factory are wrapped so inflated views and created view
 * models reach the same lazily built component. onAttach(Context) stays overridable, so a subclass
 * override must call super to get injected.
 */
package com.solbetor.hcssmobile.ixnotia;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.listeners3.TimeCardGridFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_TimeCardGridFragment extends CyroLiaBaseFragment implements
		GeneratedComponentManagerHolder {
	/**
	 * Volatile so the double-checked creation in componentManager is thread safe to read.
	 */
	public volatile FragmentComponentManager componentManager;

	public ContextWrapper fragmentContextWrapper;

	/**
	 * Captured with the wrapper; controls whether getContext returns null after detach.
	 */
	public boolean disableGetContextFix;

	public final Object componentManagerLock = new Object();

	/**
	 * Set before the injector call, so a nested onAttach call skips a second injection.
	 */
	public boolean injected = false;

	public Hilt_TimeCardGridFragment() {
		super();
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final Context getContext() {
		// A detached fragment returns null unless the fix is disabled, in which case the wrapper
		// kept from the first attach is returned.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return fragmentContextWrapper;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		if (!injected) {
			injected = true;
			((TimeCardGridFragmentInjector) generatedComponent()).inject((TimeCardGridFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper fragmentContext = fragmentContextWrapper;
		// Allowed when nothing is cached yet or the cached wrapper belongs to this same activity.
		Preconditions.checkState(
				fragmentContext == null
						|| FragmentComponentManager.findActivity(fragmentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		initializeComponentContext();
		if (!injected) {
			injected = true;
			((TimeCardGridFragmentInjector) generatedComponent()).inject((TimeCardGridFragment) this);
		}
	}

	public final void initializeComponentContext() {
		// Built on first attach only and reused for the fragment's lifetime.
		if (fragmentContextWrapper == null) {
			fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// The null check outside the lock avoids synchronizing on every call after creation.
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
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		// The clone carries this fragment's component context into every view it inflates.
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}
}
