/*
 * Blocks an edit to a text field when the text it would produce is not a number from min to max
 * inclusive. It builds that text from the current contents and the inserted characters, then
 * parses it.
 */
package com.solbetor.hcssmobile.forms.detail

import android.text.InputFilter
import android.text.Spanned

class DecimalRangeInputFilter(
    val min: Double,
    val max: Double
) : InputFilter {
    override fun filter(
        sourceText: CharSequence?,
        sourceStartOffset: Int,
        sourceEndOffset: Int,
        dest: Spanned?,
        destStartOffset: Int,
        destEndOffset: Int
    ): CharSequence? {
        var destString = dest.toString()
        // Drops the span being replaced, so the new characters are spliced into what stays. For
        // example, with "12" and "5" typed at the end, the text becomes "125".
        destString = destString.substring(0, destStartOffset).plus(
            destString.substring(
                destEndOffset,
                destString.length
            )
        )
        val beforeDecimal = destString.substring(0, destStartOffset)
        val afterDecimal = destString.substring(destStartOffset)
        val inputString = beforeDecimal + sourceText + afterDecimal
        val inputValue = when (inputString) {
            // A lone sign or decimal point is accepted so the number can still be typed
            "-", ".", "-." -> return null
            else -> inputString.toDoubleOrNull()
        }
        // Returning "" throws the typed characters away and returning null keeps them. A deletion
        // that leaves the field empty still happens, because its source is already empty.
        return if (inputValue == null || inputValue !in min..max) {
            ""
        } else {
            null
        }
    }
}
