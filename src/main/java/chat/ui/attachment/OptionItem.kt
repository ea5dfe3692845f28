package chat.ui.attachment

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import options.Option

internal object OptionItem {
    /**
     * Represents an item in the Option composable, shown as the option's image.
     *
     * @param option The option data.
     * @param modifier Modifier for styling.
     */
    @Composable
    public fun render(
        option: Option,
        modifier: Modifier,
    ) {
        // contentDescription is null, so accessibility services get no text for the option's
        // image.
        Image(
            painter = option.painter,
            contentDescription = null,
            modifier = modifier,
        )
    }
}
