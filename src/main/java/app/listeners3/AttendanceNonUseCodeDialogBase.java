/*
 * Base for a DialogFragment that takes its dependencies from Hilt. The first attach wraps the host
 * context, and a component manager created once on demand supplies the component that injects the
 * fragment as an AttendanceNonUseCodeDialog. Injection runs at most once, guarded by
 * hiltInternalInjected. The context, the default ViewModel factory and the layout inflater all go
 * through the Hilt wrapper or factories.
 */
package app.listeners3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.solbetor.hcssmobile.ixnotia.AttendanceNonUseCodeDialog;

public abstract class AttendanceNonUseCodeDialogBase extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created by the first initializeContext call and kept from then on; getContext and the check
     * in onAttach(Activity) both rely on it.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs second skips another injection.
     */
    public boolean hiltInternalInjected = false;

    @Override
    public final void onAttach(final Context context) {
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity. On a normal attach the Activity overload therefore creates the wrapper and
        // injects, and this method then finds both already done.
        super.onAttach(context);
        initializeContext();
        if (!this.hiltInternalInjected) {
            this.hiltInternalInjected = true;
            ((AttendanceNonUseCodeInjector) generatedComponent()).injectAttendanceDialog((AttendanceNonUseCodeDialog) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null. A later attach whose kept
        // wrapper points to a different activity fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.hiltInternalInjected) {
            this.hiltInternalInjected = true;
            ((AttendanceNonUseCodeInjector) generatedComponent()).injectAttendanceDialog((AttendanceNonUseCodeDialog) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and with the get-context fix not disabled. With the fix
        // disabled, the wrapper made earlier is still returned after detach.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the normal factory so that Hilt ViewModels requested from this fragment get their
        // dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field, so concurrent first callers still end up
        // with a single manager.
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
        // Only the first call builds the wrapper and reads the flag; later calls change nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt wrapper so that views inflated for this dialog see the
        // fragment's context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
