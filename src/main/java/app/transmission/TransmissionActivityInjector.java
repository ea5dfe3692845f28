package app.transmission;

import com.solbetor.hcssmobile.settings.SettingsActivity;

/**
 * Implementations fill the injected fields of the settings screen.
 */
public interface TransmissionActivityInjector {
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
