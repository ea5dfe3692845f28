/*
 * Keeps a view visually in place when an IME animation moves its layout, then slides it to its new
 * position. onPrepare records the view's screen top before the layout change. onStart measures the
 * new top and shifts the view back by the difference. onProgress shrinks that shift to zero as the
 * IME animation advances, and onEnd clears it.
 */
package app.ui.bottomsheet;

import com.google.android.material.animation.AnimationUtils;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import java.util.List;

public final class InsetsTranslationCallback extends WindowInsetsAnimationCompat.Callback {
  public final View view;
  /**
   * The starting translation set in onStart; a top that moves from 1200 to 900 gives 300.
   */
  public int translationOffset;
  public int screenTop;
  public final int[] locationOnScreen = new int[2];

  public InsetsTranslationCallback(View view) {
    super(0);
    this.view = view;
  }

  @Override
  public final void onEnd(WindowInsetsAnimationCompat animation) {
    view.setTranslationY(0.0f);
  }

  @Override
  public final void onPrepare() {
    int[] location = locationOnScreen;
    view.getLocationOnScreen(location);
    // This must run before onStart; otherwise screenTop keeps its old value, 0 at first, and the
    // offset is measured from that.
    screenTop = location[1];
  }

  @Override
  public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
    for (WindowInsetsAnimationCompat animation : runningAnimations) {
      int typeMask = animation.impl.animation.getTypeMask();
      // 8: IME insets
      if ((typeMask & 8) != 0) {
        float fraction = animation.impl.animation.getInterpolatedFraction();
        // Goes from translationOffset at fraction 0 to 0 at fraction 1; with an offset of 300 and
        // a fraction of 0.5, the view sits 150 pixels down.
        float translation = AnimationUtils.lerp(translationOffset, 0, fraction);
        view.setTranslationY(translation);
        // Only the first IME animation in the list drives the translation.
        break;
      }
    }
    return insets;
  }

  @Override
  public final WindowInsetsAnimationCompat.Bounds onStart(WindowInsetsAnimationCompat.Bounds animationBounds) {
    int prevTop = screenTop;
    int[] location = locationOnScreen;
    view.getLocationOnScreen(location);
    int currentTop = location[1];
    int offset = prevTop - currentTop;

    translationOffset = offset;
    view.setTranslationY((float) offset);
    return animationBounds;
  }
}
