/*
 * StyleSpan subclass that passes the style straight to StyleSpan and adds no behavior.
 */
package app.spans;

import android.text.style.StyleSpan;

public final class ItalicStyleSpan extends StyleSpan {
  public ItalicStyleSpan(int style) {
    super(style);
  }
}
