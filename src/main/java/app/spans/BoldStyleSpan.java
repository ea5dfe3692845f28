/*
 * StyleSpan subclass that passes the style straight to StyleSpan and adds no behavior.
 */
package app.spans;

import android.text.style.StyleSpan;

public final class BoldStyleSpan extends StyleSpan {
  public BoldStyleSpan(int style) {
    super(style);
  }
}
