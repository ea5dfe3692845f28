package dates

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Whether these epoch milliseconds fall on today's date in the device's time zone.
 */
fun Long.isToday(): Boolean =
    Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()
