/*
 * Draws a FilterChip whose selected state follows enabled. A check icon appears before the content
 * only when enabled is true.
 */
@file:JvmName("ToggleActionButton")

package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawToggleButton(
	enabled: Boolean,
	onClick: () -> Unit,
	content: @Composable () -> Unit,
	modifier: Modifier = Modifier
) {
    // onClick is passed in both branches, so the chip reacts to clicks whether or not it is
    // selected.
    if (enabled) {
        FilterChip(true, onClick, content, modifier, leadingIcon = { Icon(Icons.Filled.Check, contentDescription = null) })
    } else {
        FilterChip(false, onClick, content, modifier)
    }
}
