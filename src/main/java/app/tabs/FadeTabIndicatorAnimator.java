/*
 * Switches a tab indicator between tabs by fading it out on the start tab and back in on the end
 * tab.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

/**
 * The fade tab indicator animator.
 */
public final class FadeTabIndicatorAnimator extends com.google.android.material.tabs.a_2 {

  @Override
  public final void b(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator) {
    // Below 0.5 the indicator sits on startTab; from 0.5 on it jumps to endTab, where alpha
    // restarts at 0.
    View tab = fraction < 0.5f ? startTab : endTab;
    RectF indicatorBounds = com.google.android.material.tabs.a_2.a(tabLayout, tab);

    float alpha = fraction < 0.5f
      ? AnimationUtils.lerpRange(1.0f, 0.0f, 0.0f, 0.5f, fraction)
      : AnimationUtils.lerpRange(0.0f, 1.0f, 0.5f, 1.0f, fraction);

    indicator.setBounds((int) indicatorBounds.left,
      indicator.getBounds().top, (int) indicatorBounds.right, indicator.getBounds().bottom);
    // Alpha is scaled to 0–255 and truncated, so fraction 0.75 gives 0.5 and then 127.
    indicator.setAlpha((int) (alpha * 255f));
  }
}
