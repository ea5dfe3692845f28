/*
 * Holds shared composable lambdas: a dialog title with 24dp start padding, confirm and dismiss
 * labels in the primary color, and an empty-state sample that shows UserSelectionDialog filled
 * with preview users.
 */
package app.chat5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.PreviewUsers

internal object SelectionButtonLambdas {
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(2132019279),
            modifier = Modifier.padding(start = 24.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
    /**
     * The RowScope receiver lets these labels go straight into a button row slot.
     */
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2132017933),
            color = MaterialTheme.colorScheme.primary
        )
    }
    val dismissButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2132017426),
            color = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Passes no-op callbacks, a set holding only the first preview user, and a list of both
     * preview users.
     */
    val EmptyStateContent: @Composable () -> Unit = {
        val user = PreviewUsers.first
        UserSelectionDialog(
            {},
            {},
            setOf(user),
            {},
            {},
            listOf(
                user,
                PreviewUsers.second
            )
        )
    }
}
