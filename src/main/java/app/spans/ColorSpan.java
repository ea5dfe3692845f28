/*
 * ForegroundColorSpan whose getSpanSize returns the foreground color int it was given.
 */
package app.spans;

import android.text.style.ForegroundColorSpan;

public final class ColorSpan extends ForegroundColorSpan
    implements AttendanceCodeJobDetailBase {
  @Override
  public final int getSpanSize() {
    return getForegroundColor();
  }

  public ColorSpan(int color) {
    super(color);
  }
}
