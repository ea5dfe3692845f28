/*
 * Returns the window's top-left rounded corner, or null when the display reports none.
 */
package app.ui.bottomsheet;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class InsetsTopLeftCorner {
  public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
    return windowInsets.getRoundedCorner(0);
  }
}
