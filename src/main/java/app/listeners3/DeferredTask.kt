/*
 * Applies a loaded weekly hours report to HoursReportFragment. The adapter always receives the
 * response and redraws. The header, list and progress bar change only while the fragment has a
 * view. Any mode other than 0 does nothing.
 */
package app.listeners3

import android.view.View
import com.solbetor.hcssmobile.ixnotia.HoursReportFragment
import com.solbetor.hcssmobile.ixnotia.api.models.JobHourResponse
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Runnable that branches on mode; mode 0 shows a JobHourResponse in an HoursReportFragment.
 */
class DeferredTask(
    val mode: Int,
    val target: Any,
    val extra: Any
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val fragment = target as HoursReportFragment
                val body = extra as JobHourResponse

                val adapter = fragment.adapter
                adapter.report = body
                adapter.notifyDataSetChanged()

                if (fragment.view != null) {
                    val args = arrayOfNulls<Any>(1)
                    // DateTime.parse throws on text it cannot parse; the result prints as
                    // month/day, so month 3 day 5 prints "03/05".
                    val dateObj = DateTime.parse(body.startOfWeek)
                    val fmt = DateTimeFormat.forPattern("MM/dd")
                    val formatted = fmt.print(dateObj)

                    args[0] = formatted
                    // The formatted month/day fills the single format argument of the string
                    // resource.
                    val formattedDateMsg = fragment.getString(2132020208, *args)

                    fragment.binding.messageText.text = formattedDateMsg
                    // The list is shown and the spinner hidden only after the header text is set.
                    fragment.binding.recyclerView.visibility = View.VISIBLE
                    fragment.binding.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
