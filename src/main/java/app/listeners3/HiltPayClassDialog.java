/*
 * Dialog fragment base that injects PayClassDialog through Hilt. Attaching wraps the host context
 * first and then calls the generated component's onPayClassChosen with this dialog, guarded so it
 * runs for the first attach only. The remaining overrides send getContext, layout inflation and
 * default view models through Hilt's fragment helpers. The component manager is created lazily
 * under componentLock.
 */
package app.listeners3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.solbetor.hcssmobile.ixnotia.PayClassDialog;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPayClassDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean directBootAware;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    /**
     * Only used to serialize the first creation of componentManager.
     */
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PayClassCallback) generatedComponent()).onPayClassChosen((PayClassDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check compares the activity behind the existing wrapper with the new one. On a first
        // attach contextWrapper is null, so it passes.
        Preconditions.checkState(
                this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PayClassCallback) generatedComponent()).onPayClassChosen((PayClassDialog) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every call goes through componentManager, which builds the manager on first use.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after onDetach, super.getContext is null. With the flag false the caller gets
        // null; with it true the caller gets the earlier wrapper.
        if (super.getContext() == null && !directBootAware) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is evaluated once, alongside the wrapper.
            directBootAware = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses its own wrapper around the inflater rather than contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
