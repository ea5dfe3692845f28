package compose.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Compose's text field whose [decorationBox] sits inside [innerPadding], so the text and what the
 * box draws around it keep that space from the field's edges.
 */
@Composable
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    maxLines: Int,
    innerPadding: PaddingValues,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit
) {
    androidx.compose.foundation.text.BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.padding(innerPadding)) { decorationBox(innerTextField) }
        }
    )
}
