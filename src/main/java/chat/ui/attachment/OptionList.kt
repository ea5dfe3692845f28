package chat.ui.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.theme.ChatLoadingScaffolds.LocalStreamColors
import options.Option

internal object OptionList {
    
    /**
     * Shows the given options in a row.
     *
     * @param options List of options that the list can hold.
     * @param modifier Modifier for styling.
     * @param content The content shown for each option.
     */
    @Composable
    public fun render(
        options: List<Option>,
        modifier: Modifier = Modifier,
        content: (@Composable RowScope.(option: Option) -> Unit) = { option ->
            OptionItem.render(option = option, modifier = Modifier)
        },
    ) {
        // With 16dp corners and 4dp inner padding, the rounded background stays visible around the
        // items.
        val shape = RoundedCornerShape(16.dp)
        // Shadows the parameter. Background is applied before padding, so it fills the padded
        // area, and both come after the caller's modifier.
        val modifier = modifier
            .background(color = LocalStreamColors.current.barsBackground, shape = shape)
            .padding(4.dp)

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty list still draws the rounded background with nothing inside.
            options.forEach {
                content(it)
            }
        }
    }
}
