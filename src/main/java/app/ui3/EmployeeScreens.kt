/*
 * Shows a dialog for picking employees from a list, where each row reports clicks to the caller.
 * The caller owns the selection and passes it back in as selectedEmployees. The dialog's own
 * saveable state holds whether the search field is shown, its text and the selected-only switch.
 * The title bar changes these through TopBarActions and SearchClearAction, and the list is
 * filtered by them each time its content is composed.
 */
@file:JvmName("EmployeeScreens")

package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

const val ZERO_ID = 0

val firstSampleEmployee = EmployeeSelectionItem(1, "EMP", "Sample Employee")
val secondSampleEmployee = EmployeeSelectionItem(2, "DemoHandle", "Demo Employee")

/**
 * The two text lines swap with selection. Unselected, firstSampleEmployee shows "Sample Employee"
 * above "EMP"; selected, it shows "EMP" above "Sample Employee" with a check mark. An empty
 * description puts the code in the headline. The click hands on the item and the enabled flag
 * unchanged, and the row itself does not check enabled.
 */
@Composable
fun EmployeeRow(
    employee: EmployeeSelectionItem,
    onEmployeeClicked: (EmployeeSelectionItem, Boolean) -> Unit,
    selected: Boolean,
    enabled: Boolean
) {
    ListItem(
        headlineContent = { Text(text = if (selected || employee.description.isEmpty()) employee.code else employee.description) },
        supportingContent = { Text(text = if (selected) employee.description else employee.code) },
        leadingContent = { Icon(Icons.Default.Person, contentDescription = null) },
        trailingContent = { if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = LocalAppColors.current.iconTint) },
        modifier = androidx.compose.ui.Modifier.clickable { onEmployeeClicked(employee, enabled) }
    )
}

/**
 * selectedEmployees is the key of the saved selection, so a new list from the caller replaces it,
 * and null becomes an empty list. The dialog never changes the selection itself; clicks only go to
 * onEmployeeClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmployeeSelectionDialog(
    onDismissRequest: () -> Unit,
    employees: List<EmployeeSelectionItem>,
    selectedEmployees: List<EmployeeSelectionItem>?,
    onEmployeeClicked: (EmployeeSelectionItem, Boolean) -> Unit
) {
    // Saved as ids and restored against the current employee list
    val selectedList: List<EmployeeSelectionItem> = rememberSaveable(
        selectedEmployees,
        saver = Saver<List<EmployeeSelectionItem>, List<Long>>(
            save = { list -> list.map { it.id } },
            restore = { ids -> employees.filter { it.id in ids } }
        )
    ) { selectedEmployees ?: emptyList() }
    val listState = rememberLazyListState()
    // rememberSaveable keeps these three flags across activity recreation; showSearch switches the
    // title between the search field and the top bar.
    val showSearch = rememberSaveable { mutableStateOf(false) }
    val searchText = rememberSaveable { mutableStateOf("") }
    val showSelectedOnly = rememberSaveable { mutableStateOf(false) }
    // The OK button and a dismissal outside the dialog both call onDismissRequest; there is no
    // separate cancel path.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(onClick = { onDismissRequest() }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = {
            if (showSearch.value) {
                // The trailing button empties the text first, and tapping it again once the text
                // is empty closes the search field.
                TextField(
                    value = searchText.value,
                    onValueChange = { searchText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    trailingIcon = {
                        IconButton(onClick = SearchClearAction(searchText, showSearch)) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                )
            } else {
                // The first action toggles showSearch and the second toggles showSelectedOnly.
                TopAppBar(
                    title = {
                        Text(text = "")
                    },
                    actions = {
                        with(TopBarActions(showSearch, showSelectedOnly)) { invoke() }
                    }
                )
            }
        },
        text = {
            // This modifier is built but not applied to the list
            Modifier.fillMaxWidth().padding(vertical = 4.dp)
            LazyColumn(state = listState) {
                // An item must pass both tests. When showSelectedOnly is on, it must be selected.
                // When the search text is not empty, its code or description must contain that
                // text, ignoring case. For example, "demo" keeps secondSampleEmployee through both
                // fields and drops firstSampleEmployee.
                val filtered = employees.filter { (!showSelectedOnly.value || selectedList.contains(it)) &&
                        (searchText.value.isEmpty() || it.code.contains(searchText.value, ignoreCase = true) ||
                                it.description.contains(searchText.value, ignoreCase = true)) }
                // Every row is passed enabled = true, so onEmployeeClicked always gets true as its
                // second argument.
                items(filtered) { employee ->
                    EmployeeRow(
                        employee = employee,
                        onEmployeeClicked = onEmployeeClicked,
                        selected = selectedList.contains(employee),
                        enabled = true
                    )
                }
            }
        }
    )
}
