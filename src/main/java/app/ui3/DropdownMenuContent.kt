/*
 * Fills an open menu with the caller's optional rows stacked in a Column, then a Settings row
 * whose click reports false to onDismiss, closing the menu.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun DropdownMenuContent(
    content: (@Composable ColumnScope.() -> Unit)?,
    onDismiss: (Boolean) -> Unit
) {
    if (content != null) {
        Column { content() }
    }
    val onClick = remember(onDismiss) { { onDismiss(false) } }

    iconButton(onClick)
}
