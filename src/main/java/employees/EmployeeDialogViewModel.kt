package employees

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.employees.EmployeeSource
import app.model3.Employee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The employee chooser's list, narrowed to the employees whose code or description holds the search
 * text the dialog stores under "state_search_text".
 */
class EmployeeDialogViewModel(val source: EmployeeSource, val savedState: SavedStateHandle) : ViewModel() {

    val filteredItems: Flow<List<Employee>> =
        combine(source.observeEmployees(), savedState.getStateFlow("state_search_text", "")) { employees, search ->
            employees.filter { it.code.contains(search, ignoreCase = true) || it.description.contains(search, ignoreCase = true) }
        }
}
