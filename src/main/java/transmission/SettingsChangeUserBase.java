package transmission;

import app.clicks.JhaContextListener;
import app.transmission.TransmissionListInjector;

import com.solbetor.hcssmobile.settings.SettingsChangeUser;
import com.solbetor.hcssmobile.utility.BaseActivity;

/**
 * Base for SettingsChangeUser that performs Hilt injection of the activity, at most once.
 */
public abstract class SettingsChangeUserBase extends BaseActivity {
    public boolean injected = false;

    public SettingsChangeUserBase() {
        addOnContextAvailableListener(new JhaContextListener(this, 1));
    }

    @Override
    public final void inject() {
        // The injected flag limits injection to one run, however often inject() is called.
        if (!injected) {
            injected = true;
            ((TransmissionListInjector) generatedComponent()).injectSettingsChangeUser((SettingsChangeUser) this);
        }
    }

    /** Closes the screen with RESULT_OK, back to the settings that opened it. */
    public void finishAndReturn() {
        setResult(RESULT_OK);
        finish();
    }
}
