/*
 * Holds two date-view helpers: one truncates a Calendar to the start of its day, and the other
 * builds a scale bounce animation for a view.
 */
package widgets;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import java.util.Calendar;

public final class DateViewUtils {
    // Resets hour of day, minute, second and millisecond to zero
    public static void clearTime(Calendar calendar) {
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
    }

    /**
     * Both axes share the same keyframes: scale 1, then firstScale at 27.5%, then secondScale at
     * 69%, then back to 1. Over 544 ms these keyframes fall near 150 ms and 375 ms, and the caller
     * must start the animator.
     */
    public static ObjectAnimator createBounceAnimator(View view, float firstScale, float secondScale) {
        Keyframe startFrame = Keyframe.ofFloat(0.0f, 1.0f);
        Keyframe firstFrame = Keyframe.ofFloat(0.275f, firstScale);
        Keyframe secondFrame = Keyframe.ofFloat(0.69f, secondScale);
        Keyframe endFrame = Keyframe.ofFloat(1.0f, 1.0f);
        Keyframe[] scaleXFrames = {startFrame, firstFrame, secondFrame, endFrame};
        Keyframe[] scaleYFrames = {startFrame, firstFrame, secondFrame, endFrame};
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe("scaleX", scaleXFrames), PropertyValuesHolder.ofKeyframe("scaleY", scaleYFrames));
        animator.setDuration(544L);
        return animator;
    }
}
