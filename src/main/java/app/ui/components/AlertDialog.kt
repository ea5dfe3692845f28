/*
 * Shows a themed two-button dialog with title, message and button colors taken from the theme
 * locals. The confirm button only runs onPositiveAction. Cancel and a dismiss request, such as
 * tapping outside, both call onDismiss, so after a confirm the caller decides when to stop showing
 * the dialog.
 */
package app.ui.components

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography

@Composable
public fun AlertDialog(
    title: String,
    message: String,
    onPositiveAction: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fully qualified so the call reaches the material dialog, not this same-named function in the
    // package.
    androidx.compose.material.AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = {
            Text(
                text = title,
                color = LocalThemeColors.current.textHighEmphasis,
                style = LocalThemeTypography.current.title,
            )
        },
        text = {
            Text(
                text = message,
                color = LocalThemeColors.current.textHighEmphasis,
                style = LocalThemeTypography.current.body,
            )
        },
        confirmButton = {
            TextButton(
                colors = ButtonDefaults.textButtonColors(contentColor = LocalThemeColors.current.primaryAccent),
                onClick = remember(onPositiveAction) { RunAction(onPositiveAction) },
            ) {
                // Confirm's click handler is a RunAction remembered per onPositiveAction, so
                // recompositions reuse it until the callback changes.
                Text(
                    text = stringResource(id = R.string.done),
                )
            }
        },
        dismissButton = {
            TextButton(
                colors = ButtonDefaults.textButtonColors(contentColor = LocalThemeColors.current.primaryAccent),
                onClick = onDismiss,
            ) {
                Text(
                    text = stringResource(id = android.R.string.cancel),
                )
            }
        },
        backgroundColor = LocalThemeColors.current.dialogBackground,
    )
}
