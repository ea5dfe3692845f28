/*
 * Reserves an 80 px leading margin and draws a filled bullet 30 px past the margin edge, only on
 * the line where the span starts.
 */
package app.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;

public final class BulletSpan2 implements BulletMarginSpan {
  @Override
  public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
    // Only the line where the span begins matches, so wrapped lines keep the indent without a
    // bullet. The text must be Spanned.
    if (((Spanned) text).getSpanStart(this) == start) {
      Paint.Style style = paint.getStyle();
      paint.setStyle(Paint.Style.FILL);
      canvas.drawText("\u2022", x + dir + 30, baseline, paint);
      // The caller's style is restored so later drawing with the shared Paint is unaffected.
      paint.setStyle(style);
    }
  }

  @Override
  public final int getLeadingMargin(boolean first) {
    return 80;
  }
}
