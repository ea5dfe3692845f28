/*
 * Copies the picked hour and minute into the activity's draft, which must be non-null, and then
 * calls touchDraft.
 */
package app.observation

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.solbetor.hcssmobile.observation.ObservationActivity

/**
 * Listener for time selection
 */
class ObservationTimeSetListener(private val activity: ObservationActivity) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val observation = activity.draft!!
        observation.hour = hourOfDay
        observation.minute = minute
        activity.touchDraft()
    }
}
