package app.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import f.i_2;

/**
 * Holds the per-activity component manager and a retained component that lives from onCreate to
 * onDestroy.
 */
public abstract class InjectableActivity extends i_2 implements Yc.c_2 {

    public volatile Vc.a_2 cachedComponentManager;

    public final Object componentLock = new Object();
    public Vc.f_2 retainedComponent;
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so that it runs before onCreate, once the context is
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    @Override
    public final Vc.a_2 L() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new Vc.a_2(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object g() {
        return L().g();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Uc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained component is only fetched when the application implements Yc.b_2. Otherwise
        // it stays null, which onDestroy checks for.
        if (this.getApplication() instanceof Yc.b_2) {
            retainedComponent = L().b();

            if (retainedComponent.a()) {
                retainedComponent.f = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Vc.f_2 viewRoot = retainedComponent;

        // Clears the extras set in onCreate.
        if (viewRoot != null) {
            viewRoot.f = null;
        }
    }
}
