/*
 * SubscriptSpan subclass with no added members, giving a separate final type.
 */
package app.spans;

import android.text.style.SubscriptSpan;

public final class SubscriptTextSpan extends SubscriptSpan {
}
