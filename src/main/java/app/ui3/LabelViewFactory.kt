/*
 * A function object that builds a new single-line AppCompatTextView from fixed settings each time
 * it is invoked with a Context. A null typeface, textSize or alignment leaves the view's default
 * for that setting.
 */
package app.ui3

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class LabelViewFactory(
	private val text: String,
	private val ellipsize: TextUtils.TruncateAt,
	private val typeface: Typeface?,
	private val textSize: Float?,
	private val textColor: Long,
	private val alignment: Int?
) : (Context) -> View {
	override fun invoke(context: Context): View {
		return AppCompatTextView(context).apply {
			setText(this@LabelViewFactory.text)
			setEllipsize(this@LabelViewFactory.ellipsize)
			this@LabelViewFactory.typeface?.let { setTypeface(it) }
			// TextView.setTextSize(Float) reads the value in sp.
			this@LabelViewFactory.textSize?.let { setTextSize(it) }
			// textColor holds packed Compose Color bits. Converting it to ULong rebuilds the
			// Color, and toArgb turns it into the platform int the view expects.
			setTextColor(Color(textColor.toULong()).toArgb())
			maxLines = 1
			alignment?.let { textAlignment = it }
		}
	}
}
