/*
 * SuperscriptSpan subclass with no added members, giving a separate final type.
 */
package app.spans;

import android.text.style.SuperscriptSpan;

public final class SuperscriptTextSpan extends SuperscriptSpan {
}
