/*
 * Shows the children in one row, placed by OverflowMeasurePolicy, and follows them with a "+N"
 * label for the children that did not fit. Two saved states connect the layout and this
 * composable. OverflowLayout writes hiddenCount during placement, and this composable reads it to
 * decide whether to show the label. The label's text layout writes expanded, and the policy reads
 * it on the next measure pass. The label therefore appears on a recomposition after the first
 * layout pass.
 */
package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import chat.theme.LocalThemeTypography

@Composable
fun OverflowChips(modifier: Modifier = Modifier, offset: DpOffset = DpOffset(0.dp, 0.dp), style: TextStyle = LocalThemeTypography.current.bodyMediumThin, hiddenColor: Color = MaterialTheme.colorScheme.onBackground, content: @Composable () -> Unit) {
    // Children measured minus children placed, for example 5 measured and 3 placed gives 2; it is
    // kept across recreation by rememberSaveable.
    val hiddenCount: MutableIntState = rememberSaveable { mutableIntStateOf(0) }
    // True when the "+N" text overflows its single line; the policy then reverses the order of its
    // kept list.
    val expanded: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
    Row(modifier = modifier) {
        Layout(
            content = content,
            modifier = Modifier.offset(offset.x, offset.y),
            measurePolicy = remember(expanded, hiddenCount) { OverflowMeasurePolicy(expanded, hiddenCount) },
        )
        // With zero hidden children no label is composed at all, so it takes no space.
        if (hiddenCount.intValue > 0) {
            Text(
                text = "+${hiddenCount.intValue}",
                modifier = Modifier.offset(offset.x, offset.y),
                color = hiddenColor,
                maxLines = 1,
                onTextLayout = { expanded.value = it.hasVisualOverflow },
                style = style,
            )
        }
    }
}
