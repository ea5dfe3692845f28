/*
 * Base activity that performs JhaSelectionActivity's field injection: the constructor registers a
 * context-available listener, and inject() runs the component's injection at most once.
 */
package com.solbetor.hcssmobile.safety.jha.selection;

import app.clicks.JhaContextListener;
import app.clicks.JhaSelectionInjector;

import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class Hilt_JhaSelectionActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_JhaSelectionActivity() {
        addOnContextAvailableListener(new JhaContextListener(this, 0));
    }

    @Override
    public final void inject() {
        // The flag makes any repeated call a no-op.
        if (injected) return;
        injected = true;
        ((JhaSelectionInjector) generatedComponent()).injectJhaSelectionActivity((JhaSelectionActivity) this);
    }
}
