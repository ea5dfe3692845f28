/*
 * Opens a time picker or copies a code, by kind. 0 opens a picker at the current time for the
 * near-miss screen, and 2 copies the last restore code to the clipboard. Every other kind, 1
 * included, opens a picker for one time field of the schedule screen's selected entry. There the
 * clicked button picks the field, the stored millis or a default hour set the start, and
 * ScheduleTimeSetListener gets the field's key.
 */
package app.clicks3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.listeners3.ScheduleTimeSetListener
import app.ui.graphics.SamsungTimePickerDialog
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.ixnotia.ScheduleFragment
import org.joda.time.DateTime
import org.joda.time.base.AbstractDateTime
import java.util.Calendar

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class TimePickerClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val t = target
        when (kind) {
            0 -> {
                t as NearMissActivity
                // The picker starts at the device's local hour and minute, on the 24-hour
                // HOUR_OF_DAY scale.
                val c = Calendar.getInstance()
                SamsungTimePickerDialog(t, NearMissTimeSetListener(t), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)).show()
            }
            2 -> {
                t as BackupActivity
                val clipboard = t.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // With no code saved, the clip is made from null text; the toast shows either way.
                val clip = ClipData.newPlainText(
                    "Backup Code",
                    t.mPreferencesManager.configStore.prefs.getString(
                        "pref_last_restore_code",
                        null as String?
                    )
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(t, "Code copied to clipboard", Toast.LENGTH_SHORT).show()
            }
            else -> {
                t as ScheduleFragment
                val entry = t.selectedEntry
                // With no selected entry, the click does nothing.
                entry?.let {
                    var timeMillis: Long
                    var key: String
                    // id is the hour the picker opens at when the chosen time is 0; an id of 0
                    // means there is no default hour.
                    var id: Int
                    if (view === t.binding.actionEightButton) {
                        timeMillis = it.startTime
                        key = "start_time"
                        id = 6
                    } else if (view === t.binding.actionSevenButton) {
                        timeMillis = it.endTime
                        key = "end_time"
                        id = 18
                    } else if (view === t.binding.actionTwoButton) {
                        timeMillis = it.mealOneStartTime
                        key = "meal_one_start_time"
                        id = 12
                    } else if (view === t.binding.actionOneButton) {
                        // Meal one end defaults to 30 minutes after mealOneStartTime (1,800,000
                        // ms), so 12:00 gives 12:30. A zero value falls back to startTime.
                        timeMillis = if (it.mealOneStartTime != 0L) it.mealOneStartTime + 30 * 60 * 1000
                        else it.startTime
                        key = "meal_one_end_time"
                        id = 13
                    } else if (view === t.binding.actionFourButton || view === t.binding.secondButton) {
                        timeMillis = it.mealTwoStartTime
                        key = "meal_two_start_time"
                        id = 0
                    } else {
                        // A click from any other view returns from let, so no picker opens.
                        if (view === t.binding.actionThreeButton || view === t.binding.firstButton) {
                            timeMillis = it.mealTwoEndTime
                            key = "meal_two_end_time"
                            id = 0
                        } else return@let
                    }
                    // A stored time of 0 counts as unset. With end_time at 0 the picker opens at
                    // 18:00, and with id 0 it opens at the current time. A set time opens at its
                    // own hour and minute in the default zone.
                    val dateTime: AbstractDateTime = if (timeMillis != 0L) {
                        DateTime(timeMillis)
                    } else {
                        if (id != 0) {
                            DateTime().withHourOfDay(id).withMinuteOfHour(0)
                        } else DateTime()
                    }
                    // The previous picker is closed before the field is replaced, so the old one
                    // is not left showing behind the new one.
                    t.dialog?.dismiss()
                    t.dialog = SamsungTimePickerDialog(t.context, ScheduleTimeSetListener(t, key), dateTime.hourOfDay, dateTime.minuteOfHour)
                    t.dialog?.show()
                }
            }
        }
    }
}
