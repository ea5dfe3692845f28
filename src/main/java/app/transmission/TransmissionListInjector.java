package app.transmission;

import com.solbetor.hcssmobile.settings.SettingsChangeUser;

/**
 * Implementations fill the injected fields of the account web page.
 */
public interface TransmissionListInjector {
    void injectSettingsChangeUser(SettingsChangeUser settingsChangeUser);
}
