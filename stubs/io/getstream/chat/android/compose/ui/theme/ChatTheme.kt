/*
 * Stands in for the Stream Chat Compose SDK's io.getstream.chat.android.compose.ui.theme.ChatTheme
 * and StreamColors, which no registry serves in a usable form (their chat client is not served):
 * the chat theme's colours, read by the chat screens' option rows.
 */
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The chat palette: [textHighEmphasis] for main text and active icons, [textLowEmphasis] for
 * secondary text and the default icon state.
 */
@Immutable
data class StreamColors(
    val textHighEmphasis: Color = Color(0xFF000000),
    val textLowEmphasis: Color = Color(0xFF7A7A7A),
)

private val LocalColors = staticCompositionLocalOf { StreamColors() }

object ChatTheme {
    val colors: StreamColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current
}
