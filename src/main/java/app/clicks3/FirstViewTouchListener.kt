/*
 * While the first key view is touched, its parent may not intercept the gesture; returning false
 * leaves the view's own touch handling in place.
 */
package app.clicks3

import android.view.MotionEvent
import android.view.View
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity

class FirstViewTouchListener(
    val activity: NearMissActivity,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == activity.binding.firstKey.id) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            val action: Int = event.action
            // Masked with 255, action 1 is ACTION_UP, so the parent may intercept again once the
            // finger lifts.
            if (action and 255 == 1) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
