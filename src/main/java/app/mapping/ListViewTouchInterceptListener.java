/*
 * Return values matter here: down (0), up (1) and move (2) return false, so the ListView still
 * handles them itself. Any other action code returns true and is consumed here without reaching
 * the list.
 */
package app.mapping;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Keeps the list's parents from intercepting down, up and move events so the
 * nested list can scroll.
 */
public final class ListViewTouchInterceptListener implements View.OnTouchListener {
    public final ListView listView;

    public ListViewTouchInterceptListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ListView listView = this.listView;
        // getAction() is not masked, so multi-touch pointer actions that carry a pointer index
        // fall into the consumed branch.
        if (action != 0) {
            if (action == 1) {
                listView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
            if (action != 2) {
                return true;
            }
        }
        listView.requestDisallowInterceptTouchEvent(true);
        return false;
    }

}
