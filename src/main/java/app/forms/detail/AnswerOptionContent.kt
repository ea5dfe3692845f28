/*
 * Builds the item lambda a lazy list calls once per index. It looks up the option, checks it
 * against the shared selection set and draws a ListItem whose click handler gets the option, its
 * current selected flag and the state. Because selection.value is read here, rows recompose when
 * the set is replaced.
 */
package app.forms.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** Row for the option at the given index; tapping it toggles the option in [selection]. */
fun AnswerOptionContent(
    options: ArrayList<String>,
    selection: MutableState<Set<String>>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val option = options[index]
    val selected = selection.value.contains(option)
    val containerColor = if (selected) {
        // Selected rows take primaryContainer. When nothing matches, for example with an empty
        // set, every row keeps the background color.
        MaterialTheme.colorScheme.primaryContainer
    } else {
        MaterialTheme.colorScheme.background
    }
    ListItem(
        headlineContent = OptionHeadline(option),
        modifier = Modifier
            .clickable(onClick = ToggleOption(selected, option, selection))
            .semantics(mergeDescendants = false, properties = OptionSemantics(option)),
        trailingContent = SelectionMark(selected),
        colors = ListItemDefaults.colors(containerColor = containerColor),
    )
}
