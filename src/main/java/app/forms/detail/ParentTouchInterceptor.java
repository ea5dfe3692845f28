/*
 * Asks the touched view's parent not to intercept the gesture, then returns false so the view
 * still handles the event.
 */
package app.forms.detail;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchInterceptor implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
