/*
 * AbsoluteSizeSpan whose getSpanSize returns the size given to the constructor.
 */
package app.spans;

import android.text.style.AbsoluteSizeSpan;

public final class SizeSpan extends AbsoluteSizeSpan implements AttendanceCodeJobDetailBase {
  @Override
  public final int getSpanSize() {
    return getSize();
  }

  public SizeSpan(int size, boolean dip) {
    super(size, dip);
  }
}
