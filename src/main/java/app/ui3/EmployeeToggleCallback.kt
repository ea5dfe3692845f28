package app.ui3

/**
 * Wraps the caller's onItemToggle callback to maintain selectedItems on check/uncheck. Recreated when onItemToggle or selectedItems change.
 */
internal class EmployeeToggleCallback(
    private val onToggle: (EmployeeSelectionItem, Boolean) -> Unit,
    private val selected: MutableList<EmployeeSelectionItem>
) : (EmployeeSelectionItem, Boolean) -> Unit {
    /**
     * The caller's callback runs before selected changes, so it sees the old selection. Add never
     * checks for duplicates; remove drops one match.
     */
    override fun invoke(employeeClicked: EmployeeSelectionItem, isChecked: Boolean) {
        onToggle(employeeClicked, isChecked)
        if (isChecked) {
            selected.add(employeeClicked)
        } else {
            selected.remove(employeeClicked)
        }
    }
}
