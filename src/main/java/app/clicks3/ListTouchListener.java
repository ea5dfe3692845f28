/*
 * A touch listener that keeps a ListView's gestures from being intercepted by its parent views.
 */
package app.clicks3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity;

public final class ListTouchListener implements View.OnTouchListener {
  public final ListView list;

  public ListTouchListener(ListView list) {
    this.list = list;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int i = NearMissActivity.DEFAULT_INDEX;
    int action = event.getAction();
    // Actions 0, 1 and 2 (down, up and move) block parent interception and return false so the
    // list handles them itself; any other action value, cancel included, triggers a click and is
    // consumed.
    switch (action) {
      case 0:
      case 1:
      case 2:
        break;
      default:
        list.performClick();
        return true;
    }
    list.requestDisallowInterceptTouchEvent(true);
    return false;
  }
}
