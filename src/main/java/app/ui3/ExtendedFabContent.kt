/*
 * Draws the content of an extended floating action button: the filled add icon and a text label,
 * both in the given color.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ExtendedFabContent(
    val text: String,
    val color: Color
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val icon = Icons.Filled.Add
        // The label text doubles as the icon's content description.
        Icon(icon, contentDescription = text, tint = color)
        Text(text, color = color)
    }
}
