/*
 * Runs a deferred injection step once a context becomes available. The action code chosen at
 * construction decides which activity type the held BaseActivity is cast to before inject is
 * called. The Context passed in is not used.
 */
package app.clicks3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.meetings.Hilt_MeetingSelectionActivity;
import com.solbetor.hcssmobile.safety.nearmisses.Hilt_NearMissActivity;
import com.solbetor.hcssmobile.utility.BaseActivity;

/** Executes a deferred activity action. */
public final class DeferredActivityAction implements OnContextAvailableListener {
  public final int action;

  public final BaseActivity p;

  public DeferredActivityAction(BaseActivity p, int action) {
    this.action = action;
    this.p = p;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Action 0 expects p to be a Hilt_NearMissActivity, and any other value expects a
    // Hilt_MeetingSelectionActivity; a mismatched activity throws ClassCastException here.
    switch (action) {
      case 0:
        ((Hilt_NearMissActivity) p).inject();
        break;
      default:
        ((Hilt_MeetingSelectionActivity) p).inject();
        break;
    }
  }
}
