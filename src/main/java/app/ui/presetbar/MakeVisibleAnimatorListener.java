/*
 * Animator listener that sets the given PresetToolbar's barContainer to VISIBLE when an animation
 * starts, and again if it is cancelled, so the bar is shown while the animation runs and stays
 * shown if it is cut short.
 */
package app.ui.presetbar;

import android.animation.Animator;
import android.view.View;

public final class MakeVisibleAnimatorListener implements Animator.AnimatorListener {
    public final PresetToolbar bar;

    public MakeVisibleAnimatorListener(PresetToolbar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.barContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        bar.barContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
