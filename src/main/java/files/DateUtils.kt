package files

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Date conversions of the meeting sync.
 */
object DateUtils {

    /**
     * The instant of a local wall time in the device's zone, in milliseconds.
     */
    @JvmStatic
    fun toEpochMillis(dateTime: LocalDateTime): Long =
        dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
