/*
 * Keeps its helper's hapticEnabled in step with the system haptic feedback setting whenever a
 * change is reported.
 */
package widgets;

import android.database.ContentObserver;
import android.provider.Settings;

public final class HapticSettingObserver extends ContentObserver {
    public final HapticFeedbackHelper host;

    public HapticSettingObserver(HapticFeedbackHelper host) {
        super(null);
        this.host = host;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // A missing setting reads as 0, and only exactly 1 counts as enabled.
        this.host.hapticEnabled = Settings.System.getInt(this.host.activity.getContentResolver(), "haptic_feedback_enabled", 0) == 1;
    }
}
