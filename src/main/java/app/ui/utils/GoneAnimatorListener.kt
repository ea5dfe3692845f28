/*
 * Sets a view to View.GONE when the animation it listens to ends.
 */
package app.ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class GoneAnimatorListener(
    val view: View,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
