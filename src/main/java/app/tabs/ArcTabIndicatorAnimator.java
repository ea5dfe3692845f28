/*
 * Moves an indicator drawable between two tabs, easing its left and right edges along different
 * curves while keeping its top and bottom.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

/**
 * Tab indicator animator that moves the two edges of the indicator along sine and cosine curves.
 */
public final class ArcTabIndicatorAnimator extends com.google.android.material.tabs.a_2 {

  @Override
  public final void b(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator) {
    RectF startIndicator = com.google.android.material.tabs.a_2.a(tabLayout, startTab);
    RectF endIndicator = com.google.android.material.tabs.a_2.a(tabLayout, endTab);

    float left, right;
    // Moving right, the leading right edge follows sin and the trailing left edge follows 1 − cos;
    // moving left swaps them, so the indicator stretches and then shrinks. At fraction 0.5 these
    // are about 0.707 and 0.293, and both are exactly 0 at 0 and 1 at 1.
    if (startIndicator.left < endIndicator.left) {
      left = (float) (1 - Math.cos(fraction * Math.PI / 2));
      right = (float) Math.sin(fraction * Math.PI / 2);
    } else {
      left = (float) Math.sin(fraction * Math.PI / 2);
      right = (float) (1 - Math.cos(fraction * Math.PI / 2));
    }

    // Each edge is interpolated between the two tabs' edges using its own eased fraction. For
    // example, a left edge going from 100 to 300 at 0.293 lands near 159.
    indicator.setBounds(
      AnimationUtils.lerp((int) startIndicator.left, left, (int) endIndicator.left),
      indicator.getBounds().top,
      AnimationUtils.lerp((int) startIndicator.right, right, (int) endIndicator.right),
      indicator.getBounds().bottom);
  }
}
