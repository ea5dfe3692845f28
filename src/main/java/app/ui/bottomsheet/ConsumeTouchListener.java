/*
 * A touch listener that reports every event as handled, so the view's own touch handling never
 * runs.
 */
package app.ui.bottomsheet;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
