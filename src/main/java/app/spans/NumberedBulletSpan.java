/*
 * Reserves an 80 px leading margin and draws a label on the span's first line only. A number of
 * -1, which the no-argument constructor sets, draws a bullet. Any other value draws text built
 * from the number, offset 30 px.
 */
package app.spans;

import strings.IntFieldStringHelper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;

public final class NumberedBulletSpan implements BulletMarginSpan {
  public int number;

  public NumberedBulletSpan() {
    number = -1;
  }

  public NumberedBulletSpan(int number) {
    this.number = number;
  }

  @Override
  public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
    if (((Spanned) text).getSpanStart(this) == start) {
      Paint.Style style = p.getStyle();
      p.setStyle(Paint.Style.FILL);

      int i = this.number;
      // The numbered label is shifted 30 px, while the bullet is drawn at x + dir with no extra
      // offset.
      if (i != -1) {
        StringBuilder sb = new StringBuilder();
        c.drawText(IntFieldStringHelper.a(".", i, sb), x + dir + 30, baseline, p);
      } else {
        c.drawText("\u2022", x + dir, baseline, p);
      }

      // The caller's style is restored so the shared Paint keeps its fill setting.
      p.setStyle(style);
    }
  }

  @Override
  public final int getLeadingMargin(boolean first) {
    return 80;
  }
}
