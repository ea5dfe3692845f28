package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's own colours for Compose screens that the Material colour scheme does not name.
 */
@Immutable
data class AppColors(
    val divider: Color = Color(0xFFBDBDBD),
    val destructive: Color = Color(0xFFD32F2F),
    val iconTint: Color = Color(0xFF757575),
    val textLowEmphasis: Color = Color(0xFF757575),
    val headerBackground: Color = Color(0xFFEEEEEE),
    val headerText: Color = Color(0xFF212121),
    val background: Color = Color(0xFFF5F5F5),
    val iconBackground: Color = Color(0xFFE0E0E0),
    val appBackground: Color = Color(0xFFFFFFFF),
) {
    /** The colour of icons drawn on the app's own surfaces. */
    val icon: Color
        get() = iconTint
}

val LocalAppColors = staticCompositionLocalOf { AppColors() }
