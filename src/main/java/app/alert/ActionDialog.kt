package app.alert

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.dialog.DialogButton

/**
 * An alert dialog with a title, an optional message and icon, a confirm button and an optional
 * dismiss button.
 */
@Composable
fun ActionDialog(
    title: String,
    text: String?,
    onDismissRequest: () -> Unit,
    confirmButton: DialogButton,
    dismissButton: DialogButton?,
    icon: (@Composable () -> Unit)?,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = confirmButton.onClick) { Text(confirmButton.text) } },
        dismissButton = dismissButton?.let { button -> { TextButton(onClick = button.onClick) { Text(button.text) } } },
        icon = icon,
        title = { Text(title) },
        text = text?.let { message -> { Text(message) } },
    )
}
