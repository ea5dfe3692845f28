/*
 * Shows a modal dialog for picking a time of day, starting from a given time, and returns the
 * chosen hour and minute as a LocalTime. A single picker state, seeded from that time and the
 * device's 12/24-hour setting, drives both the keyboard entry and the clock face. Switching
 * between the two views therefore keeps the value already entered. A saveable flag chooses which
 * view is shown, and the switch for it appears only when the window height class is above compact.
 */
package app.ui3

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Keyboard
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.LocalWindowSizeClass
import com.solbetor.hcssmobile.R
import java.time.LocalTime

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    title: String = stringResource(id = R.string.select_time),
    onCancel: () -> Unit,
    onConfirm: (LocalTime) -> Unit,
    time: LocalTime = LocalTime.now()
) {
    // Only hour and minute seed the picker; seconds and smaller units of time are dropped.
    val hour = time.hour
    val minute = time.minute
    // Reads the device's 12/24-hour preference, which decides whether the input views show an
    // AM/PM selector.
    val is24Hour = DateFormat.is24HourFormat(LocalContext.current)
    // The state is created once and saved, so later changes to time do not reset the picker. This
    // includes a default now() that differs on each recomposition.
    val timePickerState = rememberTimePickerState(
        initialHour = hour,
        initialMinute = minute,
        is24Hour = is24Hour
    )
    // Starts false, so keyboard entry shows first, and rememberSaveable keeps the choice across
    // configuration changes such as rotation.
    val showingPicker = rememberSaveable { mutableStateOf(false) }
    // Only the height class of this value is consulted, both for choosing the view and for showing
    // the switch.
    val windowSizeClass = LocalWindowSizeClass.current
    // The dialog stays on screen for as long as this composable is composed, so the caller must
    // stop calling it from onCancel or onConfirm. Back press and outside taps route to onCancel.
    // Turning off the platform default width lets the surface shrink to its content's intrinsic
    // size.
    Dialog(
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
        onDismissRequest = onCancel,
        content = {
            Surface(
                shape = MaterialTheme.shapes.extraLarge,
                tonalElevation = 6.dp,
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .height(IntrinsicSize.Min)
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = MaterialTheme.shapes.extraLarge
                    ),
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            Text(
                                text = title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 20.dp),
                                style = MaterialTheme.typography.labelMedium
                            )
                            // The clock-face picker is only offered when the window is taller than compact.
                            if (showingPicker.value && windowSizeClass.heightSizeClass > WindowHeightSizeClass.Compact) {
                                // Clock face, reached only after the user toggles the flag in a
                                // window taller than compact.
                                TimePicker(state = timePickerState)
                            } else {
                                // Also used when the flag is still on but the window has become
                                // compact in height, for example after a phone rotates to
                                // landscape.
                                TimeInput(state = timePickerState)
                            }
                            Row(
                                modifier = Modifier
                                    .height(40.dp)
                                    .fillMaxWidth(),
                                content = {
                                    if (windowSizeClass.heightSizeClass > WindowHeightSizeClass.Compact) {
                                        // Flips the view. The icon names the view you would switch
                                        // to: a keyboard while the clock shows, a clock while
                                        // keyboard entry shows.
                                        IconButton(onClick = { showingPicker.value = !showingPicker.value }) {
                                            Icon(
                                                imageVector = if (showingPicker.value) Icons.Outlined.Keyboard else Icons.Outlined.Schedule,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.weight(1f))
                                    TextButton(onClick = onCancel) {
                                        // Uses the platform's own cancel string, so no app
                                        // resource is needed.
                                        Text(text = stringResource(id = android.R.string.cancel))
                                    }
                                    TextButton(onClick = { onConfirm(LocalTime.of(timePickerState.hour, timePickerState.minute)) }) {
                                        // The OK handler reads the state's hour on a 0 to 23 scale
                                        // whatever the display mode, so 2:30 PM in 12-hour mode
                                        // confirms LocalTime 14:30 with zero seconds.
                                        Text(text = stringResource(id = android.R.string.ok))
                                    }
                                }
                            )
                        }
                    )
                }
            )
        }
    )
}
