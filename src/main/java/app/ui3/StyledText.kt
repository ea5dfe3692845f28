/*
 * Renders text through a platform TextView inside Compose, converting the Compose TextStyle's font
 * into an Android Typeface. Both composables resolve the style's font family, using normal weight,
 * normal style and full synthesis when those are unset. Each remembers the result per style and
 * resolver, and hands the typeface to the view only when it is created. StyledText also carries
 * over an sp font size, an alignment and an ellipsis mode, while StyledTextWithFont caps the line
 * count instead.
 */
@file:JvmName("StyledText")

package app.ui3

import android.graphics.Typeface
import android.text.TextUtils.TruncateAt
import android.view.View
import android.widget.TextView
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView

@Composable
@JvmName("StyledText")
fun StyledText(
    textStyle: TextStyle,
    modifier: Modifier,
    text: String,
    overflow: TruncateAt,
    color: Color = MaterialTheme.colorScheme.onBackground
) {
    // Alignment is fixed to Start, so the mapping below always yields TEXT_ALIGNMENT_VIEW_START.
    val textAlign = TextAlign.Start
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Keyed on the style and resolver, so resolution reruns only when one of them changes.
    val fontFamily =
        remember(textStyle, fontFamilyResolver) {
            fontFamilyResolver.resolve(
                textStyle.fontFamily,
                textStyle.fontWeight ?: FontWeight.Normal,
                textStyle.fontStyle ?: FontStyle.Normal,
                textStyle.fontSynthesis ?: FontSynthesis.All
            )
        }.value
    // If the resolved value is not a Typeface, this is null and the TextView falls back to its
    // default typeface.
    val typeface = fontFamily as? Typeface
    val fontSize = textStyle.fontSize
    // Only sp sizes are carried over. An em or unspecified size gives null, and the view keeps its
    // own default size.
    val fontSizeSp = if (fontSize.isSp) fontSize.value else null
    val textAlignment = when {
        textAlign == TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
        textAlign == TextAlign.Start || textAlign == TextAlign.Left -> View.TEXT_ALIGNMENT_VIEW_START
        textAlign == TextAlign.End || textAlign == TextAlign.Right -> View.TEXT_ALIGNMENT_VIEW_END
        else -> null
    }
    // The factory runs once per view; text, color and overflow are also reapplied on each update.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                this.text = text
                ellipsize = overflow
                this.typeface = typeface
                // TextView's textSize setter takes scaled pixels, so 16.sp becomes 16f and still
                // follows the user's font scale.
                fontSizeSp?.let { textSize = it }
                setTextColor(color.toArgb())
                textAlignment?.let { this.textAlignment = it }
            }
        },
        update = { view ->
            view.text = text
            view.ellipsize = overflow
            view.setTextColor(color.toArgb())
        },
        modifier = modifier
    )
}

/**
 * Same font resolution as StyledText, but maxLines replaces size, ellipsis and alignment, and is
 * reapplied on every update together with text and color.
 */
@Composable
@JvmName("StyledTextWithFont")
fun StyledTextWithFont(
    textStyle: TextStyle,
    text: String,
    modifier: Modifier,
    maxLines: Int,
    color: Color
) {
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val fontFamily =
        remember(textStyle, fontFamilyResolver) {
            fontFamilyResolver.resolve(
                textStyle.fontFamily,
                textStyle.fontWeight ?: FontWeight.Normal,
                textStyle.fontStyle ?: FontStyle.Normal,
                textStyle.fontSynthesis ?: FontSynthesis.All
            )
        }.value
    val typeface = fontFamily as? Typeface
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                this.text = text
                this.typeface = typeface
                setTextColor(color.toArgb())
                this.maxLines = maxLines
            }
        },
        update = { view ->
            view.text = text
            view.setTextColor(color.toArgb())
            view.maxLines = maxLines
        },
        modifier = modifier
    )
}
