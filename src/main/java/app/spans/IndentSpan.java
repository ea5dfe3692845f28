/*
 * Indents text by 30 dp, converted to pixels once at construction, and draws only a zero-width
 * character at the margin.
 */
package app.spans;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;

public final class IndentSpan implements LeadingMarginSpan {
  public int indentPx = 30;
  public int margin;
  public int spacing;

  public IndentSpan(Context context) {
    spacing = 0;
    margin = 30;
    DisplayMetrics dm = new DisplayMetrics();
    dm.setTo(context.getResources().getDisplayMetrics());
    // Adding 0.5 before the int cast rounds to the nearest pixel. For example, density 2.75 gives
    // 82.5 + 0.5 = 83.
    indentPx = (int) (0 + (dm.density * 30) + 0.5);
    // This replaces the default 30 set above, so the margin equals the density-scaled value.
    margin = indentPx;
  }

  @Override
  public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
    // zero-width space
    String bullet = "\u200B";
    c.drawText(bullet, x + dir + margin, baseline, p);
  }

  @Override
  public final int getLeadingMargin(boolean first) {
    return margin;
  }
}
