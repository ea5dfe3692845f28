/*
 * Returns a lambda with no arguments that reads the picker's hour and minute each time it runs,
 * not when it is created. It builds a LocalTime from them and hands it to onTimeChanged.
 */
package app.ui3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import java.time.LocalTime

@OptIn(ExperimentalMaterial3Api::class)
fun TimePickerAction(
	timePickerState: TimePickerState,
	onTimeChanged: (LocalTime) -> Unit
) = {
    val selectedTime: LocalTime = timePickerState.hour.let { hour ->
        LocalTime.of(hour, timePickerState.minute)
    }
    onTimeChanged(selectedTime)
}
