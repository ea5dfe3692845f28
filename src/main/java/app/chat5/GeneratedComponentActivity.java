package app.chat5;

import android.os.Bundle;

/**
 * Base activity that lazily creates its component manager and marks itself as
 * injected once a context becomes available.
 */
public abstract class GeneratedComponentActivity extends f.i_2 implements Yc.c_2 {
    public volatile Vc.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Vc.f_2 viewModelComponent;

    // Marks the activity as injected once a context is available
    public GeneratedComponentActivity() {
        super();
        // Registered in the constructor, so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public final Vc.a_2 L() {
        // Double-checked creation under componentLock. The volatile field lets other threads see a
        // fully built manager without locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Vc.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object g() {
        return L().g();
    }

    @Override
    public final androidx.lifecycle.z_2.b_2 getDefaultViewModelProviderFactory() {
        return Uc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model component is set only when the application implements Yc.b_2. Otherwise
        // it stays null.
        if (getApplication() instanceof Yc.b_2) {
            viewModelComponent = L().b();

            if (viewModelComponent.a()) {
                // Creation extras are stored only when a() returns true.
                viewModelComponent.f = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers activities whose application failed the Yc.b_2 check in onCreate.
        // Clearing f drops the extras reference after destroy.
        if (viewModelComponent != null) {
            viewModelComponent.f = null;
        }
    }

}
