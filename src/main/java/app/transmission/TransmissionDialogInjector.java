package app.transmission;

import com.solbetor.hcssmobile.settings.SettingsPickerFragment;

/**
 * Implementations fill the injected fields of the settings picker.
 */
public interface TransmissionDialogInjector {
    void injectSettingsPickerFragment(SettingsPickerFragment settingsPickerFragment);
}
