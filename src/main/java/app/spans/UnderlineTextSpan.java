/*
 * UnderlineSpan subclass with no added members, giving a separate final type.
 */
package app.spans;

import android.text.style.UnderlineSpan;

public final class UnderlineTextSpan extends UnderlineSpan {
}
