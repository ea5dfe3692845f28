package chat.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the chat's member rows: [titleStyle] for the name, [subtitleStyle] for the line under it. */
@Immutable
data class StreamTypography(
    val titleStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val subtitleStyle: TextStyle = TextStyle(fontSize = 14.sp),
) {
    companion object {
        val current: StreamTypography
            @Composable
            @ReadOnlyComposable
            get() = LocalStreamTypography.current
    }
}

private val LocalStreamTypography = staticCompositionLocalOf { StreamTypography() }
