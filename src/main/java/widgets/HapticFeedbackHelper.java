/*
 * Holds the activity, haptic setting flag, last vibration time and vibrator, with an observer that
 * writes the flag back here.
 */
package widgets;

import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

public final class HapticFeedbackHelper {
    public final FragmentActivity activity;
    public boolean hapticEnabled;
    public long lastVibrateTime;
    public final HapticSettingObserver observer;
    public Vibrator vibrator;

    public HapticFeedbackHelper(FragmentActivity activity) {
        this.activity = activity;
        this.observer = new HapticSettingObserver(this);
    }
}
