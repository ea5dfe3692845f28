package app.listeners3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.solbetor.hcssmobile.ixnotia.EquipmentDialog;

import app.checks.Preconditions;
import app.component.GeneratedComponentManager;
import app.fragment.contextfix.GetContextFixFlags;
import app.viewmodel.FragmentComponentManager;
import app.viewmodel.FragmentContextWrapper;
import app.viewmodelfactory.HiltViewModelUtils;

/**
 * Base for EquipmentDialog. It wraps the fragment context and injects the dialog once, on first
 * attach.
 */
public abstract class HiltEquipmentDialog extends DialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean directBootAware;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag keeps injection to a single run even if both onAttach overloads fire.
        if (!injected) {
            injected = true;
            ((EquipmentDialogInjector) generatedComponent()).injectEquipmentDialog((EquipmentDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the activity the wrapper already belongs to; any other
        // activity fails the check.
        Preconditions.checkState(
                this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EquipmentDialogInjector) generatedComponent()).injectEquipmentDialog((EquipmentDialog) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag set in ensureContextWrapper is true;
        // then the existing wrapper is returned.
        if (super.getContext() == null && !directBootAware) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the volatile field and the lock give all callers one shared
        // manager.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        // The wrapper and flag are set on the first call only and are kept across reattaches.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            directBootAware = GetContextFixFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflated here get the fragment wrapper as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
