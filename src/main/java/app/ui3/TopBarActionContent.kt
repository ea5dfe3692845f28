/*
 * Places a search icon in a top bar row, tagged through SemanticsTagSetter2(1). Its click sets
 * showVisibility to false, closing any menu that reads that state; remember keyed on the state
 * object keeps one lambda per state.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
fun RowScope.TopBarActionContent(showVisibility: MutableState<Boolean>) {
    val onClick = remember(showVisibility) { {
        showVisibility.value = false
    } }
    val modifier = Modifier.semantics(properties = remember { SemanticsTagSetter2(1) })

    IconButton(onClick, modifier) { Icon(Icons.Default.Search, contentDescription = null) }
}
