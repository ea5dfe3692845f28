package widgets

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The incident detail's floating action button: a labelled button in the given colour.
 */
@Composable
fun IncidentDetailFAB(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color,
) {
    ExtendedFloatingActionButton(onClick = onClick, modifier = modifier, containerColor = containerColor) {
        Text(text)
    }
}
