/*
 * Base for a DialogFragment wired into Hilt. On the first attach it wraps the host context, builds
 * one component manager on demand, and injects the fragment as a CostCodeDialog through the
 * component cast to CostCodeDialogListener. A flag limits injection to a single run across both
 * onAttach overloads. Context lookups, the default ViewModel factory and layout inflation go
 * through Hilt's wrapper and factories.
 */
package app.listeners3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

public abstract class CostCodeDialogBase extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile so that the double-checked creation in componentManager hands a fully built manager
     * to every thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean hiltInternalInjected = false;

    @Override
    public void onAttach(final Context context) {
        // When the host has an activity, the AndroidX Fragment calls onAttach(Activity) from
        // inside this super call. Injection normally happens there, and this method then finds
        // hiltInternalInjected already set.
        super.onAttach(context);
        initializeContext();
        if (!this.hiltInternalInjected) {
            this.hiltInternalInjected = true;
            ((CostCodeDialogListener) generatedComponent()).onCostCodeDialog((CostCodeDialog) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must point to the same activity; attaching to
        // another activity fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.hiltInternalInjected) {
            this.hiltInternalInjected = true;
            ((CostCodeDialogListener) generatedComponent()).onCostCodeDialog((CostCodeDialog) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the get-context fix is disabled. In that case
        // the wrapper made earlier is still returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt ViewModels requested by this dialog receive their dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, from the context present at first initialization.
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
