/*
 * Sets a typeface span on a range of a Spannable when invoked with a span style and start and end
 * offsets. Missing weight, style and variation default to n_2.v0, 0 and 1. The four values go to
 * fontHolder.owner.e.a for resolution.
 */
package app.text.typeface

import M1.x_2
import R1.n_2
import R1.w_2
import T0.s1_2
import android.graphics.Typeface
import android.text.Spannable

/**
 * Applies the typeface resolved for a span style to a range of [spannable].
 */
class TypefaceSpanSetter(
    val spannable: Spannable,
    val fontHolder: FontHolder,
) : Function3<x_2, Int, Int, Unit> {
    override fun invoke(span: x_2, start: Int, end: Int) {
        val typefaceName = span.f
        val typefaceWeight: n_2 = span.c ?: n_2.v0
        val typefaceStyleValue: Int = span.d?.a ?: 0
        val typefaceVariationValue: Int = span.e?.a ?: 1

        val result = fontHolder.owner.e.a(typefaceName, typefaceWeight, typefaceStyleValue, typefaceVariationValue)
        // Any result other than w_2.a_2 is wrapped in an s1_2 along with the current owner.j, and
        // that wrapper replaces owner.j before its f is used.
        val typeface = if (result !is w_2.a_2) {
            val holder = s1_2(result, fontHolder.owner.j)
            fontHolder.owner.j = holder
            holder.f as Typeface
        } else {
            result.f as Typeface
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range outside
        // the span.
        spannable.setSpan(P1.m(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
