package time

import org.joda.time.DateTime
import java.util.Locale

/**
 * A moment in epoch milliseconds, as the diary service's query parameters carry it: its text is
 * the date and time in the form the app's other sync queries send ("MM/dd/yyyy HH:mm:ss a").
 */
class ITimeSpan(val millis: Long) {
    override fun toString(): String = DateTime(millis).toString("MM/dd/yyyy HH:mm:ss a", Locale.US)
}
