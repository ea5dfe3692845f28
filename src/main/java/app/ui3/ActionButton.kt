package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ============================================================
// Composable Functions
// ============================================================

/**
 * Text button showing an icon followed by a label.
 *
 * @param onClick Function to execute when button is clicked
 * @param icon Vector icon to display
 * @param text Label text for the button
 * @param modifier Modifier for styling and layout
 * @param containerColor Color for button content (default: from theme)
 * @param startPadding Padding between icon and text (default: 0.dp)
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    startPadding: Dp = 0.dp         // start padding of the label
) {
    // mergeDescendants is false, so the icon and text keep their own semantics nodes.
    TextButton(
        onClick = onClick,
        modifier = modifier.semantics(mergeDescendants = false) {
            // The label gets _button appended, so "Save" becomes "Save_button".
            testTag = text + "_button"
        }
    ) {
        // The description is null because the Text beside it already names the action.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = containerColor
        )
        // startPadding is the only gap between icon and label. At the default 0.dp they touch.
        Text(
            text = text,
            modifier = Modifier.padding(start = startPadding),
            color = containerColor
        )

    }
}
