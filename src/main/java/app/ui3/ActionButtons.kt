/*
 * Builds overflow-menu pieces: labelled rows that forward clicks, and an icon that opens a
 * dropdown. Whether the menu is open lives with the caller, who supplies it as showVisibility and
 * is asked to change it through onToggleVisibility.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

/**
 * Renders a "Settings" row; DropdownMenuContent hands it a click that closes the menu.
 */
@Composable
fun iconButton(onClick: () -> Unit) {
    val function0: () -> Unit = { onClick() }

    DropdownMenuItem(
        text = { Text("Settings") },
        onClick = function0,
        leadingIcon = { Icon(Icons.Default.Settings, contentDescription = null) },
    )
}

@Composable
fun deleteMenuItem(onClick: () -> Unit) {
    // The "delete_menuItem" tag lets UI tests find this row, and no other row here carries a tag.
    val modifier = Modifier.semantics {
        testTag = "delete_menuItem"
    }
    DropdownMenuItem(
        text = { Text("Delete") },
        onClick = onClick,
        modifier = modifier,
        leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) },
    )
}

@Composable
fun visibilityToggle(
    showVisibility: Boolean,
    onToggleVisibility: (Boolean) -> Unit,
    dropdown: (@Composable ColumnScope.() -> Unit)?
) {
    // Tapping the icon only asks for the menu to open by passing true; the menu appears once the
    // caller feeds true back as showVisibility.
    IconButton(
        onClick = { onToggleVisibility(true) },
        modifier = Modifier.semantics { },
    ) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }

    // Dismissal by tapping outside or pressing back sends false, so the caller closes the menu.
    DropdownMenu(
        expanded = showVisibility,
        onDismissRequest = { onToggleVisibility(false) },
    ) {
        DropdownMenuContent(dropdown, onToggleVisibility)
    }
}

@Composable
fun phoneMenuItem(onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text("Call") },
        onClick = { onClick() },
        leadingIcon = { Icon(Icons.Default.Phone, contentDescription = null) },
    )
}
