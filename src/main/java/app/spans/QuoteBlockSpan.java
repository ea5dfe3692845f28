/*
 * Draws a filled rectangle of a fixed color 30 px into a 45 px leading margin, replacing
 * QuoteSpan's own stripe.
 */
package app.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.QuoteSpan;

public final class QuoteBlockSpan extends QuoteSpan {
  @Override
  public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
    // The canvas is shifted 30 px right and shifted back at the end, so later drawing is not
    // offset.
    canvas.translate(30.0f, 0.0f);
    Paint.Style previousStyle = paint.getStyle();
    int previousColor = paint.getColor();
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(-3355444);
    // The width is dir * 2 + 5: 7 px for left-to-right text (dir 1) and 3 px for dir -1.
    canvas.drawRect(x, top, dir * 2 + x + 5, bottom, paint);
    paint.setStyle(previousStyle);
    paint.setColor(previousColor);
    canvas.translate(-30.0f, 0.0f);
  }

  @Override
  public final int getLeadingMargin(boolean first) {
    return 45;
  }
}
