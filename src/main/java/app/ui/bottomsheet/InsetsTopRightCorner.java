/*
 * Returns the window's top-right rounded corner, or null when the display reports none.
 */
package app.ui.bottomsheet;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class InsetsTopRightCorner {
  public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
    return windowInsets.getRoundedCorner(1);
  }
}
