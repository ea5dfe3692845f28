/*
 * Defines the label lambdas for dialog text buttons; their RowScope receiver matches the content
 * parameter of the Material 3 TextButton, which is where DialogButtons passes them. Both share the
 * primary color and body typography and differ only in their string resource id, which is resolved
 * at each composition.
 */
package app.chat.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.theme.LocalChatTypography

internal object TextButtonStyles {
    val confirmButtonStyle: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(2132018331),
                color = MaterialTheme.colorScheme.primary,
                style = LocalChatTypography.current.body,
            )
        }

    val cancelButtonStyle: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(2132019457),
                color = MaterialTheme.colorScheme.primary,
                style = LocalChatTypography.current.body,
            )
        }
}
