/*
 * Renders an action button's label as Text in the primary color of the color scheme, styled with
 * buttonText from the typography composition local.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import chat.theme.ChatLoadingScaffolds

class TextButtonStyledLabel(val label: ActionButton2) {
    @Composable
    operator fun invoke(row: RowScope) {
        Text(
            text = label.label,
            color = MaterialTheme.colorScheme.primary,
            style = ChatLoadingScaffolds.LocalThemeTypography.current.buttonText
        )
    }
}
