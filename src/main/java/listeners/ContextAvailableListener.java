package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.utility.Hilt_BaseActivity;

/**
 * Injects the fields of a Hilt_BaseActivity (kind 1) as soon as its context is available.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
  public final Object target;
  public final int kind;

  public ContextAvailableListener(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void onContextAvailable(Context context) {
    ((Hilt_BaseActivity) target).inject();
  }
}
