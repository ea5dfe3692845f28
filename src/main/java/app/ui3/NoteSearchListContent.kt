/*
 * Acts as LazyColumn content: an instance is a (LazyListScope) -> Unit that adds one row per
 * matching EmployeeSelectionItem. It reads the search text and sort order from MutableState each
 * time it is invoked, so filtering and ordering follow their current values. Entries whose code
 * appears in selectedEmps are dimmed and get a check mark.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

internal class NoteSearchListContent(
  private val notes: List<EmployeeSelectionItem>,
  private val searchText:MutableState<String>,
  private val sortOrder:MutableState<Int>,
  private val onItemClick: (EmployeeSelectionItem, Boolean) -> Unit,
  private val selectedEmps:List<String>,
) : (LazyListScope) -> Unit {  override final fun invoke(scope:LazyListScope) {
    // Keep entries whose code or description contains the search text
    val emps = notes.filter {
      // The match ignores case, and an empty search text matches every entry because contains("")
      // is true.
      it.code.contains(searchText.value, ignoreCase = true) ||
        it.description.contains(searchText.value, ignoreCase = true)
    }.sortedWith(DisplayNameComparator(sortOrder))

    scope.items(emps) { i ->
      val isDisabled = selectedEmps.contains(i.code)
      // At 0.38 alpha, disabled rows are drawn faded while full rows use 1.0.
      Row(modifier = Modifier.alpha(if (isDisabled) 0.38f else 1.0f), verticalAlignment = Alignment.CenterVertically) {
        // The weight lets the text column take the spare width, which keeps the check icon at the
        // end. A click still fires for disabled rows, but it reports false.
        Column(modifier = Modifier.weight(1f).clickable { onItemClick(i, !isDisabled) }) {
          Text(text = i.description, maxLines = 1)
          Text(text = i.code, maxLines = 1)
        }

        if(isDisabled) {
          Icon(Icons.Filled.Check, contentDescription = null)
        }
      }
    }
  }
}
