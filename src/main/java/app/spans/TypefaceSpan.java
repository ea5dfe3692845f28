/*
 * Sets a given Typeface on the paint for both drawing and measuring, so measured widths match what
 * is drawn. A null typeface leaves the paint unchanged. fontName is only stored.
 */
package app.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan {
  public Typeface typeface;
  public String fontName;

  public TypefaceSpan(Typeface typeface, String fontName) {
    this.typeface = typeface;
    this.fontName = fontName;
  }

  @Override
  public final void updateDrawState(TextPaint p) {
    if (typeface != null) {
      p.setTypeface(typeface);
    }
  }

  @Override
  public final void updateMeasureState(TextPaint p) {
    if (typeface != null) {
      p.setTypeface(typeface);
    }
  }
}
