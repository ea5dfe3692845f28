/*
 * LeadingMarginSpan with no added methods. Both bullet spans in this package implement it.
 */
package app.spans;

import android.text.style.LeadingMarginSpan;

public interface BulletMarginSpan extends LeadingMarginSpan {
}
