/*
 * Renders the employee at index as an EmployeeRow. The row is marked selected when selectedItems
 * contains it, and it receives the current select-all value. Toggles go through a remembered
 * EmployeeToggleCallback, which also keeps selectedItems up to date.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
private fun EmployeeListItemContent(
    items: List<EmployeeSelectionItem>,
    onItemToggle: (EmployeeSelectionItem, Boolean) -> Unit,
    selectedItems: MutableList<EmployeeSelectionItem>,
    selectAll: MutableState<Boolean?>,
    index: Int
) {
    // index must lie within items, or this throws IndexOutOfBoundsException.
    val employee = items[index]
    // remember is keyed on both arguments, so passing a new callback or a new list instance builds
    // a new wrapper.
    val toggleCallback = remember(onItemToggle, selectedItems) {
        EmployeeToggleCallback(onItemToggle, selectedItems)
    }
    val selectAllState = selectAll.value
    EmployeeRow(
        employee = employee,
        isSelected = selectedItems.contains(employee),
        selectAllBehavior = selectAllState,
        onToggle = toggleCallback,
    )
}
