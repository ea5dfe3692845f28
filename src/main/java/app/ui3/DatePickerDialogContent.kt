package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

// Dialog body: the date picker without the input-mode toggle
@OptIn(ExperimentalMaterial3Api::class)
internal fun DatePickerDialogContent(
  state: DatePickerState,
): @Composable ColumnScope.() -> Unit = {
    DatePicker(state = state, showModeToggle = false)
}
