package animation

import android.animation.ValueAnimator
import android.view.View
import graphics.AnimatedDrawable

/**
 * Kind 0 copies the animated value into the drawable's fraction; any other kind
 * uses the animated value as the view's background color.
 */
class AnimatorUpdateHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Each kind casts target and animated value unchecked, so a mismatched pairing throws
        // ClassCastException on the first frame.
        when (kind) {
            0 -> {
                val level = animation.animatedValue as Float
                val drawable = target as AnimatedDrawable
                // Skips invalidation when the fraction has not changed, avoiding redundant
                // redraws.
                if (drawable.fraction != level) {
                    drawable.fraction = level
                    drawable.invalidateSelf()
                }
            }
            else -> {
                val view = target as View
                val color = animation.animatedValue
                view.setBackgroundColor(color as Int)
            }
        }
    }
}
