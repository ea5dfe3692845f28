/*
 * Checks DecimalInputFilter on an EditText built from the app's context and theme. Text within the
 * integer-digit limit, with up to two decimals, is kept. An edit that would pass either limit is
 * dropped, so the field keeps its earlier text and gets an error string formatted with the limit.
 * Both setText and append are tried, since both pass through the field's filters.
 */
package app.filemanager

import android.app.Application
import android.text.InputFilter
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class DecimalInputFilterTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    /**
     * The filter is handed the field itself, as well as the context, so it can set that field's
     * error. Being the only entry in filters, it sees every change made by setText and append.
     */
    private fun field(maxIntegerDigits: Int) = EditText(context).apply {
        filters = arrayOf<InputFilter>(DecimalInputFilter(context, this, maxIntegerDigits))
    }

    @Test
    fun acceptsUpToTheIntegerLimitAndTwoDecimals() {
        val input = field(3)
        input.setText("123.45")
        assertEquals("123.45", input.text.toString())
        assertNull(input.error)
    }

    @Test
    fun rejectsTooManyIntegerDigitsWithAnError() {
        val input = field(3)
        input.setText("123")
        // The appended "4" would make four integer digits against a limit of 3, so the whole edit
        // is refused and "123" stays.
        input.text.append("4")
        assertEquals("123", input.text.toString())
        assertEquals(context.getString(R.string.error_max_integer_digits, 3), input.error.toString())
    }

    @Test
    fun rejectsAThirdDecimal() {
        val input = field(3)
        input.setText("12.34")
        input.text.append("5")
        assertEquals("12.34", input.text.toString())
        assertEquals(context.getString(R.string.error_max_decimal_digits, 2), input.error.toString())
    }

    @Test
    fun aTrailingPointKeepsTheIntegerLimit() {
        val input = field(3)
        // The trailing point does not lift the limit: "1234" before it has four digits against 3,
        // so nothing is kept and the field stays empty. "123." on the next line fits and is kept.
        input.setText("1234.")
        assertEquals("", input.text.toString())
        assertEquals(context.getString(R.string.error_max_integer_digits, 3), input.error.toString())
        input.setText("123.")
        assertEquals("123.", input.text.toString())
    }
}
