package app.clicks3

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Applies the picked hour and minute to the record's stored time, then refreshes the time label.
 */
class NearMissTimeSetListener(val nearMissActivity: NearMissActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        val nm = nearMissActivity.nearMissRecord
        val cal: Calendar = GregorianCalendar(TimeZone.getDefault())
        // date holds epoch seconds. It is widened to Long before multiplying so the
        // millisecond value cannot overflow Int.
        cal.timeInMillis = nm.date.toLong()*1000
        // Only hour and minute change; the record's date and seconds are kept.
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        cal.set(Calendar.MINUTE, minute)

        nearMissActivity.nearMissRecord.date = (cal.timeInMillis / 1000).toInt().toInt()
        val binding = nearMissActivity.binding

        // The stored value is in epoch seconds; shown as local clock time.
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcCalendar.timeInMillis = nearMissActivity.nearMissRecord.date.toLong() * 1000
        val time: Date = utcCalendar.time
        // Locale.US keeps the AM/PM marker in English on any device locale. The default zone makes
        // the label show the picked local time.
        val format: DateFormat = SimpleDateFormat("h:mm a", Locale.US)
        format.timeZone = TimeZone.getDefault()
        binding.timeButton.setText(format.format(time))
    }
}
