/*
 * Shows a Material 3 date picker inside a dialog, converting between LocalDate and the picker's
 * epoch milliseconds in UTC in both directions, so the day read back is the day that was shown,
 * whatever the device's time zone. Confirm reports the selection, if there is one, and dismisses;
 * cancel only dismisses.
 */
package components

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * A date dialog: OK hands the picked date to onDateSelected and then dismisses; the picker starts
 * on initialDate, or on today when it is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSelectionDialog(
    onDismissRequest: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    initialDate: LocalDate?,
) {
    val start = initialDate ?: LocalDate.now()
    // The picker wants UTC midnight in epoch milliseconds: a day N days after the epoch becomes N
    // × 86,400,000. The state is remembered, so a later change to initialDate does not move a
    // picker already on screen.
    val state = rememberDatePickerState(start.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli())
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let {
                    // Read back in UTC, matching how the start date was encoded; with no day
                    // selected the callback is skipped and the dialog still closes.
                    onDateSelected(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate())
                }
                onDismissRequest()
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) }
        },
    ) {
        DatePicker(state = state)
    }
}
