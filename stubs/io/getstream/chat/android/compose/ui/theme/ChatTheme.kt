/*
 * Stands in for the Stream Chat Compose SDK's io.getstream.chat.android.compose.ui.theme.ChatTheme
 * with its StreamColors and StreamTypography, which no registry serves in a usable form (their chat client is not served):
 * the chat theme's colours and text styles, read by the chat screens' option and member rows, and
 * the ChatTheme composables the dashboard's user card and the chat activity wrap their content in.
 */
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The chat palette: [textHighEmphasis] for main text and active icons, [textLowEmphasis] for
 * secondary text and the default icon state, [appBackground] behind the chat screens, [borders]
 * for dividers.
 */
@Immutable
data class StreamColors(
    val textHighEmphasis: Color = Color(0xFF000000),
    val textLowEmphasis: Color = Color(0xFF7A7A7A),
    val appBackground: Color = Color(0xFFFFFFFF),
    val borders: Color = Color(0xFFDBDDE1),
)

/**
 * The chat text styles: [footnote] for the smallest labels.
 */
@Immutable
data class StreamTypography(
    val footnote: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal),
)

private val LocalColors = staticCompositionLocalOf { StreamColors() }
private val LocalTypography = staticCompositionLocalOf { StreamTypography() }

object ChatTheme {
    val colors: StreamColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: StreamTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}

/**
 * The chat theme around [content]: inside it, [ChatTheme.colors] and [ChatTheme.typography] give
 * the chat palette and text styles.
 */
@Composable
fun ChatTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalColors provides StreamColors(),
        LocalTypography provides StreamTypography(),
        content = content,
    )
}

/**
 * Wraps [content] in the chat theme: [colors] and [typography] (the defaults when null) become
 * what [ChatTheme] reads.
 * The SDK's other theme settings stand at the positions the app's one call passes them (all at
 * their defaults); this stand-in has no use for them.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChatTheme(
    isInDarkMode: Boolean = isSystemInDarkTheme(),
    autoTranslationEnabled: Boolean = false,
    colors: StreamColors? = null,
    dimens: Any? = null,
    typography: StreamTypography? = null,
    option6: Any? = null,
    option7: Any? = null,
    option8: Any? = null,
    option9: Any? = null,
    option10: Any? = null,
    option11: Any? = null,
    flag12: Boolean = false,
    option13: Any? = null,
    option14: Any? = null,
    option15: Any? = null,
    option16: Any? = null,
    option17: Any? = null,
    option18: Any? = null,
    option19: Any? = null,
    flag20: Boolean = false,
    option21: Any? = null,
    flag22: Boolean = false,
    option23: Any? = null,
    option24: Any? = null,
    option25: Any? = null,
    option26: Any? = null,
    option27: Any? = null,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides (colors ?: StreamColors()),
        LocalTypography provides (typography ?: StreamTypography()),
        content = content,
    )
}
