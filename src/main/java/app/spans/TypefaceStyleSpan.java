/*
 * Merges its style bits with the paint's current typeface style and applies the result identically
 * when drawing and measuring. Bold or italic that the resulting face cannot supply is faked with
 * paint flags.
 */
package app.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.StyleSpan;

public final class TypefaceStyleSpan extends StyleSpan {
  public final int style;

  public TypefaceStyleSpan(int style) {
    super(style);
    this.style = style;
  }

  public static void applyStyle(TextPaint textPaint, int style) {
    Typeface currentTypeface = textPaint.getTypeface();
    // The bits are ORed together. For example, a current bold face (1) with an italic style (2)
    // gives 3.
    int combinedStyle = style | (currentTypeface == null ? 0 : currentTypeface.getStyle());
    if (currentTypeface == null) {
      currentTypeface = Typeface.defaultFromStyle(combinedStyle);
    } else {
      currentTypeface = Typeface.create(currentTypeface, combinedStyle);
    }

    // Bold and italic the chosen face lacks are applied through paint flags.
    int fakeStyle = combinedStyle & ~currentTypeface.getStyle();
    if ((fakeStyle & 1) != 0) {
      textPaint.setFakeBoldText(true);
    }

    if ((fakeStyle & 2) != 0) {
      textPaint.setTextSkewX(-0.25f);
    }

    textPaint.setTypeface(currentTypeface);
  }

  @Override
  public final void updateDrawState(TextPaint ds) {
    applyStyle(ds, this.style);
  }

  @Override
  public final void updateMeasureState(TextPaint paint) {
    applyStyle(paint, this.style);
  }
}
