/*
 * Base class for SettingsActivity that performs member injection through the generated component.
 * The injected flag lets the injection body run at most once, and the constructor registers a
 * listener for when a context becomes available.
 */
package com.solbetor.hcssmobile.settings;

import app.clicks.JhaContextListener;
import app.transmission.TransmissionActivityInjector;

import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class Hilt_SettingsActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_SettingsActivity() {
        addOnContextAvailableListener(new JhaContextListener(this, 1));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((TransmissionActivityInjector) generatedComponent()).injectSettingsActivity((SettingsActivity) this);
        }
    }
}
