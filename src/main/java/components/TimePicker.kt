package components

import androidx.compose.runtime.Composable
import app.ui3.TimePickerDialog
import java.time.LocalTime

/** The app's time dialog: cancel dismisses, confirm hands the picked time to onTimeSelected. */
@Composable
fun TimePicker(
    onDismissRequest: () -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
) {
    TimePickerDialog(onCancel = onDismissRequest, onConfirm = onTimeSelected)
}
