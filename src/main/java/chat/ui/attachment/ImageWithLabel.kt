package chat.ui.attachment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import chat.theme.ChatLoadingScaffolds.LocalStreamColors
import chat.theme.ChatLoadingScaffolds.LocalThemeTypography

/**
 * Draws a 14dp icon with an optional caption beside it, both tinted with the same low-emphasis
 * text color.
 */
internal object ImageWithLabel {
    /**
     * Represents the rendering of an icon, followed by an optional label.
     *
     * @param painter the painter used.
     * @param modifier modifier used for styling and layout customization.
     * @param label the label shown next to the icon.
     * @param paddingValues The padding around the icon and the label.
     */
    @Composable
    public fun render(
        painter: Painter,
        modifier: Modifier = Modifier,
        label: String?,
        paddingValues: PaddingValues = PaddingValues(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
    ) {
        Row(
            modifier = modifier.padding(paddingValues),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 2dp end padding separates icon and label, and it stays even when label is null.
            Icon(
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(14.dp),
                painter = painter,
                contentDescription = null,
                tint = LocalStreamColors.current.textLowEmphasis,
            )

            // With a null label only the icon is drawn, which keeps the outer padding and vertical
            // centering.
            if (label != null) {
                Text(
                    text = label,
                    color = LocalStreamColors.current.textLowEmphasis,
                    style = LocalThemeTypography.current.caption,
                )
            }
        }
    }
}
