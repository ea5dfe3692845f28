/*
 * A dialog button listener that submits the held NearMissActivity's near-miss form, whichever
 * dialog or button triggered it.
 */
package app.clicks3;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity;

public final class ActivityActionClickListener implements DialogInterface.OnClickListener {
  public final NearMissActivity activity;

  public ActivityActionClickListener(NearMissActivity target) {
    this.activity = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int i = NearMissActivity.DEFAULT_INDEX;
    activity.submitNearMiss();
  }
}
