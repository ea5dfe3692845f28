/*
 * Builds a new single-line AppCompatTextView for each Context, with fixed text, color and gravity.
 * A null typeface keeps the default typeface.
 */
package app.ui3

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class StyledTextViewFactory(
	private val text: String,
	private val typeface: Typeface?,
	private val textColor: Long,
	private val gravity: Int
) : (Context) -> View {
	override fun invoke(context: Context): View {
		return AppCompatTextView(context).apply {
			setText(this@StyledTextViewFactory.text)
			this@StyledTextViewFactory.typeface?.let { setTypeface(it) }
			// The packed Color bits are rebuilt as a Color and turned into an ARGB int.
			setTextColor(Color(textColor.toULong()).toArgb())
			maxLines = 1
			this.gravity = this@StyledTextViewFactory.gravity
			// Uniform auto-size lets the text range from 1 to 200 in steps of 1. The last argument
			// is the TypedValue unit code, where 2 is COMPLEX_UNIT_SP, so the text grows or
			// shrinks to fit the view.
			TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 1, 200, 1, 2)
		}
	}
}
