package app.palette

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colours of an avatar that shows no photo or initials: its [background] and icon [content]. */
@Immutable
data class AvatarPalette(
    val background: Color = Color(0xFFDBDDE1),
    val content: Color = Color(0xFF72767E),
)

val LocalAvatarPalette = staticCompositionLocalOf { AvatarPalette() }
