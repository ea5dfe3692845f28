/*
 * Forwards each frame of a float ValueAnimator as progress to the RoundedCornerDelegate held in
 * the behavior's x0 field.
 */
package app.ui.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.RoundedCornerDelegate;

public final class BottomSheetAnimatorListener
    implements android.animation.ValueAnimator.AnimatorUpdateListener {

  public final BottomSheetBehavior behavior;

  public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final void onAnimationUpdate(android.animation.ValueAnimator animation) {
    // The animator must produce Float values; any other value type throws ClassCastException here.
    float value = (Float) animation.getAnimatedValue();
    RoundedCornerDelegate roundedCornerDelegate = behavior.x0;
    // With no delegate set, frames are dropped.
    if (roundedCornerDelegate != null) {
      roundedCornerDelegate.setProgress(value);
    }
  }
}
