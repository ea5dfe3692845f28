package filters

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a number field to at most [integerDigits] digits before the decimal point and
 * [fractionDigits] after it; a leading minus sign is taken only when [allowNegative] is set.
 * An edit that would leave the text outside those limits is discarded.
 */
class DecimalInputFilter(
    private val integerDigits: Int,
    private val fractionDigits: Int,
    private val allowNegative: Boolean
) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        val unsigned = if (allowNegative && result.startsWith("-")) result.substring(1) else result
        val point = unsigned.indexOf('.')
        val whole = if (point < 0) unsigned else unsigned.substring(0, point)
        val fraction = if (point < 0) "" else unsigned.substring(point + 1)
        val valid = whole.all { it.isDigit() } && fraction.all { it.isDigit() } &&
            whole.length <= integerDigits && fraction.length <= fractionDigits
        return if (valid) null else ""
    }
}
